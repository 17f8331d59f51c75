/*
 * Binds LogisticsActivity's annotated view fields to views found by id, and clears them again. The
 * constructor looks up each required view under the source, by default the window's decor view,
 * and assigns it to its field. unbind nulls those fields and the stored target.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // The description string names the field in the failure message if the view is absent or of
    // another type.
    target.goodsIco = Utils.findRequiredViewAsType(source, R.id.goods_ico, "field 'goodsIco'", ImageView.class);
    target.lgsStatus = Utils.findRequiredViewAsType(source, R.id.lgs_status, "field 'lgsStatus'", TextView.class);
    target.lgsName = Utils.findRequiredViewAsType(source, R.id.lgs_name, "field 'lgsName'", TextView.class);
    target.lgsNum = Utils.findRequiredViewAsType(source, R.id.lgs_num, "field 'lgsNum'", TextView.class);
    target.logisticsListview = Utils.findRequiredViewAsType(source, R.id.logistics_listview, "field 'logisticsListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIco = null;
    target.lgsStatus = null;
    target.lgsName = null;
    target.lgsNum = null;
    target.logisticsListview = null;
  }
}
