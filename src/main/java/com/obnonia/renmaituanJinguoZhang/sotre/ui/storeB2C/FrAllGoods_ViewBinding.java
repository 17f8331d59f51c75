/*
 * Looks up FrAllGoods' grid, scroll view, footer text and empty view in a given root view and
 * assigns them to the fragment's fields. unbind later clears them once. The only constructor needs
 * that root view passed in explicitly.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.listview.ListNestedScrollView;

public class FrAllGoods_ViewBinding implements Unbinder {
  private FrAllGoods target;

  @UiThread
  public FrAllGoods_ViewBinding(FrAllGoods target, View source) {
    this.target = target;

    // Throws if goods_List is missing or not a GridView. The quoted name appears in the error.
    target.goodsListGrid = Utils.findRequiredViewAsType(source, R.id.goods_List, "field 'goodsListGrid'", GridView.class);
    target.nesteScrollView = Utils.findRequiredViewAsType(source, R.id.nesteScrollView, "field 'nesteScrollView'", ListNestedScrollView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
    // empty_view is fetched as a plain View, so only its presence is checked, not its type.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FrAllGoods target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to its views.
    target.goodsListGrid = null;
    target.nesteScrollView = null;
    target.loadMore = null;
    target.empty_view = null;
  }
}
