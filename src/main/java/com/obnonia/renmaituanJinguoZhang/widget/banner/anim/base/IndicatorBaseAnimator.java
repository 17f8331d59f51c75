package com.obnonia.renmaituanJinguoZhang.widget.banner.anim.base;

import com.obnonia.renmaituanJinguoZhang.widget.banner.anim.BaseAnimator;

/**
 * Base of the animators that act on a banner's indicator dot. Same contract as BaseAnimator.
 */
public abstract class IndicatorBaseAnimator extends BaseAnimator {
}
