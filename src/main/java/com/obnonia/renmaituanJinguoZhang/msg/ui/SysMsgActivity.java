/*
 * Paged list of system or event notifications. The "type" extra picks the message type and the
 * title. getMsg fetches one page through Retrofit and merges it into contents_all, which backs the
 * adapter. Pull-down refresh resets page to 1 and pull-up load-more advances it, each after a
 * two-second delay. A failed later page rolls the counter back. Every request sends the same fixed
 * tag string.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.msg.adapter.SysMsgAdapter;
import com.obnonia.renmaituanJinguoZhang.msg.entity.SysMsgEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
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

public class SysMsgActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private SpringView springView;
    private ToolLoadView helper;
    private ListView list;
    /**
     * Rows from every page loaded so far, in request order.
     */
    private List<SysMsgEntity> contents_all = new ArrayList<>();
    private SysMsgAdapter sysMsgAdapter;

    /**
     * The page currently requested, starting at 1. Refresh, load-more and the failure callback all
     * share it.
     */
    private int page = 1;
    private int pagesize = 10;
    private int type=1;
    private String typestr="";//SYSTEM_NOTIFICATION系统通知  EVENT_NOTIFICATION活动通知

    @Override
    public int bindLayout() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void initParms(Bundle parms) {
        // The "type" extra is unboxed to int, so a missing extra throws NullPointerException. Any
        // value other than 1 selects event notifications.
        type=(int)parms.get("type");
        if(type==1){
            typestr="SYSTEM_NOTIFICATION";
        }else{
            typestr="EVENT_NOTIFICATION";
        }
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Only types 1 and 2 get a titled back bar. Any other type gets no title bar from here but
        // still loads event notifications.
        if(type==1){
            initBackTitleBar(getString(R.string.notice), Gravity.CENTER,R.color.base_home_lottery_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else if(type==2){
            initBackTitleBar(getString(R.string.select_active), Gravity.CENTER,R.color.base_home_lottery_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        list = (ListView) findViewById(R.id.jifen_list);
        sysMsgAdapter = new SysMsgAdapter(SysMsgActivity.this);
       // The first page is requested as soon as the views exist.
       getMsg(typestr,"ANDROID,ALL,LOGIN_YES",page,pagesize);
    }

    /**
     * page is a final parameter, separate from the field, so the callback can compare the page it
     * asked for with the field's current value.
     */
    private void getMsg(String messageType,String tags,final int page,int pagesize) {
        Call<List<SysMsgEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getSysMsg(messageType,tags,page,pagesize);
        call.enqueue(new Callback<List<SysMsgEntity>>() {
            @Override
            public void onResponse(Call<List<SysMsgEntity>> call, Response<List<SysMsgEntity>> response) {
                // A null body, such as from a non-success response, leaves the list and the page
                // counter untouched.
                if (response.body() != null) {
                    List<SysMsgEntity> contents=response.body();
                    if(contents.size()>0){
                        // Page 1 replaces all rows; later pages append. For example, with pagesize
                        // 10, page 2 after page 1 gives up to 20 rows.
                        if(page==1){
                            contents_all.clear();
                            contents_all.addAll(contents);
                        }else{
                            contents_all.addAll(contents);
                        }
                        sysMsgAdapter.bindData(contents_all);
                        list.setAdapter(sysMsgAdapter);
                    }else{
                        // An empty page keeps the rows already shown and only shows a toast. The
                        // page counter is not stepped back here.
                        ToolToast.showShort(SysMsgActivity.this,getString(R.string.no_more_data));
                    }
                }
            }
            @Override
            public void onFailure(Call<List<SysMsgEntity>> call, Throwable t) {
                // Rolls back only if no newer request has moved the field. For example, a failed
                // page 3 while page is still 3 sets it to 2. A failed page 1 changes nothing.
                if (page > 1 && SysMsgActivity.this.page == page) {
                    SysMsgActivity.this.page = page - 1;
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
                getMsg(typestr,"ANDROID,ALL,LOGIN_YES",page,pagesize);
                // The spinner is finished right after the request is queued, not when its response
                // arrives.
                springView.onFinishFreshAndLoad();
            }
        }, 2000);
        }else {
            // With no network, the pull gesture ends at once without a request.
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
                getMsg(typestr,"ANDROID,ALL,LOGIN_YES",page,pagesize);
                springView.onFinishFreshAndLoad();
            }
        }, 2000);
        }else {
            // With no network, load-more ends at once and page is not advanced.
            springView.onFinishFreshAndLoad();
        }
    }
}
