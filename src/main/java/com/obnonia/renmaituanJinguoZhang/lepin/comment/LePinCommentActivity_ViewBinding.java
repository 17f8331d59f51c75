/*
 * Connects a LePinCommentActivity to its tag flow layout, its comment list and its pull-to-refresh
 * container. The constructor finds each required view by id under a source view and stores it,
 * cast to the declared type, in the activity's field. unbind nulls those fields and can run only
 * once per binding. The activity reads the fields in init and in its callbacks, so the binding
 * must be made before those run.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LePinCommentActivity_ViewBinding implements Unbinder {
  private LePinCommentActivity target;

  @UiThread
  public LePinCommentActivity_ViewBinding(LePinCommentActivity target) {
    // This form uses the window's decor view as the search root, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinCommentActivity_ViewBinding(LePinCommentActivity target, View source) {
    this.target = target;

    target.bqFlowlayout = Utils.findRequiredViewAsType(source, R.id.bq_flowlayout, "field 'bqFlowlayout'", TagFlowLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", MyListView.class);
    target.commentPtrefresh = Utils.findRequiredViewAsType(source, R.id.comment_ptrefresh, "field 'commentPtrefresh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinCommentActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bqFlowlayout = null;
    target.lvCommentList = null;
    target.commentPtrefresh = null;
  }
}
