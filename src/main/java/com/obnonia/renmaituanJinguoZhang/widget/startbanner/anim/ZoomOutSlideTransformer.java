/*
 * ViewPager calls this for each page on every scroll step, passing the page's offset from the
 * centre.
 */
package com.obnonia.renmaituanJinguoZhang.widget.startbanner.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer: pages leaving the centre shrink to 85% and fade to half opacity while they
 * slide.
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one width away are hidden; their scale and translation keep their last
        // values.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // Example: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 * 0.5 ≈ 0.67. From
        // |position| 0.15 on, the page stays at 0.85 and 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scale) / 2;
        float horzMargin = page.getWidth() * (1 - scale) / 2;
        // Pulls the shrunken page toward the centre: a 1000 by 1600 page at position 0.1 moves by
        // -50 + 40 = -10 px.
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
