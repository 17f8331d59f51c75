/*
 * Binds the activity's three view fields by id when constructed and clears them on unbind.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class UserTripActivity_ViewBinding implements Unbinder {
  private UserTripActivity target;

  @UiThread
  public UserTripActivity_ViewBinding(UserTripActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTripActivity_ViewBinding(UserTripActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.home_sv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'home_sv'", SpringView.class);
    target.listView_myTrip = Utils.findRequiredViewAsType(source, R.id.listView_myTrip, "field 'listView_myTrip'", ListView.class);
    target.iv_emptyview = Utils.findRequiredViewAsType(source, R.id.iv_emptyview, "field 'iv_emptyview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTripActivity target = this.target;
    // A second unbind call fails with IllegalStateException because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so that the activity no longer holds these views.
    target.home_sv = null;
    target.listView_myTrip = null;
    target.iv_emptyview = null;
  }
}
