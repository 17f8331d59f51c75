/*
 * Connects CancledOrderActivity's six @BindView fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup fails at once if a view is missing or has the wrong type, and the
 * field name in the message shows which one.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;

public class CancledOrderActivity_ViewBinding implements Unbinder {
  private CancledOrderActivity target;

  @UiThread
  public CancledOrderActivity_ViewBinding(CancledOrderActivity target) {
    // The decor view is the top of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancledOrderActivity_ViewBinding(CancledOrderActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or its view is
    // not a SimpleDraweeView.
    target.image_photo = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'image_photo'", SimpleDraweeView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.image_message = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'image_message'", ImageView.class);
    target.image_telephone = Utils.findRequiredViewAsType(source, R.id.image_telephone, "field 'image_telephone'", ImageView.class);
    target.linearLayout_cancleRule = Utils.findRequiredViewAsType(source, R.id.linearLayout_cancleRule, "field 'linearLayout_cancleRule'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancledOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind hits the check above and
    // throws instead of running again.
    this.target = null;

    target.image_photo = null;
    target.tv_start = null;
    target.tv_end = null;
    target.image_message = null;
    target.image_telephone = null;
    target.linearLayout_cancleRule = null;
  }
}
