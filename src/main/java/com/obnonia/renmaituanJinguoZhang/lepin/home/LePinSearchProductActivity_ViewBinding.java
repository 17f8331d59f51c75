/*
 * Binds the product search activity's views by id from a root view into the activity's fields, and
 * wires ten of them to the activity's single onViewClicked. The constructor looks up each view
 * once, in order. For every clickable view it also keeps the exact reference in a private field,
 * so that unbind can detach the listeners later. unbind clears every activity field and every
 * listener this binding set. A second call is rejected, so the binding is one-shot.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;

public class LePinSearchProductActivity_ViewBinding implements Unbinder {
  private LePinSearchProductActivity target;

  /**
   * Each of the View fields below holds a view that was given a click listener. They exist only so
   * that unbind can remove those listeners.
   */
  private View ivBackLlView;

  private View findEditView;

  private View findLeftLlView;

  private View findShareLlView;

  private View sortSynthesizeView;

  private View sortSalesView;

  private View sortNewView;

  private View sortPriceLlView;

  private View sortFilterView;

  private View searchRvView;

  @UiThread
  public LePinSearchProductActivity_ViewBinding(LePinSearchProductActivity target) {
    // Searches from the window's decor view, so any id in the activity's full layout can be found.
    // The content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LePinSearchProductActivity_ViewBinding(final LePinSearchProductActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is of another type. The quoted
    // text names the field in the error, so a mismatched layout fails at binding time.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.findTop = Utils.findRequiredViewAsType(source, R.id.find_top, "field 'findTop'", LinearLayout.class);
    // Clickable views follow the same steps: find as a plain View, cast into the activity field,
    // store the reference here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "field 'ivBackLl' and method 'onViewClicked'");
    target.ivBackLl = Utils.castView(view, R.id.iv_back_ll, "field 'ivBackLl'", LinearLayout.class);
    ivBackLlView = view;
    // The debouncing listener drops clicks that follow a handled click too quickly, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the ten listeners forwards the tapped view, so onViewClicked must branch on
        // which view it received.
        target.onViewClicked(p0);
      }
    });
    target.ivBackFind = Utils.findRequiredViewAsType(source, R.id.iv_back_find, "field 'ivBackFind'", ImageView.class);
    // An EditText takes focus on touch. A tap that only gives it focus does not reach this
    // listener, but later taps while it is focused do.
    view = Utils.findRequiredView(source, R.id.find_edit, "field 'findEdit' and method 'onViewClicked'");
    target.findEdit = Utils.castView(view, R.id.find_edit, "field 'findEdit'", EditText.class);
    findEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_left_ll, "field 'findLeftLl' and method 'onViewClicked'");
    target.findLeftLl = Utils.castView(view, R.id.find_left_ll, "field 'findLeftLl'", LinearLayout.class);
    findLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_share_ll, "field 'findShareLl' and method 'onViewClicked'");
    target.findShareLl = Utils.castView(view, R.id.find_share_ll, "field 'findShareLl'", LinearLayout.class);
    findShareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sortLine, sortLi and emptyView are bound as plain View with no cast, so any widget type in
    // the layout is accepted for them.
    target.sortLine = Utils.findRequiredView(source, R.id.sort_line, "field 'sortLine'");
    target.sortLl = Utils.findRequiredViewAsType(source, R.id.sort_ll, "field 'sortLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_synthesize, "field 'sortSynthesize' and method 'onViewClicked'");
    target.sortSynthesize = Utils.castView(view, R.id.sort_synthesize, "field 'sortSynthesize'", TextView.class);
    sortSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_sales, "field 'sortSales' and method 'onViewClicked'");
    target.sortSales = Utils.castView(view, R.id.sort_sales, "field 'sortSales'", TextView.class);
    sortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_new, "field 'sortNew' and method 'onViewClicked'");
    target.sortNew = Utils.castView(view, R.id.sort_new, "field 'sortNew'", TextView.class);
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_price_ll, "field 'sortPriceLl' and method 'onViewClicked'");
    target.sortPriceLl = Utils.castView(view, R.id.sort_price_ll, "field 'sortPriceLl'", LinearLayout.class);
    sortPriceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sortPrice is bound for display only and gets no listener of its own.
    target.sortPrice = Utils.findRequiredViewAsType(source, R.id.sort_price, "field 'sortPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_filter, "field 'sortFilter' and method 'onViewClicked'");
    target.sortFilter = Utils.castView(view, R.id.sort_filter, "field 'sortFilter'", TextView.class);
    sortFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortLi = Utils.findRequiredView(source, R.id.sort_li, "field 'sortLi'");
    // The result list gets one click listener on the list view as a whole. This is separate from
    // any listeners its adapter may set on item views.
    view = Utils.findRequiredView(source, R.id.search_rv, "field 'searchRv' and method 'onViewClicked'");
    target.searchRv = Utils.castView(view, R.id.search_rv, "field 'searchRv'", XRecyclerView.class);
    searchRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The drawer's content container is bound as a FrameLayout.
    target.drawerFragment = Utils.findRequiredViewAsType(source, R.id.drawer_fragment, "field 'drawerFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LePinSearchProductActivity target = this.target;
    // Calling unbind again fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding drops its reference to the activity before
    // touching the views.
    this.target = null;

    target.drawerLayout = null;
    target.findTop = null;
    target.ivBackLl = null;
    target.ivBackFind = null;
    target.findEdit = null;
    target.findLeftLl = null;
    target.findShareLl = null;
    target.sortLine = null;
    target.sortLl = null;
    target.sortSynthesize = null;
    target.sortSales = null;
    target.sortNew = null;
    target.sortPriceLl = null;
    target.sortPrice = null;
    target.sortFilter = null;
    target.sortLi = null;
    target.searchRv = null;
    target.emptyView = null;
    target.drawerFragment = null;

    // Each listener captures the activity. Removing the listeners stops the views from keeping a
    // finished activity reachable.
    ivBackLlView.setOnClickListener(null);
    ivBackLlView = null;
    findEditView.setOnClickListener(null);
    findEditView = null;
    findLeftLlView.setOnClickListener(null);
    findLeftLlView = null;
    findShareLlView.setOnClickListener(null);
    findShareLlView = null;
    sortSynthesizeView.setOnClickListener(null);
    sortSynthesizeView = null;
    sortSalesView.setOnClickListener(null);
    sortSalesView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
    sortPriceLlView.setOnClickListener(null);
    sortPriceLlView = null;
    sortFilterView.setOnClickListener(null);
    sortFilterView = null;
    searchRvView.setOnClickListener(null);
    searchRvView = null;
  }
}
