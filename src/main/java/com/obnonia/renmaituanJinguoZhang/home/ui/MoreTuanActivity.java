/*
 * Shows a paged list of group-buy entries for one commodity code. Entries are fetched with
 * Retrofit and appended into one shared list that backs the adapter. initView sets up the
 * pull-to-refresh container and fetches the first page. Pulling down resets the page to 1 and
 * fetches again; pulling up advances the page and appends the next batch. Both pull handlers first
 * check the network and then wait one second before acting, and a posted MoreTuanFinishEvent
 * closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MoreTuanFinishEvent;
import com.obnonia.renmaituanJinguoZhang.home.adapter.MoreTuanListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreTuanActivity extends BaseMapActivity implements View.OnClickListener,SpringView.OnFreshListener {

    private ListView  list;
    /**
     * Accumulates every page received so far; the adapter is bound to this same list, so clearing
     * it and calling notifyDataSetChanged empties the view.
     */
    private List<PingTuanListEntity.ContentBean> contents_all = new ArrayList<>();
    private MoreTuanListAdapter        moreTuanListAdapter;
    private ToolLoadView               helper;
    private SpringView                 springView;
    /**
     * 1-based number of the last page requested; load-more advances it, refresh resets it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private int pagesize = 10;
    private String commodityCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_more_tuan;
    }

    @Override
    public void initParms(Bundle parms) {
        // Read from the launching extras, so parms must be non-null here; the code is passed
        // unchanged to every list request.
        commodityCode = parms.getString("commodityCode");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.tit_more_open_group));
        StatusBarUtil.setColor(this,getResources().getColor(R.color.yellow_title_color),0);
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);

        moreTuanListAdapter = new MoreTuanListAdapter(this);
        // Initial load of page 1 with 10 items; the adapter is attached to the ListView only once
        // this response arrives.
        refreshList(commodityCode,page,pagesize);


    }




    /**
     * Runs on the thread that posts the event (PostThread) and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void finishEvent(MoreTuanFinishEvent moreTuanFinishEvent){
        finish();
    }

    //刷新数据
    private void refreshList(String code, int page, int pagesize){
        // The page and pagesize parameters shadow the fields, so this sends exactly what the
        // caller passes.
        Call<PingTuanListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanList(code, page, pagesize);
        call.enqueue(new Callback<PingTuanListEntity>() {
            @Override
            public void onResponse(Call<PingTuanListEntity> call, Response<PingTuanListEntity> response) {
                if (response.body() != null) {
                    PingTuanListEntity pingTuanListEntity = response.body();
                    if (pingTuanListEntity != null) {
                        List<PingTuanListEntity.ContentBean> contents = pingTuanListEntity.getContent();
                        // Appends rather than replaces, so a caller that wants a fresh list must
                        // clear contents_all first, as onSpringRefresh does.
                        contents_all.addAll(contents);
                        moreTuanListAdapter.bindData(contents_all);
                        // Each refresh response sets the adapter on the ListView again; load-more
                        // only notifies the adapter.
                        list.setAdapter(moreTuanListAdapter);
                        moreTuanListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<PingTuanListEntity> call, Throwable t) {
            }
        });
    }

    //加载更多
    private void loadMoreList(String code, final int page, int pagesize){
        Call<PingTuanListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanList(code, page, pagesize);
        call.enqueue(new Callback<PingTuanListEntity>() {
            @Override
            public void onResponse(Call<PingTuanListEntity> call, Response<PingTuanListEntity> response) {
                if (response.body() != null) {
                    PingTuanListEntity pingTuanListEntity = response.body();
                    if (pingTuanListEntity != null) {
                        List<PingTuanListEntity.ContentBean> contents = pingTuanListEntity.getContent();
                        contents_all.addAll(contents);
                        moreTuanListAdapter.bindData(contents_all);
                        moreTuanListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<PingTuanListEntity> call, Throwable t) {
                // Rolls back only if no later load-more has moved the field since this request.
                // For example, if page 3 fails while the field is still 3, it becomes 2 and the
                // next pull-up asks for 3 again; if another pull already made it 4, it stays 4.
                if (MoreTuanActivity.this.page == page) {
                    MoreTuanActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        //下拉刷新
        if (ToolNetwork.checkNetwork()) {
            // Waits 1000 ms before resetting; the Handler posts to the looper of the thread that
            // calls this listener.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    contents_all.clear();
                    moreTuanListAdapter.notifyDataSetChanged();
                    refreshList(commodityCode,page,pagesize);
                    // Releases the header right after the request is queued, not when the response
                    // comes back.
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // With no network nothing is fetched and the header is released at once.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        //上拉加载更多
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page advances as soon as the request is sent; a failed load-more steps it
                    // back.
                    page++;
                    loadMoreList(commodityCode, page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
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
        switch(v.getId()){


        }
    }
}
