/*
 * Shows a paged list of the user's orders, requested from NetWorkService.getMyOrder with the
 * filter values "SUCCESS" and "DFH", in a ListView inside a pull-to-refresh SpringView. initView
 * sets up the views and the adapter, requests page 1 and then registers with EventBus, and
 * onDestroy unregisters. Pulling down resets page to 1 and replaces the rows, pulling up raises
 * page and appends rows, and the string event "WaitToSendFragmentRefresh" repeats the refresh. The
 * page counter and the one mOrderList instance are shared by all of these paths, and each path
 * binds that same list to the adapter.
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

public class WaitToSendFragment extends BaseFragment implements SpringView.OnFreshListener {

    private ToolLoadView helper;
    private ListView mWaitToSendOrder;
    private SpringView springView;
    private OrderAdapter mAdapter;
    private Activity mContext;

    /**
     * 1-based number of the last page requested; refresh sets it to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * The list the adapter reads from; refreshes replace its contents and load-mores add to the
     * end.
     */
    private List<MyOrderBean> mOrderList = new ArrayList<>();

    public static WaitToSendFragment getInstance(String _title_) {
        return new WaitToSendFragment();
    }

    /**
     * 绑定布局
     *
     * @return
     */
    @Override
    public int bindLayout() {
        return R.layout.fragment_waittosend;
    }

    /**
     * 传递数据
     *
     * @param bundle
     */
    @Override
    public void initParams(Bundle bundle) {

    }

    /**
     * 绑定控件 一般操作比如 get intent post 等都在这个方法里面
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mContext = getActivity();
        mWaitToSendOrder = (ListView) findViewById(R.id.lv_waittosend_order);
        // The empty view shows while the ListView has no adapter or an empty one, which covers the
        // time before the first response.
        mWaitToSendOrder.setEmptyView(findViewById(R.id.iv_emptyview));
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        // Created before the first request because refreshList's callback binds data into it.
        mAdapter = new OrderAdapter(mContext);
        refreshList(page, pagesize);
        EventBus.getDefault().register(this);
    }

    private void refreshList(int page, int pagesize) {
        // Sends the token with a "Bearer " prefix; loadMoreList uses the same filter values, so
        // both methods read one paged result set.
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN,
                "SUCCESS", "DFH", page, pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                // A non-2xx HTTP response arrives here with a null body instead of going to
                // onFailure, and then the list stays as it was.
                if (response.body() != null) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Clear then add turns this into a replacement: 25 rows on screen and a
                        // new page 1 of 10 rows leave 10.
                        mOrderList.clear();
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        // The adapter is attached only once the first data arrives, and each
                        // refresh attaches it again.
                        mWaitToSendOrder.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {

            }
        });
    }

    private void loadMoreList(int page, int pagesize) {
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN,
                "SUCCESS", "DFH", page, pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                if (response.body() != null) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Adds to the existing rows rather than replacing them, so two full pages
                        // show 20 orders.
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {
                // Rolls back the increment made in onSpringLoadmore, so the same page is requested
                // again next time: failing on page 2 sets page to 1, and the next pull-up asks for
                // 2.
                WaitToSendFragment.this.page--;
            }
        });
    }

    /**
     * 业务操作 一般网络操作等
     *
     * @param mContext
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The Handler runs on the looper of the calling thread and delays the refresh by one
            // second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshList(page, pagesize);
                    // Runs straight after the request is enqueued, so the header closes before the
                    // response arrives.
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        // Without a network, the footer is released at once and page is left unchanged.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page++;
                    loadMoreList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * PostThread delivers on the thread that posted the event; each String event on the default
     * bus reaches this method, so only the matching literal triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String message) {
        if ("WaitToSendFragmentRefresh".equals(message)) {
            // Resets the page field to 1 so later load-mores continue from page 2.
            page = 1;
            refreshList(page, pagesize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no further events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
