/*
 * Adds setTextView as another name for showLetterDialogTextView on the parent letter strip; the
 * constructors only pass their arguments through.
 */
package com.obnonia.renmaituanJinguoZhang.widget.SideBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The letter strip of sortCity.help.SideBar, with setTextView as the name of
 * showLetterDialogTextView used by the shop and brand screens.
 */
public class SideBar extends com.obnonia.renmaituanJinguoZhang.widget.sortCity.help.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView letterDialog) {
        showLetterDialogTextView(letterDialog);
    }
}
