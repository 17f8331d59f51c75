/*
 * Shows the signed-in shop's orders in a pull-to-refresh list, fetched a page at a time from the
 * order service with ConstantUtil.TOKEN as a bearer token. initView sets up the SpringView and
 * loads page 1. A pull-down waits two seconds, resets page to 1, clears the accumulated rows and
 * reloads. A pull-up waits two seconds, advances page and appends the next page. contents_all is
 * the one list the adapter shows, and page is shared by the scroll callbacks and the load-more
 * callbacks, which step it back when a request fails.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopOrderListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MeShopOrderActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener, ShopOrderListAdapter.IShopOrderResult {
    private ShopOrderListAdapter payProofListAdapter;
    private ListView list;
    /**
     * Rows received since the last refresh, in arrival order; only onSpringRefresh clears it.
     */
    private List<MyShopOrderEntity.ContentBean> contents_all = new ArrayList<>();
    /**
     * One-based number of the page last requested; onSpringLoadmore increments it before it loads.
     */
    private int page = 1;
    private int pagesize = 10;
    private SpringView springView;
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {

        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, final Bundle savedInstanceState) {
        initBackTitleBar("店铺订单", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);
        payProofListAdapter = new ShopOrderListAdapter(this,this);
        // The first load uses the field values, page 1 and size 10.
        refreshList(page, pagesize);

    }

    /**
     * The parameters shadow the fields of the same names, so the request uses the values passed
     * in, not the fields.
     */
    private void refreshList(int page, int pagesize) {
        retrofit2.Call<MyShopOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllShopOrder("Bearer " + ConstantUtil.TOKEN,page,pagesize);
        call.enqueue(new retrofit2.Callback<MyShopOrderEntity>() {
            @Override
            public void onResponse(retrofit2.Call<MyShopOrderEntity> call, Response<MyShopOrderEntity> response) {
                // Only a non-null body changes the list; an error response or a failure leaves the
                // rows as they were.
                if (response.body()!=null){
                    MyShopOrderEntity shopOrderEntity = response.body();
                    if (shopOrderEntity!=null) {
                        List<MyShopOrderEntity.ContentBean> contents = shopOrderEntity.getContent();
                        contents_all.addAll(contents);
                        // The adapter is given the whole accumulated list, not just this page, so
                        // earlier pages stay visible.
                        payProofListAdapter.bindData(contents_all);
                        // The adapter is attached here, not in initView, so the ListView has no
                        // adapter until the first response arrives.
                        list.setAdapter(payProofListAdapter);
                        payProofListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyShopOrderEntity> call, Throwable t) {
            }
        });
    }

    /**
     * page is final so the callbacks can compare it with the field. If the field still equals the
     * requested page when the call fails or returns no body, the increment from onSpringLoadmore
     * is undone. Example: page 3 fails while the field is 3, so the field goes back to 2 and the
     * next pull-up asks for 3 again.
     */
    private void loadMoreList(final int page, int pagesize) {
        retrofit2.Call<MyShopOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllShopOrder("Bearer " + ConstantUtil.TOKEN,page,pagesize);
        call.enqueue(new retrofit2.Callback<MyShopOrderEntity>() {
            @Override
            public void onResponse(retrofit2.Call<MyShopOrderEntity> call, Response<MyShopOrderEntity> response) {
                if (response.body()!=null) {
                    MyShopOrderEntity shopOrderEntity = response.body();
                    if (shopOrderEntity!=null){
                        List<MyShopOrderEntity.ContentBean> contents = shopOrderEntity.getContent();
                        contents_all.addAll(contents);
                        payProofListAdapter.bindData(contents_all);
                        payProofListAdapter.notifyDataSetChanged();
                    }
                } else if (MeShopOrderActivity.this.page == page) {
                    MeShopOrderActivity.this.page--;
                }
            }
            @Override
            public void onFailure(retrofit2.Call<MyShopOrderEntity> call, Throwable t) {
                if (MeShopOrderActivity.this.page == page) {
                    MeShopOrderActivity.this.page--;
                }
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The reset and reload run after a two-second delay. onFinishFreshAndLoad is called
            // straight after the request is enqueued, so the indicator closes before the response
            // comes back.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    page=1;
                    contents_all.clear();
                    refreshList(page,pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // With no network the pull indicator is closed at once and nothing is fetched.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The page advances before the request, and loadMoreList's callbacks undo the
                    // step if the request does not succeed.
                    page++;
                    loadMoreList(page,pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void longDialog(MyShopOrderEntity.ContentBean gameListEntity) {

    }
}
