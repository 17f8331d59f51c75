/*
 * Indicator animation that animates alpha from 1 to 1, so the view stays fully opaque for the 200
 * duration while the animatorSet runs.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.anim.unselect;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.obnonia.renmaituanJinguoZhang.widget.banner.anim.base.IndicatorBaseAnimator;

public class NoAnimExist extends IndicatorBaseAnimator {

    public NoAnimExist() {
        duration = 200;
    }

    @Override
    public void setAnimation(View indicator) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(indicator, "alpha", 1f, 1f)
        );
    }
}
