/*
 * Unchecked cast: a wrong target type throws ClassCastException at the caller's assignment, not
 * inside find.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils;

import android.view.View;

/**
 * findViewById with the cast done for the caller: the result takes the type it is assigned to.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
