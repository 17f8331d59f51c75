/*
 * Shows a modal progress dialog with a message; one static field holds the current dialog so that
 * close can reach it from anywhere.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 工具--加载遮罩. One dialog at a time: showing a new one closes the previous one.
 */
public class ToolProgressBar {

    private static ProgressDialog progressDialog;

    public static void showProgressBar(Context context, String message) {
        // Closing first keeps at most one dialog on screen.
        closeProgressBar();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        // Back can cancel it, but a touch outside cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeProgressBar() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Reset even when the dialog was already hidden, so a second close does nothing.
            progressDialog = null;
        }
    }
}
