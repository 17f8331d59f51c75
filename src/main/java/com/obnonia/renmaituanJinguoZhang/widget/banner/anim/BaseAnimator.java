/*
 * Abstract base holding an AnimatorSet that subclasses fill for one view, with a 500 ms default
 * duration; nothing here starts or stops the set or applies the duration to it.
 */
package com.obnonia.renmaituanJinguoZhang.widget.banner.anim;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * Base of the banner animators: a subclass sets its duration and fills animatorSet in
 * setAnimation(View).
 */
public abstract class BaseAnimator {
    /** Animation length in ms. */
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    /** Puts the animators for the given view into animatorSet. */
    public abstract void setAnimation(View view);
}
