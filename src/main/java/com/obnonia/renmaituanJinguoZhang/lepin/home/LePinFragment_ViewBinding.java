/*
 * Finds the fragment's required views in the inflated layout, stores them in the fragment's
 * fields, and routes clicks on three of them to the fragment's single onViewClicked(View) handler.
 * The constructor does all the lookups at once: each lookup fails if the id is missing or the view
 * has a different type. The three clickable views are also kept here, so unbind() can clear their
 * listeners after it has cleared the fragment's fields. unbind() may run only once: a second call
 * throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LePinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  private LePinFragment target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor attached.
   */
  private View shopSaoBtnOneView;

  private View lepinSearchRlView;

  private View msgLlView;

  @UiThread
  public LePinFragment_ViewBinding(final LePinFragment target, View source) {
    this.target = target;

    View view;
    target.lepinRecycle = Utils.findRequiredViewAsType(source, R.id.lepin_recycle, "field 'lepinRecycle'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_sao_btn_one, "field 'shopSaoBtnOne' and method 'onViewClicked'");
    target.shopSaoBtnOne = Utils.castView(view, R.id.shop_sao_btn_one, "field 'shopSaoBtnOne'", LinearLayout.class);
    shopSaoBtnOneView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick. All
    // three clickable views share onViewClicked, so the handler must tell them apart by the View
    // it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchbox = Utils.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'tvSearchbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lepin_search_rl, "field 'lepinSearchRl' and method 'onViewClicked'");
    target.lepinSearchRl = Utils.castView(view, R.id.lepin_search_rl, "field 'lepinSearchRl'", RelativeLayout.class);
    lepinSearchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_ll, "field 'msgLl' and method 'onViewClicked'");
    target.msgLl = Utils.castView(view, R.id.msg_ll, "field 'msgLl'", LinearLayout.class);
    msgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinFragment target = this.target;
    // Guards against a double unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lepinRecycle = null;
    target.shopSaoBtnOne = null;
    target.tvSearchbox = null;
    target.lepinSearchRl = null;
    target.titleLayout = null;
    target.msgLl = null;

    // Clearing the listeners stops the views from holding references to the fragment through the
    // anonymous listener classes.
    shopSaoBtnOneView.setOnClickListener(null);
    shopSaoBtnOneView = null;
    lepinSearchRlView.setOnClickListener(null);
    lepinSearchRlView = null;
    msgLlView.setOnClickListener(null);
    msgLlView = null;
  }
}
