/*
 * Builds a styled copy of a text in which one substring gets a foreground colour taken from a
 * colour resource. The constructor only stores its inputs; fillColor does the work and must run
 * before getResult, which returns null until then. fillColor returns this so that the two calls
 * chain.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a part of a text: new StringFormatUtil(context, whole, part, R.color.x).fillColor()
 * .getResult() gives whole with the first occurrence of part in that colour.
 */
public class StringFormatUtil {

    private final Context mContext;
    private final String wholeStr;
    private final String highlightStr;
    private final int colorResId;
    /**
     * Null until fillColor runs; each call of fillColor replaces it with a new builder.
     */
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorResId) {
        this.mContext = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorResId = colorResId;
    }

    /** Colours the part; the whole text stays plain when the part is not in it. */
    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        // An empty part is ruled out first because indexOf("") gives 0, which would set an empty
        // span; -1 also stands for no match.
        int start = highlightStr == null || highlightStr.length() == 0 ? -1 : wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(colorResId)),
                    start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The text made by fillColor. */
    public SpannableStringBuilder getResult() {
        return result;
    }
}
