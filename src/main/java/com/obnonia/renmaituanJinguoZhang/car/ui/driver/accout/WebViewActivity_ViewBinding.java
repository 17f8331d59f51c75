/*
 * Butter Knife binding that stores the WebView with id tv_html in WebViewActivity.tvHtml. Because
 * nothing is made clickable, unbind only clears that field and the target.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if tv_html is missing or is not a WebView.
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHtml = null;
  }
}
