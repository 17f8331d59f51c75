/*
 * Rotates the view from 0 to 180 degrees through the animatorSet inherited from BaseAnimator, with
 * the constructor setting the duration to 200.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.anim.select;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.obnonia.renmaituanJinguoZhang.widget.banner.anim.BaseAnimator;

public class RotateEnter2 extends BaseAnimator {

    public RotateEnter2() {
        duration = 200;
    }

    @Override
    public void setAnimation(View indicator) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(indicator, "rotation", 0f, 180f)
        );
    }
}
