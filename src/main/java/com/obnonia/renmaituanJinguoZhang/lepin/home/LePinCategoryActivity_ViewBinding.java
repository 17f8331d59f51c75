/*
 * Wires the views of a LePinCategoryActivity to its fields and sends clicks on three of them to
 * its onViewClicked method, under Butter Knife's Unbinder contract. The constructor looks up each
 * view under a root view and stores it on the target. It also keeps the clickable views in its own
 * fields, so that unbind can later null the target's fields and detach the listeners. Binding runs
 * on the UI thread, and unbind succeeds only once.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LePinCategoryActivity_ViewBinding implements Unbinder {
  private LePinCategoryActivity target;

  /**
   * Held so unbind can remove this view's click listener after the target's fields are nulled.
   */
  private View view2131692217;

  private View view2131692219;

  private View view2131692218;

  @UiThread
  public LePinCategoryActivity_ViewBinding(LePinCategoryActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinCategoryActivity_ViewBinding(final LePinCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails here at bind time rather than later.
    target.parentRecycle = Utils.findRequiredViewAsType(source, R.id.parent_recycle, "field 'parentRecycle'", XRecyclerView.class);
    target.childRecycle = Utils.findRequiredViewAsType(source, R.id.child_recycle, "field 'childRecycle'", XRecyclerView.class);
    target.findCancle = Utils.findRequiredViewAsType(source, R.id.find_cancle, "field 'findCancle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.find_back, "field 'findBack' and method 'onViewClicked'");
    target.findBack = Utils.castView(view, R.id.find_back, "field 'findBack'", LinearLayout.class);
    view2131692217 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap usually reaches onViewClicked once. All three views share that
    // one handler, which must tell them apart by the view passed in.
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
    target.findEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_search_center, "field 'findSearchCenter' and method 'onViewClicked'");
    target.findSearchCenter = Utils.castView(view, R.id.find_search_center, "field 'findSearchCenter'", RelativeLayout.class);
    view2131692218 = view;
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
    LePinCategoryActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRecycle = null;
    target.childRecycle = null;
    target.findCancle = null;
    target.findBack = null;
    target.findSearch = null;
    target.findEdit = null;
    target.findSearchCenter = null;

    // Listeners are removed so these views stop holding the anonymous listeners that reference the
    // activity.
    view2131692217.setOnClickListener(null);
    view2131692217 = null;
    view2131692219.setOnClickListener(null);
    view2131692219 = null;
    view2131692218.setOnClickListener(null);
    view2131692218 = null;
  }
}
