/*
 * Binds AnalysisScoreActivity's ScoreTrend chart by id, using the decor view as root when none is
 * given, and clears it in unbind; the three progress bars are not bound here.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.xruler.ScoreTrend;

public class AnalysisScoreActivity_ViewBinding implements Unbinder {
  private AnalysisScoreActivity target;

  @UiThread
  public AnalysisScoreActivity_ViewBinding(AnalysisScoreActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisScoreActivity_ViewBinding(AnalysisScoreActivity target, View source) {
    this.target = target;

    target.scoreTrend = Utils.findRequiredViewAsType(source, R.id.scoreTrend, "field 'scoreTrend'", ScoreTrend.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisScoreActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTrend = null;
  }
}
