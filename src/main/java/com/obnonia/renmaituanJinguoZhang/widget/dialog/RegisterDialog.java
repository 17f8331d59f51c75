/*
 * A Dialog with the title feature removed in its constructor, which runs before any content is
 * set.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Untitled dialog; the callers give it its layout through getWindow().setContentView after
 * show().
 */
public class RegisterDialog extends Dialog {

    public RegisterDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
