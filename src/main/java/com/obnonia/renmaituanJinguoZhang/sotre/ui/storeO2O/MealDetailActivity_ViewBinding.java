/*
 * Connects MealDetailActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id under a root view, casts the view to the field's type and assigns
 * it. It also registers debouncing listeners on the buy button and the lock_detail view, and both
 * forward to the activity's onClick. unbind undoes all of this once, clearing the fields and
 * listeners.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.calc.GoodsImageView;

public class MealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there relies on this to reject a second call.
   */
  private MealDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View shoppingBtnView;

  private View lockDetailView;

  @UiThread
  public MealDetailActivity_ViewBinding(MealDetailActivity target) {
    // With no root given, lookups search the whole window from its decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", GoodsImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.welfareNames = Utils.findRequiredViewAsType(source, R.id.welfareNames, "field 'welfareNames'", TextView.class);
    target.purchaseNumber = Utils.findRequiredViewAsType(source, R.id.purchaseNumber, "field 'purchaseNumber'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.aeadTime = Utils.findRequiredViewAsType(source, R.id.aead_time, "field 'aeadTime'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'useTimeTv'", TextView.class);
    target.useMethadTv = Utils.findRequiredViewAsType(source, R.id.use_methad_tv, "field 'useMethadTv'", TextView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.initPrice = Utils.findRequiredViewAsType(source, R.id.init_price, "field 'initPrice'", TextView.class);
    // Views that have a click handler are fetched first as plain views so the listener can be
    // attached, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.shopping_btn, "field 'shoppingBtn' and method 'onClick'");
    target.shoppingBtn = Utils.castView(view, R.id.shopping_btn, "field 'shoppingBtn'", Button.class);
    shoppingBtnView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on one just
    // handled; otherwise it passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponsName = Utils.findRequiredViewAsType(source, R.id.coupons_name, "field 'couponsName'", TextView.class);
    target.couponsPrice = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'couponsPrice'", TextView.class);
    target.couponsContent = Utils.findRequiredViewAsType(source, R.id.coupons_content, "field 'couponsContent'", TextView.class);
    target.couponsLayout = Utils.findRequiredView(source, R.id.coupons_layout, "field 'couponsLayout'");
    view = Utils.findRequiredView(source, R.id.lock_detail, "field 'lockDetail' and method 'onClick'");
    target.lockDetail = view;
    lockDetailView = view;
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
    MealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its views, and any later use of these fields
    // meets null.
    target.goodsImg = null;
    target.titleTv = null;
    target.welfareNames = null;
    target.purchaseNumber = null;
    target.goodsLayout = null;
    target.aeadTime = null;
    target.useTimeTv = null;
    target.useMethadTv = null;
    target.bottom = null;
    target.realPrice = null;
    target.initPrice = null;
    target.shoppingBtn = null;
    target.couponsName = null;
    target.couponsPrice = null;
    target.couponsContent = null;
    target.couponsLayout = null;
    target.lockDetail = null;

    // The listeners capture target, so removing them drops the views' references to the activity.
    shoppingBtnView.setOnClickListener(null);
    shoppingBtnView = null;
    lockDetailView.setOnClickListener(null);
    lockDetailView = null;
  }
}
