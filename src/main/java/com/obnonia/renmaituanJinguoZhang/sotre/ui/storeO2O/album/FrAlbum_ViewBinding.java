/*
 * Connects FrAlbum's album_list grid to its albumList field from a given root view, and clears
 * that field again in unbind.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class FrAlbum_ViewBinding implements Unbinder {
  private FrAlbum target;

  @UiThread
  public FrAlbum_ViewBinding(FrAlbum target, View source) {
    this.target = target;

    // Throws if the root has no album_list view or that view is not a GridView.
    target.albumList = Utils.findRequiredViewAsType(source, R.id.album_list, "field 'albumList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrAlbum target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumList = null;
  }
}
