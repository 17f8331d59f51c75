/*
 * Lists the activities of the shop identified by `ConstantUtil.businessCode` in a `SlideListView`,
 * with an add button that forwards to `MeShopActiveAddActivity`. The list is requested in
 * `initView`, again on every `onRestart`, after a pull-to-refresh, and when a
 * `RefreshActivieEvent` reaches `activeEvent`. Each non-null response is bound to the one adapter
 * created in `initView`, which is then set on the list again.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshActivieEvent;
import com.obnonia.renmaituanJinguoZhang.me.adapter.MeShopActiveListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopActivityResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.slidelistview.SlideListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeShopActiveActivity extends BaseMapActivity implements View.OnClickListener,SpringView.OnFreshListener{
    private SlideListView shouzhiList;
    private MeShopActiveListAdapter meShopActiveListAdapter;
    private TextView szAdd;
    private SpringView springView;
    private ToolLoadView helper;
    @Override
    public int bindLayout() {
        return R.layout.activity_shop_active;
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
        initBackTitleBar("店铺活动", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.white_color));
        shouzhiList = (SlideListView) findViewById(R.id.shouzhi_list);
        meShopActiveListAdapter = new MeShopActiveListAdapter(MeShopActiveActivity.this);
        szAdd = (TextView) findViewById(R.id.sz_add);
        szAdd.setOnClickListener(this);
        springView = (SpringView)findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        // The first request starts here; the list has no adapter until that response arrives with
        // a body.
        getAllShopActive();
    }

    /**
     * Sends a single map entry, "businessCode", with the token prefixed by "Bearer ". A `HashMap`
     * accepts a null value, so an unset code is still sent under that key.
     */
    public void getAllShopActive(){
        Map<String, Object> map = new HashMap<>();

        map.put("businessCode", ConstantUtil.businessCode);
        Call<List<ShopActivityResultEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllShopActive("Bearer " + ConstantUtil.TOKEN,map);
        call.enqueue(new Callback<List<ShopActivityResultEntity>>() {
            @Override
            public void onResponse(Call<List<ShopActivityResultEntity>> call, Response<List<ShopActivityResultEntity>> response) {
                // A null body from an error status leaves the previous list on screen.
                // `setAdapter` follows each `bindData`, so the first successful response is also
                // what attaches the adapter.
                if(response.body()!=null){
                    meShopActiveListAdapter.bindData(response.body());
                    shouzhiList.setAdapter(meShopActiveListAdapter);
                }
            }

            // Failures are ignored without feedback; the list keeps its current rows.
            @Override
            public void onFailure(Call<List<ShopActivityResultEntity>> call, Throwable t) {

            }
        });
    }

    /**
     * 收到活动刷新事件时重新加载店铺活动列表
     *
     * @param refreshActivieEvent 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void activeEvent(RefreshActivieEvent refreshActivieEvent) {
        getAllShopActive();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        getAllShopActive();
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
        switch (v.getId()){
            case R.id.sz_add:
                getOperation().forward(MeShopActiveAddActivity.class);
                break;
        }
    }

    @Override
    public void onSpringRefresh() {
        // Online: after a fixed 2000 ms delay the list is re-requested and the refresh header is
        // closed in the same run, before the response arrives. Offline: the header is closed at
        // once and nothing is requested.
        if (ToolNetwork.checkNetwork()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    getAllShopActive();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }
}
