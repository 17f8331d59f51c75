/*
 * Lists the driver's discount history in pages of ten, with pull-to-refresh and load-more from a
 * SpringView. init builds the adapter over the discountHistory list. getData asks the presenter
 * for the current page and appends any rows. Refresh clears the list and restarts at page 1, and
 * load-more advances the page up to pageTotal. Tapping a row opens DiscountDetailActivity with
 * that row's bean.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.DiscountAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.DiscountBean;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 司机端折扣历史记录
 */

public class DiscountHistoryActivity extends BaseDriverActivity implements ClickCallback,SpringView.OnFreshListener{
    /**
     * Shared with the adapter and changed in place, never replaced, so the adapter always sees the
     * current rows.
     */
    private List<DiscountBean> discountHistory;
    @BindView(R.id.listView_discountHistory) ListView listView_discountHistory;
    @Inject
    DriverPrestener driverPrestener;
    private DiscountAdapter discountAdapter;
    @BindView(R.id.springView_discountHistory)
    SpringView springView_discountHistory;
    private ToolLoadView helper;

    @BindView(R.id.iv_emptyview)
    RelativeLayout iv_emptyview;

    /**
     * page is 1-based and is the page getData sends, and countLimit is the page size; pageTotal
     * stays 2 in the shown code, so load-more stops after page 2, at most 20 rows.
     */
    private int page = 1;
    private int countLimit = 10;
    private int pageTotal = 2;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    public static void start(Context context){
        Intent intent=new Intent(context,DiscountHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_discount_history;
    }

    @Override
    public void init() {
        super.init();
        discountHistory=new ArrayList<>();
        discountAdapter=new DiscountAdapter(this,discountHistory,this);
        listView_discountHistory.setAdapter(discountAdapter);
        // Shows iv_emptyview whenever the adapter has no rows, such as before the first reply or
        // right after a refresh clears the list.
        listView_discountHistory.setEmptyView(iv_emptyview);

        springView_discountHistory.setListener(this);
        springView_discountHistory.setHeader(new DefaultHeader(this));
        springView_discountHistory.setFooter(new DefaultFooter(this));
        springView_discountHistory.setType(SpringView.Type.FOLLOW);

        helper = new ToolLoadView(springView_discountHistory);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.discountHistory);
    }

    //获取折扣历史列表
    private void getData(){
        driverPrestener.getDriverDiscountHistory(new NetCallback<List<DiscountBean>>() {
            @Override
            public void onSuccess(List<DiscountBean> discountBeen) {
                // Ends the refresh or load animation on success and failure alike, before any rows
                // are added.
                springView_discountHistory.onFinishFreshAndLoad();
                setData(discountBeen);
            }

            @Override
            public void onFail(String msg) {
                springView_discountHistory.onFinishFreshAndLoad();
                // Undoes the increment from onSpringLoadmore so the same page is asked for again;
                // for example, a failed page 2 sets page back to 1, and the next load-more
                // requests 2. A failed page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        },page,countLimit);
    }

    //填充历史记录数据
    private void setData(List<DiscountBean> discountBeen){
        // An empty page adds nothing and leaves page unchanged.
        if (discountBeen.size()>0){
            discountHistory.addAll(discountBeen);
            discountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSpringRefresh() {
        // The list is emptied and the adapter told first, so stale rows vanish before the reply;
        // page is reset before getData because the request reads it.
        discountHistory.clear();
        discountAdapter.notifyDataSetChanged();
        page=1;
        getData();
    }

    @Override
    public void onSpringLoadmore() {
        // With pageTotal 2, the first load-more moves page from 1 to 2 and fetches; the next finds
        // 2 < 2 false, closes the footer and shows the no-more-data toast.
        if (page < pageTotal) {
            page++;
            getData();
        } else {
            springView_discountHistory.onFinishFreshAndLoad();
            ToolToast.showShort(this,getString(R.string.no_more_data));
        }
    }

    @Override
    public void ItemClick(String event, int position) {
        // position indexes discountHistory directly, so it must follow the adapter's row order.
        DiscountDetailActivity.start(this,discountHistory.get(position));
    }
}
