/*
 * Callback that MaterialDialog invokes for the button at the matching index when it is clicked.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog.listener;

/**
 * Click on one button of a MaterialDialog.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
