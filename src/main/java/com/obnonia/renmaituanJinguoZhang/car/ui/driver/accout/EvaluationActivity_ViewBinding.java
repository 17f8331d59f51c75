/*
 * Looks up thirteen annotated views of an EvaluationActivity by layout id, stores them in its
 * fields, and later releases them. The one-argument constructor searches the activity's window
 * decor view, and the other constructor searches a root it is given. Each lookup throws, with the
 * quoted field description, if the id is absent or the view has another type, so the layout must
 * contain every id. The progress bars and the rating bar are not bound here, because the activity
 * looks them up itself in init.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.xruler.ScoreTrend;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as released.
   */
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // The decor view covers the whole window, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // The first missing or mistyped id stops construction with an exception, so the fields after
    // it stay unset.
    target.textView_leftOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_leftOrderNum, "field 'textView_leftOrderNum'", TextView.class);
    target.textView_excellentDriverAverageStar = Utils.findRequiredViewAsType(source, R.id.textView_excellentDriverAverageStar, "field 'textView_excellentDriverAverageStar'", TextView.class);
    target.textView_rank = Utils.findRequiredViewAsType(source, R.id.textView_rank, "field 'textView_rank'", TextView.class);
    target.textView_needImprove = Utils.findRequiredViewAsType(source, R.id.textView_needImprove, "field 'textView_needImprove'", TextView.class);
    target.textView_nextStarLevel = Utils.findRequiredViewAsType(source, R.id.textView_nextStarLevel, "field 'textView_nextStarLevel'", TextView.class);
    target.textView_fiveStarOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_fiveStarOrderNum, "field 'textView_fiveStarOrderNum'", TextView.class);
    target.textView_fourStarOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_fourStarOrderNum, "field 'textView_fourStarOrderNum'", TextView.class);
    target.textView_threeStarOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_threeStarOrderNum, "field 'textView_threeStarOrderNum'", TextView.class);
    target.textView_twoStarOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_twoStarOrderNum, "field 'textView_twoStarOrderNum'", TextView.class);
    target.textView_oneStarOrderNum = Utils.findRequiredViewAsType(source, R.id.textView_oneStarOrderNum, "field 'textView_oneStarOrderNum'", TextView.class);
    target.textView_averageStar = Utils.findRequiredViewAsType(source, R.id.textView_averageStar, "field 'textView_averageStar'", TextView.class);
    target.linearLayout_scorenTrent = Utils.findRequiredViewAsType(source, R.id.linearLayout_scorenTrent, "field 'linearLayout_scorenTrent'", LinearLayout.class);
    target.scoreTrend = Utils.findRequiredViewAsType(source, R.id.scoreTrend, "field 'scoreTrend'", ScoreTrend.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null until a new binding is created, so code that fills
    // them, such as setData, needs a live binding.
    target.textView_leftOrderNum = null;
    target.textView_excellentDriverAverageStar = null;
    target.textView_rank = null;
    target.textView_needImprove = null;
    target.textView_nextStarLevel = null;
    target.textView_fiveStarOrderNum = null;
    target.textView_fourStarOrderNum = null;
    target.textView_threeStarOrderNum = null;
    target.textView_twoStarOrderNum = null;
    target.textView_oneStarOrderNum = null;
    target.textView_averageStar = null;
    target.linearLayout_scorenTrent = null;
    target.scoreTrend = null;
  }
}
