/*
 * Binds UserOrdersDetailsActivity's view fields to the views of its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in the given root, checks the view's type and stores it on the target. unbind nulls the
 * same fields so the activity stops holding its views, and it may run only once per binding.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar;

public class UserOrdersDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private UserOrdersDetailsActivity target;

  @UiThread
  public UserOrdersDetailsActivity_ViewBinding(UserOrdersDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found there once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrdersDetailsActivity_ViewBinding(UserOrdersDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name goes into that error. Some ids differ from their field names, such as
    // rating for mRatingBar and home_sv for mSpringView.
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end_address'", TextView.class);
    target.image_photo = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'image_photo'", SimpleDraweeView.class);
    target.image_message = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'image_message'", ImageView.class);
    target.image_telephone = Utils.findRequiredViewAsType(source, R.id.image_telephone, "field 'image_telephone'", ImageView.class);
    target.btn_evaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btn_evaluate'", Button.class);
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    target.et_evaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
    target.linear_evaluate = Utils.findRequiredViewAsType(source, R.id.linear_evaluate, "field 'linear_evaluate'", LinearLayout.class);
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBar'", RatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'mSpringView'", SpringView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.lyTop, "field 'lyTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrdersDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields set in the constructor are cleared; the injected presenter is left
    // alone.
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.image_photo = null;
    target.image_message = null;
    target.image_telephone = null;
    target.btn_evaluate = null;
    target.tv_prices = null;
    target.et_evaluate = null;
    target.linear_evaluate = null;
    target.linear_all = null;
    target.tv_evaluate = null;
    target.mRatingBar = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.lyTop = null;
  }
}
