/*
 * Connects BeforeSearchActivity's annotated fields to views looked up by id under the activity's
 * decor view, or under a given root. Clicks on the back, search and clear views are routed to the
 * activity's onClick. Each clickable view is also kept in its own field so unbind can detach its
 * listener later. unbind nulls every bound field and can run only once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.CustomView;

public class BeforeSearchActivity_ViewBinding implements Unbinder {
  private BeforeSearchActivity target;

  private View view2131689822;

  private View view2131689826;

  private View view2131689829;

  @UiThread
  public BeforeSearchActivity_ViewBinding(BeforeSearchActivity target) {
    // The window's decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeSearchActivity_ViewBinding(final BeforeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired variants throw if the id is absent from the layout, and the AsType form
    // also checks the view's class.
    target.findTop = Utils.findRequiredViewAsType(source, R.id.find_top, "field 'findTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "field 'ivBackLl' and method 'onClick'");
    target.ivBackLl = Utils.castView(view, R.id.iv_back_ll, "field 'ivBackLl'", LinearLayout.class);
    view2131689822 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. It then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBackFind = Utils.findRequiredViewAsType(source, R.id.iv_back_find, "field 'ivBackFind'", ImageView.class);
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.findLeftLl = Utils.findRequiredViewAsType(source, R.id.find_left_ll, "field 'findLeftLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view2131689826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hisLayout = Utils.findRequiredViewAsType(source, R.id.his_layout, "field 'hisLayout'", CustomView.class);
    target.hisScroll = Utils.findRequiredView(source, R.id.his_scroll, "field 'hisScroll'");
    view = Utils.findRequiredView(source, R.id.clear_his, "field 'clear_his' and method 'onClick'");
    target.clear_his = view;
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeSearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findTop = null;
    target.ivBackLl = null;
    target.ivBackFind = null;
    target.findEdit = null;
    target.findLeftLl = null;
    target.searchBtn = null;
    target.hisLayout = null;
    target.hisScroll = null;
    target.clear_his = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131689826.setOnClickListener(null);
    view2131689826 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
  }
}
