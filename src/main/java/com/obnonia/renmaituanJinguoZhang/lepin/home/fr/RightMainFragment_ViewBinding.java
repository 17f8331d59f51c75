/*
 * ButterKnife binding for RightMainFragment: the constructor looks up each required view by id and
 * assigns it to the matching fragment field, and attaches debounced click listeners to four views
 * that all forward to the fragment's onClick. The four clickable views are kept here so that
 * unbind can detach their listeners. unbind then nulls every bound field, and a second call throws
 * because the target is already cleared.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class RightMainFragment_ViewBinding implements Unbinder {
  private RightMainFragment target;

  private View allCateView;
  private View drawerContentView;
  private View rightResetView;
  private View rightSubmitView;

  @UiThread
  public RightMainFragment_ViewBinding(final RightMainFragment target, View source) {
    this.target = target;

    target.rightMinPrice = Utils.findRequiredViewAsType(source, R.id.right_min_price, "field 'rightMinPrice'", EditText.class);
    target.rightMaxPrice = Utils.findRequiredViewAsType(source, R.id.right_max_price, "field 'rightMaxPrice'", EditText.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'rightRv'", RecyclerView.class);
    target.rightService = Utils.findRequiredViewAsType(source, R.id.right_service, "field 'rightService'", GridView.class);
    target.brandLayout = Utils.findRequiredView(source, R.id.brand_layout, "field 'brandLayout'");
    target.rightBran = Utils.findRequiredViewAsType(source, R.id.right_bran, "field 'rightBran'", GridView.class);
    target.select_brand_attr = Utils.findRequiredViewAsType(source, R.id.select_brand_attr, "field 'select_brand_attr'", TextView.class);
    target.attrValue = Utils.findRequiredViewAsType(source, R.id.attr_value, "field 'attrValue'", TextView.class);
    target.cateLayout = Utils.findRequiredView(source, R.id.cate_layout, "field 'cateLayout'");
    // findRequiredView throws if the id is absent from the layout; the string names the method for
    // that error.
    View view;
    view = Utils.findRequiredView(source, R.id.all_cate, "method 'onClick'");
    allCateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_content, "method 'onClick'");
    drawerContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_reset, "method 'onClick'");
    rightResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_submit, "method 'onClick'");
    rightSubmitView = view;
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
    RightMainFragment target = this.target;
    // The target is nulled first, so any later unbind call fails here instead of touching fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightMinPrice = null;
    target.rightMaxPrice = null;
    target.rightRv = null;
    target.rightService = null;
    target.brandLayout = null;
    target.rightBran = null;
    target.select_brand_attr = null;
    target.attrValue = null;
    target.cateLayout = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    allCateView.setOnClickListener(null);
    allCateView = null;
    drawerContentView.setOnClickListener(null);
    drawerContentView = null;
    rightResetView.setOnClickListener(null);
    rightResetView = null;
    rightSubmitView.setOnClickListener(null);
    rightSubmitView = null;
  }
}
