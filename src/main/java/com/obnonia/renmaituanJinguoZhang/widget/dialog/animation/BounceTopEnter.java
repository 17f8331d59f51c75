/*
 * Plays a 600 ms enter animation: translationY goes from half the screen height above, past 30 px
 * below, back to -10 and then 0, while alpha reaches 1 in the first third.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Enter animation: the view drops in from above, overshoots a little and settles, fading in.
 */
public class BounceTopEnter {

    private static final long DURATION = 600;

    public void playOn(View view) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", -height / 2, 30, -10, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1));
        set.setDuration(DURATION);
        set.start();
    }
}
