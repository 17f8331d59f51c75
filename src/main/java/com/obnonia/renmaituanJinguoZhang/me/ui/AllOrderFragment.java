/*
 * Shows the orders of the signed-in user of type ALL as a paged list with pull-to-refresh and
 * load-more. refreshList fetches one page and replaces the list, and loadMoreList appends the next
 * page. Both share mOrderList and the page counter, which the SpringView callbacks set before each
 * request. A posted EventBus string reloads page 1; the fragment registers for events in initView
 * and unregisters in onDestroy.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.OrderAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyOrderBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 所有订单
 */
public class AllOrderFragment extends BaseFragment implements SpringView.OnFreshListener {
    private Activity mContext;
    private ListView mAllorder;
    private OrderAdapter mAdapter;
    private List<MyOrderBean> mOrderList = new ArrayList<>();
    private SpringView springView;
    private ToolLoadView helper;
    /**
     * Pages are 1-based and each request asks for pagesize rows (10).
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Returns a new fragment with no arguments set.
     */
    public static AllOrderFragment getInstance(String title) {
        return new AllOrderFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContext = getActivity();
        mAllorder = (ListView) findViewById(R.id.lv_all_order);
        // The empty view stays visible until an adapter holding rows is attached.
        mAllorder.setEmptyView(findViewById(R.id.iv_emptyview));
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        //给根布局添加这个辅助类
        helper = new ToolLoadView(springView);
        //加载列表
        mAdapter = new OrderAdapter(mContext);
        // The adapter is created here but attached only when the first refresh succeeds.
        refreshList(page, pagesize);

        //注册EventBus监听
        EventBus.getDefault().register(this);
    }

    private void refreshList(int page, int pagesize) {
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN, "ALL", "false",
                page, pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            //请求成功
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                if (response.body() != null) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Clearing before adding makes a page-1 refresh replace every loaded row;
                        // setting the adapter again also moves the list back to its top.
                        mOrderList.clear();
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        mAllorder.setAdapter(mAdapter);
                    }
                }

            }

            //请求失败
            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {
                // A failed refresh only logs; the list and the page counter keep their values.
                ToolLog.e("sss", "sss");
            }
        });
    }

    /**
     * page is final so the callback can compare it with the field after the request ends.
     */
    private void loadMoreList(final int page, int pagesize) {
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN, "ALL", "false",
                page, pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            //请求成功
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                if (response.body() != null) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Appending and notifying keeps the current list and scroll position,
                        // unlike the refresh path.
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            //请求失败
            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {
                // Rolls the counter back only if no other call has moved it since this request: a
                // failed page 2 with page still 2 sets it to 1, so the next load-more asks for
                // page 2 again, while a refresh that already set page to 1 is left alone.
                if (AllOrderFragment.this.page == page) {
                    AllOrderFragment.this.page--;
                }
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The Handler runs the delayed step on the thread of this callback after 1000 ms. The
            // spring animation is ended right after the request is queued, without waiting for the
            // response.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // Without a network the animation is ended at once and page is not touched.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The counter is raised before the request; loadMoreList undoes this on
                    // failure.
                    page = page + 1;
                    loadMoreList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
        // Resets paging so the reload replaces the list from the first page; other strings are
        // ignored.
        if ("AllOrderFragmentRefresh".equals(str)) {
            page = 1;
            refreshList(page, pagesize);
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initView so the destroyed fragment gets no more events.
        super.onDestroy();
        //注销EventBus监听
        EventBus.getDefault().unregister(this);
    }
}
