/*
 * Binds AlbumActivity's tab strip and pager fields to views looked up by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's whole decor view. unbind
 * may run only once: a second call throws.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and its
    // message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.albumPager = Utils.findRequiredViewAsType(source, R.id.album_pager, "field 'albumPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind meets null and throws instead of
    // clearing the fields again.
    this.target = null;

    target.tabLayout = null;
    target.albumPager = null;
  }
}
