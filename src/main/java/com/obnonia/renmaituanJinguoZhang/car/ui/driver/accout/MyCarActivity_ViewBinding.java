/*
 * Butter Knife binding that fills MyCarActivity's four view fields from its layout and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup finds the
 * view by id and casts it to the field's type, throwing an exception that names the field if the
 * view is missing or of another type. unbind forgets the target before nulling the fields, so a
 * second call throws "Bindings already cleared."
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    target.home_sv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'home_sv'", SpringView.class);
    target.listView_myCar = Utils.findRequiredViewAsType(source, R.id.listView_myCar, "field 'listView_myCar'", ListView.class);
    target.iv_emptyview = Utils.findRequiredViewAsType(source, R.id.iv_emptyview, "field 'iv_emptyview'", RelativeLayout.class);
    target.button_addCar = Utils.findRequiredViewAsType(source, R.id.button_addCar, "field 'button_addCar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_sv = null;
    target.listView_myCar = null;
    target.iv_emptyview = null;
    target.button_addCar = null;
  }
}
