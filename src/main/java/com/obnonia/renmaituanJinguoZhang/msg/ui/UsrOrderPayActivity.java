/*
 * Paged list of the user's orders. initOrderList calls getAllUserOrder with an authorization value
 * built from ConstantUtil.TOKEN and merges each page's content into contents_all, which backs the
 * adapter. An empty first page swaps the list for an empty view, and tapping that view triggers a
 * refresh. Pull-down resets to page 1 and pull-up advances the page, each after a two-second
 * delay. A failed later page rolls the counter back if no newer request has changed it.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.msg.adapter.UserOrderListAdapter;
import com.obnonia.renmaituanJinguoZhang.msg.entity.UserOrderMyEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用戶订单页面
 */
public class UsrOrderPayActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private SpringView springView;
    private ToolLoadView helper;
    private MyListView list;
    /**
     * Rows from every page loaded so far. The adapter is rebound to this list after each non-empty
     * page.
     */
    private List<UserOrderMyEntity.ContentBean> contents_all=new ArrayList<>();
    private UserOrderListAdapter payProofListAdapter;
    private UserOrderMyEntity shopOrderEntity;

    /**
     * The empty placeholder shown instead of the list when page 1 returns no orders.
     */
    private View emptyLl;

    /**
     * The page currently requested, starting at 1. The refresh, load-more and failure callbacks
     * all read and change it.
     */
    private int page=1;
    private int pagesize=10;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_order;
    }

    @Override
    public void initParms(Bundle parms) {
       }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
            initBackTitleBar(getString(R.string.rmt_pay), Gravity.CENTER,R.color.base_home_lottery_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        emptyLl=findViewById(R.id.empty_view);
        // Tapping the empty view runs the same path as a pull-down, including the network check
        // and the two-second delay.
        emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpringRefresh();
            }
        });
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        list = (MyListView) findViewById(R.id.jifen_list);
        payProofListAdapter = new UserOrderListAdapter(UsrOrderPayActivity.this);

        // The first page is requested as soon as the views exist.
        initOrderList(page, pagesize);
    }

    /**
     * page is final so the callback compares the page it asked for with the field, which may have
     * moved on since.
     */
    private void initOrderList(final int page, int pagesize) {
        // The authorization value is "Bearer " followed by the token as it stands when the call is
        // made.
        Call<UserOrderMyEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllUserOrder("Bearer " + ConstantUtil.TOKEN,page,pagesize);
        call.enqueue(new Callback<UserOrderMyEntity>() {
            @Override
            public void onResponse(Call<UserOrderMyEntity> call, Response<UserOrderMyEntity> response) {
                // A null body, such as from a non-success response, changes neither the views nor
                // the page counter.
                if (response.body() != null) {
                    UserOrderMyEntity userOrderMyEntity=response.body();
                    List<UserOrderMyEntity.ContentBean> contents=userOrderMyEntity.getContent();
                    // Null or empty content on the first page hides the list and shows the empty
                    // view; on later pages the rows already loaded stay shown.
                    if(contents!=null&&contents.size()>0){
                        emptyLl.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        // Page 1 replaces all rows; later pages append. For example, with pagesize
                        // 10, pages 1 and 2 give up to 20 rows.
                        if(page==1){
                            contents_all.clear();
                            contents_all.addAll(contents);
                        }else{
                            contents_all.addAll(contents);
                        }
                        payProofListAdapter.bindData(contents_all);
                        list.setAdapter(payProofListAdapter);
                    }else if(page==1){
                        emptyLl.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                }

            }
            @Override
            public void onFailure(Call<UserOrderMyEntity> call, Throwable t) {
                // A failed page 3 while page is still 3 resets page to 2. A failure on page 1, or
                // after a newer request, leaves page as it is.
                if (page > 1 && UsrOrderPayActivity.this.page == page) {
                    UsrOrderPayActivity.this.page = page - 1;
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
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page=1;
                    initOrderList(page,pagesize);
                    // The spinner ends right after the request is queued, before any response
                    // arrives.
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        }else {
            // With no network, the pull ends at once and the current rows stay.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page number advances before the request and is stepped back if it fails.
                    page+=1;
                    initOrderList(page,pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        }else {
            // With no network, load-more ends at once and page is not advanced.
            springView.onFinishFreshAndLoad();
        }
    }
}
