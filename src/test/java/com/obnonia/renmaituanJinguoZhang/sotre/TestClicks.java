/*
 * Gives tests a click that runs the main looper straight afterwards, so the click handler's posted
 * task is done before the next tap.
 */
package com.obnonia.renmaituanJinguoZhang.sotre;

import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps on views bound with ButterKnife's @OnClick. ButterKnife ignores a tap until the one before it
 * is done, which it marks by a task on the main looper (TestBackend.reset() sets that mark again for
 * the next test).
 */
public final class TestClicks {

    private TestClicks() {
    }

    /** A tap, then the main looper runs so that the next tap counts too. */
    public static void click(View view) {
        view.performClick();
        // Without this idle the next performClick would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
