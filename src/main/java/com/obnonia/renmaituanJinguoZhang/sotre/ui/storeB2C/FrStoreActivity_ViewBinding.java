/*
 * Binds the scroll container, list and load-more footer of FrStoreActivity from an inflated root
 * view into the fragment's fields, and clears them again on unbind. The fragment's own code reads
 * these fields, so the binding must be created before init runs and released when the view goes
 * away.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.listview.ListNestedScrollView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

public class FrStoreActivity_ViewBinding implements Unbinder {
  private FrStoreActivity target;

  @UiThread
  public FrStoreActivity_ViewBinding(FrStoreActivity target, View source) {
    this.target = target;

    // Throws when the id is absent from the root or the view has a different class; the quoted
    // name identifies the field in that message.
    target.nesteScrollView = Utils.findRequiredViewAsType(source, R.id.nesteScrollView, "field 'nesteScrollView'", ListNestedScrollView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_List, "field 'goodsList'", MyListView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the guard above instead of silently
    // clearing again.
    this.target = null;

    target.nesteScrollView = null;
    target.goodsList = null;
    target.loadMore = null;
  }
}
