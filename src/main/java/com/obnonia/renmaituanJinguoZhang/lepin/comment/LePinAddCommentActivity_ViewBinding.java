/*
 * Connects a LePinAddCommentActivity to the views of its layout. The constructor finds each
 * required view by id under a source view, casts it to the declared type and stores it in the
 * activity's fields. Clicks on the submit view are sent to the activity's onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and it can run only once per
 * binding.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar;

public class LePinAddCommentActivity_ViewBinding implements Unbinder {
  private LePinAddCommentActivity target;

  /**
   * Kept apart from target.commentSubmit so that unbind can still remove the click listener after
   * the activity's fields are nulled.
   */
  private View commentSubmitView;

  @UiThread
  public LePinAddCommentActivity_ViewBinding(LePinAddCommentActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinAddCommentActivity_ViewBinding(LePinAddCommentActivity target, View source) {
    this.target = target;

    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.stoteServiceRb = Utils.findRequiredViewAsType(source, R.id.stote_service_rb, "field 'stoteServiceRb'", RatingBar.class);
    target.stoteLogisticsRb = Utils.findRequiredViewAsType(source, R.id.stote_logistics_rb, "field 'stoteLogisticsRb'", RatingBar.class);
    // The submit view is looked up once as a plain View so that it serves as both the typed field
    // and the click source. The description names both uses in the error raised when the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
    commentSubmitView = view;
    // The debouncing listener passes on one click and drops further clicks that arrive before it
    // re-enables, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stoteServiceName = Utils.findRequiredViewAsType(source, R.id.stote_service_name, "field 'stoteServiceName'", TextView.class);
    target.stoteLogisticsName = Utils.findRequiredViewAsType(source, R.id.stote_logistics_name, "field 'stoteLogisticsName'", TextView.class);
    target.stoteTasteName = Utils.findRequiredViewAsType(source, R.id.stote_taste_name, "field 'stoteTasteName'", TextView.class);
    target.stoteTasteRb = Utils.findRequiredViewAsType(source, R.id.stote_taste_rb, "field 'stoteTasteRb'", RatingBar.class);
    target.stoteTasteLl = Utils.findRequiredViewAsType(source, R.id.stote_taste_ll, "field 'stoteTasteLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinAddCommentActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentList = null;
    target.stoteServiceRb = null;
    target.stoteLogisticsRb = null;
    target.commentSubmit = null;
    target.stoteServiceName = null;
    target.stoteLogisticsName = null;
    target.stoteTasteName = null;
    target.stoteTasteRb = null;
    target.stoteTasteLl = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    commentSubmitView.setOnClickListener(null);
    commentSubmitView = null;
  }
}
