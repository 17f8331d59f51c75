/*
 * Callback for a tab position being selected or selected again.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
