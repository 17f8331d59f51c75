/*
 * Wraps a themed Dialog whose content is chosen in onCreate: the view passed to setView if there
 * is one, otherwise the layout resource.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Dialog in the given theme whose content is the view set with setView, or else the given layout.
 */
public class CustomDialog extends Dialog {

    private int layout;
    private View view;

    public CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The choice is made once in onCreate, so setView must be called before the dialog is
        // first shown.
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(layout);
        }
    }
}
