/*
 * Binds the activity's three ListView fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the window's decor view. Unbind may run only once
 * per binding.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {  
    // Uses the whole window's view tree as the place to search for the lists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {  
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the field
    // name is given in the error text.
    target.ivProvince = Utils.findRequiredViewAsType(source, R.id.ivProvince, "field 'ivProvince'", ListView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.ivCity, "field 'ivCity'", ListView.class);
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.ivDistrict, "field 'ivDistrict'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {  
    CitySelectActivity target = this.target;
    // A second unbind is rejected because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the list views once it is unbound.
    target.ivProvince = null;
    target.ivCity = null;
    target.ivDistrict = null;
  }
}
