/*
 * Looks up the activity's three view fields by id in a source view and assigns them, then clears
 * them on unbind. The one-argument constructor uses the window's decor view as the source. Each
 * lookup requires the view to exist and to have the given type, and the string names the field for
 * the error.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentO2OActivity_ViewBinding implements Unbinder {
  private CommentO2OActivity target;

  @UiThread
  public CommentO2OActivity_ViewBinding(CommentO2OActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentO2OActivity_ViewBinding(CommentO2OActivity target, View source) {
    this.target = target;

    target.bqFlowlayout = Utils.findRequiredViewAsType(source, R.id.bq_flowlayout, "field 'bqFlowlayout'", TagFlowLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", MyListView.class);
    target.commentPtrefresh = Utils.findRequiredViewAsType(source, R.id.comment_ptrefresh, "field 'commentPtrefresh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentO2OActivity target = this.target;
    // Unbinding works only once, because the target reference is dropped below; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds references to its views after unbind.
    target.bqFlowlayout = null;
    target.lvCommentList = null;
    target.commentPtrefresh = null;
  }
}
