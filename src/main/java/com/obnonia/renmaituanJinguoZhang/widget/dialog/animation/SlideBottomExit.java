/*
 * Plays a 300 ms exit animation that moves a view down by half the screen height and fades it to
 * transparent, then calls the given Runnable.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Exit animation: the view slides down out of the screen while fading out; then onEnd runs.
 */
public class SlideBottomExit {

    private static final long DURATION = 300;

    public void playOn(View view, final Runnable onEnd) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, height / 2),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd is called without a null check, so callers must pass a Runnable;
                // onAnimationEnd also fires when the set is cancelled.
                onEnd.run();
            }
        });
        set.start();
    }
}
