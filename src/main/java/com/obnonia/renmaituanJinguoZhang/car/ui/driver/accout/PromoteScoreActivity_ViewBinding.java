/*
 * Connects PromoteScoreActivity to its layout. The constructor looks up each of the four TextView
 * ids under a root view and writes the result into the activity's fields, and unbind() later
 * clears them. Calls must come in that order, and each instance unbinds only once.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class PromoteScoreActivity_ViewBinding implements Unbinder {
    private PromoteScoreActivity target;

    @UiThread
    public PromoteScoreActivity_ViewBinding(PromoteScoreActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoteScoreActivity_ViewBinding(PromoteScoreActivity target, View source) {
        this.target = target;

        target.textView_currentScore = Utils.findRequiredViewAsType(source, R.id.textView_currentScore, "field 'textView_currentScore'", TextView.class);
        target.textView_currentEvaluation = Utils.findRequiredViewAsType(source, R.id.textView_currentEvaluation, "field 'textView_currentEvaluation'", TextView.class);
        target.textView_uperScore = Utils.findRequiredViewAsType(source, R.id.textView_uperScore, "field 'textView_uperScore'", TextView.class);
        target.textView_uperEvaluation = Utils.findRequiredViewAsType(source, R.id.textView_uperEvaluation, "field 'textView_uperEvaluation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoteScoreActivity target = this.target;
        // A second unbind finds target null and throws, because the field is cleared before the
        // views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_currentScore = null;
        target.textView_currentEvaluation = null;
        target.textView_uperScore = null;
        target.textView_uperEvaluation = null;
    }
}
