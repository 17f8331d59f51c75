/*
 * Finds views under a root View and assigns them to fields of an OfflineSearchStoreMsgActivity,
 * and routes clicks on three of them to its onViewClicked handler. The constructor looks up each
 * view by id, casts it to the field's type and assigns it, and keeps the three clickable views in
 * its own fields. unbind later clears the activity's fields and detaches those listeners, so it
 * belongs after binding and may run only once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OfflineSearchStoreMsgActivity_ViewBinding implements Unbinder {
  private OfflineSearchStoreMsgActivity target;

  /**
   * The clickable views are held here so that unbind can still reach them and remove their
   * listeners after the activity's fields have been cleared.
   */
  private View view2131692217;

  private View view2131692220;

  private View view2131690880;

  @UiThread
  public OfflineSearchStoreMsgActivity_ViewBinding(OfflineSearchStoreMsgActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineSearchStoreMsgActivity_ViewBinding(final OfflineSearchStoreMsgActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.find_back, "field 'findBack' and method 'onViewClicked'");
    target.findBack = Utils.castView(view, R.id.find_back, "field 'findBack'", LinearLayout.class);
    view2131692217 = view;
    // A DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once. All three clickable views share that one handler, which has
    // to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.findSearch = Utils.findRequiredViewAsType(source, R.id.find_search, "field 'findSearch'", LinearLayout.class);
    target.findSearchCenter = Utils.findRequiredViewAsType(source, R.id.find_search_center, "field 'findSearchCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.find_cancle, "field 'findCancle' and method 'onViewClicked'");
    target.findCancle = Utils.castView(view, R.id.find_cancle, "field 'findCancle'", LinearLayout.class);
    view2131692220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.history_clear, "field 'historyClear' and method 'onViewClicked'");
    target.historyClear = Utils.castView(view, R.id.history_clear, "field 'historyClear'", ImageView.class);
    view2131690880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyHistory = Utils.findRequiredViewAsType(source, R.id.empty_history, "field 'emptyHistory'", LinearLayout.class);
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineSearchStoreMsgActivity target = this.target;
    // target also serves as the bound flag. The first call nulls it, and a second call then finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findBack = null;
    target.findEdit = null;
    target.findSearch = null;
    target.findSearchCenter = null;
    target.findCancle = null;
    target.iRecyclerView = null;
    target.historyClear = null;
    target.emptyHistory = null;
    target.historyFlowlayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners reference target.
    view2131692217.setOnClickListener(null);
    view2131692217 = null;
    view2131692220.setOnClickListener(null);
    view2131692220 = null;
    view2131690880.setOnClickListener(null);
    view2131690880 = null;
  }
}
