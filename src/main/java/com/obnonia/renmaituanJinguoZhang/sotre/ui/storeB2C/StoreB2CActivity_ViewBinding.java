/*
 * Connects StoreB2CActivity's view fields to the views of its layout, routes taps on twelve of
 * them to the activity's onClick, and undoes all of this in unbind. The constructor looks up each
 * id under the given root with ButterKnife's Utils, which throws when a required id is missing or
 * has another type, so a layout change without matching ids fails at bind time. Each clickable
 * view is also kept in a field of its own, because unbind clears the activity's fields before it
 * removes the listeners. Binding must run after the content view is set, and unbind may run only
 * once.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class StoreB2CActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private StoreB2CActivity target;

  /**
   * Clickable views kept apart from the activity's fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View synthesiseView;
  private View saleNumView;
  private View newGoodsView;
  private View priceGoodsView;
  private View goodsCategoryView;
  private View toolLeftView;
  private View searchLayoutView;
  private View toolCategoryView;
  private View toolShareView;
  private View tvCollcetionView;
  private View contactServiceView;
  private View storeDetailView;

  @UiThread
  public StoreB2CActivity_ViewBinding(StoreB2CActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreB2CActivity_ViewBinding(final StoreB2CActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, then cast to the field type, so
    // the same object gets both the field and the listener.
    View view;
    // The description string names the field and the method, and it appears in the exception
    // thrown when R.id.synthesise is absent.
    view = Utils.findRequiredView(source, R.id.synthesise, "field 'synthesise' and method 'onClick'");
    target.synthesise = Utils.castView(view, R.id.synthesise, "field 'synthesise'", TextView.class);
    synthesiseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a fast double tap calls onClick once; all twelve views
    // share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view here passes its own View to the same handler, so onClick tells them apart by
        // id.
        target.onClick(p0);
      }
    });
    // Same steps as synthesise: find, cast into the activity field, keep the view, attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.sale_num, "field 'saleNum' and method 'onClick'");
    target.saleNum = Utils.castView(view, R.id.sale_num, "field 'saleNum'", TextView.class);
    saleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goods, "field 'newGoods' and method 'onClick'");
    target.newGoods = Utils.castView(view, R.id.new_goods, "field 'newGoods'", TextView.class);
    newGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_goods, "field 'priceGoods' and method 'onClick'");
    target.priceGoods = Utils.castView(view, R.id.price_goods, "field 'priceGoods'", TextView.class);
    priceGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_category, "field 'goodsCategory' and method 'onClick'");
    target.goodsCategory = Utils.castView(view, R.id.goods_category, "field 'goodsCategory'", TextView.class);
    goodsCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener: a field only, so unbind just nulls it.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_left, "field 'toolLeft' and method 'onClick'");
    target.toolLeft = Utils.castView(view, R.id.tool_left, "field 'toolLeft'", TextView.class);
    toolLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
    // Cast to LinearLayout; if the layout declares search_layout as some other view type, castView
    // throws at bind time.
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_category, "field 'toolCategory' and method 'onClick'");
    // Two of the clickable views are ImageViews rather than TextViews; the listener is the same.
    target.toolCategory = Utils.castView(view, R.id.tool_category, "field 'toolCategory'", ImageView.class);
    toolCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onClick'");
    target.toolShare = Utils.castView(view, R.id.tool_share, "field 'toolShare'", ImageView.class);
    toolShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the plain lookups find and cast in one call.
    target.storeBackgound = Utils.findRequiredViewAsType(source, R.id.store_backgound, "field 'storeBackgound'", ImageView.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
    target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputSearchText, "field 'inputSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collcetion, "field 'tvCollcetion' and method 'onClick'");
    target.tvCollcetion = Utils.castView(view, R.id.tv_collcetion, "field 'tvCollcetion'", TextView.class);
    tvCollcetionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", TextView.class);
    // Support-library types, so the layout must use the matching support widgets for these casts
    // to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // contactService and storeDetail follow the same find, cast and listen steps as the views
    // above.
    view = Utils.findRequiredView(source, R.id.contact_service, "field 'contactService' and method 'onClick'");
    target.contactService = Utils.castView(view, R.id.contact_service, "field 'contactService'", TextView.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_detail, "field 'storeDetail' and method 'onClick'");
    target.storeDetail = Utils.castView(view, R.id.store_detail, "field 'storeDetail'", TextView.class);
    storeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two bindings are layout fields with no click handling.
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    target.screeningLayout = Utils.findRequiredViewAsType(source, R.id.screening_layout, "field 'screeningLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears this.target first, so a second unbind finds null and
    // throws instead of running twice.
    StoreB2CActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; code in the activity that touches them after unbind gets a
    // NullPointerException.
    target.synthesise = null;
    target.saleNum = null;
    target.newGoods = null;
    target.priceGoods = null;
    target.goodsCategory = null;
    target.relativeLayout = null;
    target.toolLeft = null;
    target.searchLayout = null;
    target.toolCategory = null;
    target.toolShare = null;
    target.storeBackgound = null;
    target.storeImg = null;
    target.inputSearchText = null;
    target.tvCollcetion = null;
    target.storeTv = null;
    target.fan = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.topLayout = null;
    target.tabLayout = null;
    target.contentPager = null;
    target.coordinatorLayout = null;
    target.contactService = null;
    target.storeDetail = null;
    target.buttomLayout = null;
    target.screeningLayout = null;

    // Removing each listener drops the anonymous object that holds the activity, and the view
    // fields are then cleared so this binding keeps no view either.
    synthesiseView.setOnClickListener(null);
    synthesiseView = null;
    saleNumView.setOnClickListener(null);
    saleNumView = null;
    newGoodsView.setOnClickListener(null);
    newGoodsView = null;
    priceGoodsView.setOnClickListener(null);
    priceGoodsView = null;
    goodsCategoryView.setOnClickListener(null);
    goodsCategoryView = null;
    toolLeftView.setOnClickListener(null);
    toolLeftView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    toolCategoryView.setOnClickListener(null);
    toolCategoryView = null;
    toolShareView.setOnClickListener(null);
    toolShareView = null;
    tvCollcetionView.setOnClickListener(null);
    tvCollcetionView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    storeDetailView.setOnClickListener(null);
    storeDetailView = null;
  }
}
