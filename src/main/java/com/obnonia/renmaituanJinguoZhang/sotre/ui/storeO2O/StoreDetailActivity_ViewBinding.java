/*
 * Looks up StoreDetailActivity's sixteen view fields by id under a root, the decor view when only
 * the activity is given, and clears them again in unbind. No listeners are attached, so unbind
 * only nulls fields and this class keeps no views.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.ChangedScrollView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.HorizontalListView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the whole window as root, so the content view must be set before this binding is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, with the field
    // name in the message, so a mismatched layout fails here rather than later.
    target.reRating = Utils.findRequiredViewAsType(source, R.id.re_rating, "field 'reRating'", RelativeLayout.class);
    target.imgAvtor = Utils.findRequiredViewAsType(source, R.id.img_avtor, "field 'imgAvtor'", ImageView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.serverRating = Utils.findRequiredViewAsType(source, R.id.server_Rating, "field 'serverRating'", RatingBar.class);
    // storeTopLayout and line3 are bound as plain Views, so no cast is applied to them.
    target.storeTopLayout = Utils.findRequiredView(source, R.id.store_top_layout, "field 'storeTopLayout'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.topTabLayout, "field 'topTabLayout'", TabLayout.class);
    // The scroll container is the project's ChangedScrollView and the album row its
    // HorizontalListView; the layout must declare those classes, or subclasses of them, for the
    // casts to pass.
    target.groupScroll = Utils.findRequiredViewAsType(source, R.id.group_scroll, "field 'groupScroll'", ChangedScrollView.class);
    target.storeContent = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'storeContent'", LinearLayout.class);
    target.albumRecyc = Utils.findRequiredViewAsType(source, R.id.albumRecyc, "field 'albumRecyc'", HorizontalListView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a repeated unbind throws at once instead of
    // nulling an activity that is already cleared.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them from the
    // activity fails.
    target.reRating = null;
    target.imgAvtor = null;
    target.serviceTv = null;
    target.serverRating = null;
    target.storeTopLayout = null;
    target.tvTitle = null;
    target.tvRating = null;
    target.tvArea = null;
    target.tvDistance = null;
    target.addressTv = null;
    target.tabLayout = null;
    target.topTabLayout = null;
    target.groupScroll = null;
    target.storeContent = null;
    target.albumRecyc = null;
    target.line3 = null;
  }
}
