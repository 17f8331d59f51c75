/*
 * Butter Knife binding that fills MyTripActivity's three view fields from its layout and clears
 * them on unbind. Each lookup finds the view by id and casts it, throwing an exception that names
 * the field if it is missing or of another type. unbind drops the target before nulling the
 * fields, so a second call throws "Bindings already cleared."
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class MyTripActivity_ViewBinding implements Unbinder {
  private MyTripActivity target;

  @UiThread
  public MyTripActivity_ViewBinding(MyTripActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTripActivity_ViewBinding(MyTripActivity target, View source) {
    this.target = target;

    target.home_sv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'home_sv'", SpringView.class);
    target.listView_myTrip = Utils.findRequiredViewAsType(source, R.id.listView_myTrip, "field 'listView_myTrip'", ListView.class);
    target.iv_emptyview = Utils.findRequiredViewAsType(source, R.id.iv_emptyview, "field 'iv_emptyview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_sv = null;
    target.listView_myTrip = null;
    target.iv_emptyview = null;
  }
}
