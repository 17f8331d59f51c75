/*
 * Runs a 200-duration alpha animation from 1 to 1 through the animatorSet inherited from
 * BaseAnimator, leaving the view fully opaque.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.anim.unselect;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.obnonia.renmaituanJinguoZhang.widget.banner.anim.BaseAnimator;

public class NoAnimExist2 extends BaseAnimator {

    public NoAnimExist2() {
        duration = 200;
    }

    @Override
    public void setAnimation(View indicator) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(indicator, "alpha", 1f, 1f)
        );
    }
}
