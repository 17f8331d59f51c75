/*
 * Connects an OfflineSearchStoreActivity to its layout by finding each required view by id,
 * assigning it to the matching field, and routing clicks on find_back and find_search to
 * onViewClicked. The one-argument constructor uses the window's decor view as the place to search.
 * findRequiredView throws if an id is missing, so a layout without any of these views fails at
 * bind time. unbind clears the fields and click listeners, and a second call throws
 * IllegalStateException.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;

public class OfflineSearchStoreActivity_ViewBinding implements Unbinder {
  private OfflineSearchStoreActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131692217;

  private View view2131692219;

  @UiThread
  public OfflineSearchStoreActivity_ViewBinding(OfflineSearchStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineSearchStoreActivity_ViewBinding(final OfflineSearchStoreActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_back, "field 'findBack' and method 'onViewClicked'");
    target.findBack = Utils.castView(view, R.id.find_back, "field 'findBack'", LinearLayout.class);
    view2131692217 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_search, "field 'findSearch' and method 'onViewClicked'");
    target.findSearch = Utils.castView(view, R.id.find_search, "field 'findSearch'", LinearLayout.class);
    view2131692219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchMenu = Utils.findRequiredViewAsType(source, R.id.search_menu, "field 'searchMenu'", CateScreeningLayout.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", XRecyclerView.class);
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.findCancle = Utils.findRequiredViewAsType(source, R.id.find_cancle, "field 'findCancle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineSearchStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the "already cleared" check.
    this.target = null;

    target.findBack = null;
    target.findSearch = null;
    target.searchMenu = null;
    target.resultRv = null;
    target.findEdit = null;
    target.findCancle = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131692217.setOnClickListener(null);
    view2131692217 = null;
    view2131692219.setOnClickListener(null);
    view2131692219 = null;
  }
}
