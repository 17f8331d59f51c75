/*
 * Shows the user's orders that are requested with state "CREATE" and flag "false", in a paged
 * ListView driven by SpringView pull-to-refresh and load-more. refreshList replaces the list with
 * the requested page, and loadMoreList appends the next page. Both read the shared page counter,
 * which load-more increments before the request and rolls back on failure. The EventBus string
 * "WaitToPayFragmentRefresh" reloads page 1; the fragment registers in initView and unregisters in
 * onDestroy.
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

public class WaitToPayFragment extends BaseFragment implements SpringView.OnFreshListener {
    private ListView mWaitToPayOrder;
    private Activity mContext;
    private OrderAdapter mAdapter;
    /**
     * One-based page number shared by refresh and load-more, with 10 orders per page.
     */
    private int page = 1;
    private int pagesize = 10;
    private SpringView springView;
    /**
     * Backing list owned by the fragment and handed to the adapter through bindData.
     */
    private List<MyOrderBean> mOrderList = new ArrayList<>();
    private ToolLoadView helper;


    /**
     * Returns a new fragment on every call, without an arguments bundle.
     */
    public static WaitToPayFragment getInstance(String title) {
        return new WaitToPayFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_waittopay;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        mContext = getActivity();
        mWaitToPayOrder = (ListView) findViewById(R.id.lv_waittopay_order);
        // 空列表视图
        mWaitToPayOrder.setEmptyView(findViewById(R.id.iv_emptyview));
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        mAdapter = new OrderAdapter(mContext);
        // The first load uses page 1.
        refreshList(page,pagesize);
        //注册事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private void refreshList(int page,int pagesize) {
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN,"CREATE","false",page,pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                // A null body leaves the rows unchanged, and the failure callback does nothing, so
                // a failed refresh keeps the old list.
                if (null != response.body()) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Clearing before adding makes a refresh replace the rows instead of
                        // piling them up.
                        mOrderList.clear();
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        mWaitToPayOrder.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {
            }
        });
    }

    private void loadMoreList(int page,int pagesize) {
        Call<List<MyOrderBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyOrder("Bearer " + ConstantUtil.TOKEN,"CREATE","false",page,pagesize);
        call.enqueue(new Callback<List<MyOrderBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderBean>> call, Response<List<MyOrderBean>> response) {
                if (null != response.body()) {
                    List<MyOrderBean> myOrderList = response.body();
                    if (myOrderList != null) {
                        // Appends without removing duplicates. For example, a full page 2 grows
                        // the list from 10 to 20 rows.
                        mOrderList.addAll(myOrderList);
                        mAdapter.bindData(mOrderList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyOrderBean>> call, Throwable t) {
                // Rolls the counter back so the next load-more asks for the same page again. For
                // example, page 2 fails, page returns to 1, and the next swipe increments it to 2.
                WaitToPayFragment.this.page--;
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // Waits 1000 ms before sending the request. The spinner is closed right after the call
            // is queued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    refreshList(page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // Without a network only the spinner is closed, and page stays as it was.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Increments before the request, which is what the rollback in loadMoreList's
                    // failure callback relies on.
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
     * Event事件刷新列表
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
      // Any other string posted on the bus is ignored here.
      if("WaitToPayFragmentRefresh".equals(str)){
          page = 1;
          refreshList(page,pagesize);
      }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
