/*
 * Binds the activity's five view fields to the views with matching IDs and clears them in unbind.
 * The one-argument constructor looks views up in the window's decor view; the two-argument one
 * searches any given root. Every lookup is required, so a layout lacking one of these IDs, or
 * holding a view of another type, fails during binding with the quoted field name in the error.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.banner.LepinDigitalBanner;
import com.obnonia.renmaituanJinguoZhang.widget.viewpagert.ScrollableLayout;

public class LePinDigitalActivity_ViewBinding implements Unbinder {
  private LePinDigitalActivity target;

  @UiThread
  public LePinDigitalActivity_ViewBinding(LePinDigitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinDigitalActivity_ViewBinding(LePinDigitalActivity target, View source) {
    this.target = target;

    target.digitalTabs = Utils.findRequiredViewAsType(source, R.id.digital_tabs, "field 'digitalTabs'", TabLayout.class);
    target.digitalVp = Utils.findRequiredViewAsType(source, R.id.digital_vp, "field 'digitalVp'", ViewPager.class);
    target.digitalBanner = Utils.findRequiredViewAsType(source, R.id.digital_banner, "field 'digitalBanner'", LepinDigitalBanner.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinDigitalActivity target = this.target;
    // Unbinding twice throws; target is nulled first so a second call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no code may touch them after unbind.
    target.digitalTabs = null;
    target.digitalVp = null;
    target.digitalBanner = null;
    target.scrollableLayout = null;
    target.swipeRefreshLayout = null;
  }
}
