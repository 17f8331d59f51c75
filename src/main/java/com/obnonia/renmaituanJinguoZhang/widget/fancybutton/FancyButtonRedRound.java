/*
 * Applies the red colors, white medium text and padding of FancyButtonRedCicle to a FancyButton in
 * initView, but with a radius of 0 instead of a converted 30.
 */
package com.obnonia.renmaituanJinguoZhang.widget.fancybutton;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.PxUtil;

public class FancyButtonRedRound extends FancyButton {
    
    public FancyButtonRedRound(Context context) {
        // Both constructors only call FancyButton's matching constructor, leaving all styling to
        // initView.
        super(context);
    }
    
    public FancyButtonRedRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void initView() {
        Resources res = getResources();
        this.setBackgroundColor(res.getColor(R.color.btn_red_normal));
        this.setFocusBackgroundColor(res.getColor(R.color.btn_red_pressed));
        this.setUnableBackgroundColor(res.getColor(R.color.btn_unable));
        this.setTextColor(res.getColor(R.color.white_color));
        this.setTextSize(res.getDimensionPixelSize(R.dimen.com_textsize_medium));
        // Zero goes straight to setRadius without the PxUtil conversion.
        this.setRadius(0);
        int py = (int) PxUtil.dip2px(getContext(), 6.0f);
        int px = res.getDimensionPixelSize(R.dimen.com_padding_medium_small);
        // py is dip2px of 6 truncated to int, while px is a whole-pixel dimension resource, so the
        // horizontal and vertical padding come from different sources.
        this.setPadding(px, py, px, py);
    }
    
}
