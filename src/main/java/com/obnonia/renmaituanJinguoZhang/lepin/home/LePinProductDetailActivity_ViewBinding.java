/*
 * Binds the product detail activity's views by id from a root view into the activity's fields, and
 * sends taps on four of them to the activity's onViewClicked. The constructor does every lookup
 * once, in order. It keeps each clickable view in a private field so that unbind can later detach
 * that view's listener. unbind undoes the work by clearing every field it set on the activity and
 * every listener it attached. It may run only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.vertical.VerticalSlide;

public class LePinProductDetailActivity_ViewBinding implements Unbinder {
  private LePinProductDetailActivity target;

  private View storeLinkView;

  private View collectLinkView;

  private View oneLinkView;

  private View twoLinkView;

  @UiThread
  public LePinProductDetailActivity_ViewBinding(LePinProductDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's layout
    // can be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinProductDetailActivity_ViewBinding(final LePinProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. The quoted
    // text names the field in the message, so a layout change fails here instead of later as a
    // null field.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", FrameLayout.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", FrameLayout.class);
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", VerticalSlide.class);
    // A clickable view is looked up once as a plain View and then cast for the activity's field.
    // That same reference is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.store_link, "field 'storeLink' and method 'onViewClicked'");
    target.storeLink = Utils.castView(view, R.id.store_link, "field 'storeLink'", LinearLayout.class);
    // Kept only so that unbind can remove the listener from this exact view.
    storeLinkView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // handled, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view itself, so the activity's single onViewClicked
        // has to tell them apart by view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_link, "field 'collectLink' and method 'onViewClicked'");
    target.collectLink = Utils.castView(view, R.id.collect_link, "field 'collectLink'", LinearLayout.class);
    collectLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCartTv = Utils.findRequiredViewAsType(source, R.id.add_cart_tv, "field 'addCartTv'", TextView.class);
    target.singleBuyMoney = Utils.findRequiredViewAsType(source, R.id.single_buy_money, "field 'singleBuyMoney'", TextView.class);
    target.singleBuy = Utils.findRequiredViewAsType(source, R.id.single_buy, "field 'singleBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.one_link, "field 'oneLink' and method 'onViewClicked'");
    target.oneLink = Utils.castView(view, R.id.one_link, "field 'oneLink'", LinearLayout.class);
    oneLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyNowTv = Utils.findRequiredViewAsType(source, R.id.buy_now_tv, "field 'buyNowTv'", TextView.class);
    target.buyGroupTv = Utils.findRequiredViewAsType(source, R.id.buy_group_tv, "field 'buyGroupTv'", TextView.class);
    target.countGroupTv = Utils.findRequiredViewAsType(source, R.id.count_group_tv, "field 'countGroupTv'", TextView.class);
    target.groupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy, "field 'groupBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.two_link, "field 'twoLink' and method 'onViewClicked'");
    target.twoLink = Utils.castView(view, R.id.two_link, "field 'twoLink'", LinearLayout.class);
    twoLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinProductDetailActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so this binding no longer refers to the activity
    // after unbinding.
    this.target = null;

    target.first = null;
    target.second = null;
    target.dragLayout = null;
    target.storeLink = null;
    target.collectLink = null;
    target.addCartTv = null;
    target.singleBuyMoney = null;
    target.singleBuy = null;
    target.oneLink = null;
    target.buyNowTv = null;
    target.buyGroupTv = null;
    target.countGroupTv = null;
    target.groupBuy = null;
    target.twoLink = null;
    target.collectTv = null;

    // Each anonymous listener captures the activity. Left on its view, it would keep the activity
    // reachable through the view tree.
    storeLinkView.setOnClickListener(null);
    storeLinkView = null;
    collectLinkView.setOnClickListener(null);
    collectLinkView = null;
    oneLinkView.setOnClickListener(null);
    oneLinkView = null;
    twoLinkView.setOnClickListener(null);
    twoLinkView = null;
  }
}
