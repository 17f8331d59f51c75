/*
 * Binds VerifyCertificateActivity's three views, the owner label, ID card field and verify button,
 * to fields and clears them again. The constructors look each id up under the given root, or under
 * the window's decor view, checking its type. unbind nulls the fields and throws if run twice.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class VerifyCertificateActivity_ViewBinding implements Unbinder {
  private VerifyCertificateActivity target;

  @UiThread
  public VerifyCertificateActivity_ViewBinding(VerifyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCertificateActivity_ViewBinding(VerifyCertificateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view class, naming the quoted field
    // in the error.
    target.textView_carOwner = Utils.findRequiredViewAsType(source, R.id.textView_carOwner, "field 'textView_carOwner'", TextView.class);
    target.editText_certificate = Utils.findRequiredViewAsType(source, R.id.editText_certificate, "field 'editText_certificate'", EditText.class);
    target.button_verify = Utils.findRequiredViewAsType(source, R.id.button_verify, "field 'button_verify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.textView_carOwner = null;
    target.editText_certificate = null;
    target.button_verify = null;
  }
}
