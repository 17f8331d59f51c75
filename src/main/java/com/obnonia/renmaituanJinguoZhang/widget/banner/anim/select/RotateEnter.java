/*
 * Indicator animation that rotates the view from 0 to 180 degrees through the inherited
 * IndicatorBaseAnimator animatorSet, with a duration of 200 set in the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.anim.select;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.obnonia.renmaituanJinguoZhang.widget.banner.anim.base.IndicatorBaseAnimator;

public class RotateEnter extends IndicatorBaseAnimator {

    public RotateEnter() {
        duration = 200;
    }

    @Override
    public void setAnimation(View indicator) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(indicator, "rotation", 0f, 180f)
        );
    }
}
