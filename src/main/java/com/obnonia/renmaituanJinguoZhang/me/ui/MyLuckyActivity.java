/*
 * Pages through the user's lottery draw orders from the server into a pull-to-refresh list. page
 * and pagesize hold the last requested page. refreshList and loadMoreList both request that page
 * and append its entries to the shared mLuckyOrderList, and refreshList also attaches the adapter
 * to the ListView. A pull-down calls onSpringRefresh, which resets page to 1 and clears the list
 * first; a pull-up calls onSpringLoadmore, which advances page. Both wait two seconds before
 * requesting, and both run only when the network check passes.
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
import com.obnonia.renmaituanJinguoZhang.me.adapter.LuckyAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyOrderBean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description : 我的抽奖订单
 */
public class MyLuckyActivity extends BaseMapActivity implements SpringView.OnFreshListener {

    /**
     * 1-based index of the most recently requested page; pagesize fixes each page at 10 entries.
     */
    private int page=1;
    private int pagesize=10;

    private ListView mLuckyList;
    private LuckyAdapter mAdapter;
    /**
     * Single backing list shared by both request paths; it only grows until a refresh clears it.
     */
    private List<MyLuckyOrderBean.ListEntity> mLuckyOrderList=new ArrayList<>();

    private SpringView springView;
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_mylucky;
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

        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar("我的抽奖",Gravity.CENTER,R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);

        helper = new ToolLoadView(springView);

        mLuckyList=(ListView) findViewById(R.id.lv_lucky_list);
        mLuckyList.setEmptyView(findViewById(R.id.iv_emptyview));//设置没有数据时显示的空视图

        mAdapter=new LuckyAdapter(this);
        // The first load runs here with page 1 on a list that is still empty, so no clear is
        // needed.
        refreshList(page, pagesize);//调用下拉刷新的方法
    }

    /**
     * 下拉刷新
     *
     * @param page
     * @param pagesize
     */
    private void refreshList(int page, int pagesize) {

        Call<MyLuckyOrderBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMyLuckyOrder("Bearer " + ConstantUtil.TOKEN, page, pagesize);
        call.enqueue(new Callback<MyLuckyOrderBean>() {

            @Override
            public void onResponse(Call<MyLuckyOrderBean> call, Response<MyLuckyOrderBean> response) {
                if (response.body() != null) {
                    MyLuckyOrderBean myOrderList = response.body();

                    if (myOrderList != null) {

                        // Appends rather than replaces, which is why onSpringRefresh clears the
                        // list before calling this; calling refreshList without a clear would show
                        // duplicate rows.
                        mLuckyOrderList.addAll(myOrderList.getList());

                        mAdapter.bindData(mLuckyOrderList);
                        // setAdapter runs on every refresh response, so the list gets attached
                        // even if an earlier load returned nothing; loadMoreList only notifies.
                        mLuckyList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyLuckyOrderBean> call, Throwable t) {

            }
        });
    }

    /**
     * 上拉加载更多
     *
     * @param page
     * @param pagesize
     */
    private void loadMoreList(final int page, int pagesize) {

        Call<MyLuckyOrderBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMyLuckyOrder("Bearer " + ConstantUtil.TOKEN, page, pagesize);
        call.enqueue(new Callback<MyLuckyOrderBean>() {
            @Override
            public void onResponse(Call<MyLuckyOrderBean> call, Response<MyLuckyOrderBean> response) {
                if (response.body() != null) {
                    MyLuckyOrderBean myOrderList = response.body();

                    if (myOrderList != null) {

                        mLuckyOrderList.addAll(myOrderList.getList());

                        mAdapter.bindData(mLuckyOrderList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyLuckyOrderBean> call, Throwable t) {
                // Rolls page back by one so the next pull-up asks for the same page again. The
                // check skips the rollback when page has moved on since this request, for example
                // when a refresh reset it to 1 while page 3 was loading.
                if (MyLuckyActivity.this.page == page) {
                    MyLuckyActivity.this.page--;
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
            /**
             *  使用Handler给定一个延时加载的效果
             *  网络请求结束的时候，需要finishFreshAndLoad()
             * */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;//重新刷新，必须将第几页重置为1
                    mLuckyOrderList.clear();//新获取的数据会覆盖掉原有的列表
                    refreshList(page, pagesize);//调用下拉刷新的方法
                    // Runs right after the call is enqueued, so the header closes without waiting
                    // for the response.
                    springView.onFinishFreshAndLoad();// 请求结束的时候，必须调用这个方法！！！
                }
            }, 2000);
        } else {//网络状态不行的情况
            // With no network the header closes at once, and the current list and page are kept.
            springView.onFinishFreshAndLoad();
        }

    }



    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            /**
             *  使用Handler给定一个延时加载的效果
             *  网络请求结束的时候，需要finishFreshAndLoad()
             * */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: after the first load page is 1, so the first pull-up requests page
                    // 2, which holds entries 11 to 20.
                    page++;//加载更多，是在原来的基础上初始加载10条，需要在page上加1
                    loadMoreList(page, pagesize);//调用加载更多的方法
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {

            springView.onFinishFreshAndLoad();
        }
    }

}
