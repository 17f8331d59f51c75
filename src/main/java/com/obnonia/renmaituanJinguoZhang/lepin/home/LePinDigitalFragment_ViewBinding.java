/*
 * Binds the fragment's RecyclerView field to the view with ID lepin_recycle under the given root
 * and clears it in unbind; the lookup is required, so a missing or mistyped view fails at bind
 * time.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class LePinDigitalFragment_ViewBinding implements Unbinder {
  private LePinDigitalFragment target;

  @UiThread
  public LePinDigitalFragment_ViewBinding(LePinDigitalFragment target, View source) {
    this.target = target;

    target.lepinRecycle = Utils.findRequiredViewAsType(source, R.id.lepin_recycle, "field 'lepinRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinDigitalFragment target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lepinRecycle = null;
  }
}
