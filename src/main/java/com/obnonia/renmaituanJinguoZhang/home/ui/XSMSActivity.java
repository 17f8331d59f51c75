/*
 * Runs the flash-sale screen: it fetches the time slots, shows them as a horizontal strip, and
 * loads pages of products for the chosen slot into a list under a countdown. activityTime and
 * status identify the slot being shown, page and contents_all hold the paging state, and
 * selectPosition remembers the slot the user last tapped. Tapping a slot resets paging and reloads
 * products. When the countdown ends, or the server reports a higher status than the stored one,
 * refreshDateType refetches the slots and rebuilds the strip at selectPosition without reloading
 * products. Pull-to-refresh reloads page 1, and pull-up appends the next page.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.home.adapter.XSMSDataAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.XSMSListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.XSMSListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.XsmsDateEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YHCJShuoMingEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.ColorArcProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 限时秒杀
 */

public class XSMSActivity extends BaseMapActivity implements View.OnClickListener, CountdownView.OnCountdownEndListener, SpringView.OnFreshListener {
    private LinearLayout img_no;
    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager layoutManager;
    private XSMSDataAdapter adapter;
    private Context mContext;
    /**
     * Slot index last tapped in the strip; it starts at 0, and only a tap changes it.
     * refreshDateType uses it to pick which slot's data to keep.
     */
    private int selectPosition;
    private ListView list;
    /**
     * Slot key sent with every product request; pull actions do nothing until it is non-empty.
     */
    private String activityTime;
    /**
     * Status of the shown slot. The labels map -1 to "已结束", 0 to "距离结束" and 1 to "距离开始".
     */
    private int status;
    private TextView smContent;
    private ImageView smClose;
    private ImageView imgNo;
    private RegisterDialog dialog_shuomng;
    private ToolLoadView helper;
    private SpringView springView;
    private List<XsmsDateEntity> xsmsDateList;
    private TextView xmCountdownName;
    /**
     * Milliseconds left, the server's seconds times 1000.
     */
    private long time1;
    private XSMSListAdapter xSMSListAdapter;
    /**
     * Products gathered over all loaded pages. refreshList and loadMoreList append to it, and a
     * slot change or pull-to-refresh clears it.
     */
    private List<XSMSListEntity.ListBean> contents_all = new ArrayList<>();
    /**
     * Page is 1-based, with 10 items requested per page.
     */
    private int page=1,pagesize = 10;
    private int dateindex = 1;
    private RelativeLayout xmCountdownLl;
    private CountdownView countdown;
    private YHCJShuoMingEntity yHCJShuoMingEntity;
    private ColorArcProgressBar bar1;
    @Override
    public int bindLayout() {
        return R.layout.activity_home_xsms;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("限时秒杀");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        countdown = (CountdownView)findViewById(R.id.xm_countdown);
        // onEnd only reacts to countdowns with a non-null tag, so this tag is what makes the end
        // of the countdown refresh the slots.
        countdown.setTag("xm_countdown");
        countdown.setOnCountdownEndListener(this);
        // The views must be looked up before the slot request, because its callback changes their
        // visibility and builds adapters on them.
        initView();
        xsmsDateList();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        Object tag = cv.getTag();
        if (tag!=null) {
            // Refetches slot states, because the one that just ended or started has changed.
            refreshDateType();
        }
    }

    private void xsmsDateList() {
        Call<List<XsmsDateEntity>> call  = DataEngine.getServiceApiByClass(NetWorkService.class).getXSMSDate();
        call.enqueue(new Callback<List<XsmsDateEntity>>() {
            @Override
            public void onResponse(Call<List<XsmsDateEntity>> call, Response<List<XsmsDateEntity>> response) {
                if (response.body()!=null) {
                    xsmsDateList = response.body();
                    if (xsmsDateList != null && xsmsDateList.size() > 0) {
                        XsmsDateEntity xsmsini = xsmsDateList.get(0);
                        int index = 0;
                        // An hour of -1 on the first slot means there are no sessions: the strip,
                        // list and countdown are hidden and the empty image is shown.
                        if (xsmsini.getHour() == -1) {
                            list.setVisibility(View.INVISIBLE);
                            xmCountdownLl.setVisibility(View.INVISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            img_no.setVisibility(View.VISIBLE);
                        } else {
                            img_no.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            xmCountdownLl.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.VISIBLE);
                            // If several slots are flagged as selected, the last one wins; if none
                            // is, index stays 0 and activityTime and status keep their earlier
                            // values.
                            for (int i = 0; i < xsmsDateList.size(); i++) {
                                XsmsDateEntity xsmsDateEntity = xsmsDateList.get(i);
                                if (xsmsDateEntity.isSeleced()) {
                                    index = i;
                                    activityTime = xsmsDateEntity.getZonedDateTime();
                                    status = xsmsDateEntity.getStatus();
                                }
                            }
                            setTypeData(index);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<XsmsDateEntity>> call, Throwable t) {
                ToolToast.showFailShort(XSMSActivity.this,"服务器充电中...");
            }
        });
    }

    public void setTypeData(int index) {
        // index is the slot highlighted in the new adapter.
        adapter = new XSMSDataAdapter<>(xsmsDateList,index, R.layout.xsms_date_item, R.id.one_date_name, R.id.one_date_text, getResources());
        adapter.setOnClickListener(new XSMSDataAdapter.OnClickListener<XsmsDateEntity>() {
            @Override
            public void onClick(XsmsDateEntity data, int position) {
                activityTime = data.getZonedDateTime();
                status = data.getStatus();
                // Moves the highlight, then redraws the strip.
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                selectPosition = position;
                // Paging restarts at page 1 with an empty list, so the new slot's products don't
                // mix with the old ones.
                page=1;
                contents_all.clear();
                if (data.getStatus()==-1){
                    xmCountdownName.setText("已结束");
                }else if (data.getStatus()==0){
                    xmCountdownName.setText("距离结束");
                }else if (data.getStatus()==1){
                    xmCountdownName.setText("距离开始");
                }
                refreshList(activityTime,status,page,pagesize);
            }
        });
        recycler_view.setAdapter(adapter);
        // First product load for the slot chosen from the server's selected flag.
        refreshList(activityTime,status,page,pagesize);
    }
    /**
     * Same adapter and tap handling as setTypeData, but no product load; it only redraws the strip
     * after refreshDateType has refreshed the slot data.
     */
    public void setRfreshTypeData(int index) {
        adapter = new XSMSDataAdapter<>(xsmsDateList,index, R.layout.xsms_date_item, R.id.one_date_name, R.id.one_date_text, getResources());
        adapter.setOnClickListener(new XSMSDataAdapter.OnClickListener<XsmsDateEntity>() {
            @Override
            public void onClick(XsmsDateEntity data, int position) {
                activityTime = data.getZonedDateTime();
                status = data.getStatus();
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                selectPosition = position;
                page=1;
                contents_all.clear();
                if (data.getStatus()==-1){
                    xmCountdownName.setText("已结束");
                }else if (data.getStatus()==0){
                    xmCountdownName.setText("距离结束");
                }else if (data.getStatus()==1){
                    xmCountdownName.setText("距离开始");
                }
                refreshList(activityTime,status,page,pagesize);
            }
        });
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void initView() {
        img_no= (LinearLayout)findViewById(R.id.img_no);
        xmCountdownLl= (RelativeLayout)findViewById(R.id.xm_countdown_ll);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        // A single span with horizontal orientation lays the slots out as one sideways-scrolling
        // row.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(layoutManager);
        xmCountdownName = (TextView)findViewById(R.id.xm_countdown_name);
        springView = (SpringView)findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);
        // The product adapter is created here but attached to the list only when refreshList gets
        // a response.
        xSMSListAdapter = new XSMSListAdapter(this);
    }


    /**
     * The parameters shadow the fields of the same name, but the status checks in the callback
     * read the status field. The status is sent as a string.
     */
    private void refreshList( final String activityTime, int typestatus, int page, int pagesize) {
        Call<XSMSListEntity> call  = DataEngine.getServiceApiByClass(NetWorkService.class).getXSMSList(activityTime,""+typestatus,page,pagesize);
        call.enqueue(new Callback<XSMSListEntity>() {
            @Override
            public void onResponse(Call<XSMSListEntity> call, Response<XSMSListEntity> response) {
               if (response.body()!=null){
                   XSMSListEntity xSMSListEntity = response.body();
                   if (xSMSListEntity!=null){
                       // An ended slot shows zeros and stops; otherwise the server's time left, in
                       // seconds, starts the countdown, e.g. 90 becomes 90000 ms.
                       if (status==-1){
                           countdown.allShowZero();
                           countdown.stop();
                       }else {
                           time1 = xSMSListEntity.getTimeLeft()*1000L;
                           countdown.start(time1);
                       }
                       // A status above the stored one triggers a slot refetch, so the strip
                       // labels catch up with the server.
                       if (xSMSListEntity.getStatus()>status){
                           refreshDateType();
                       }
                       List<XSMSListEntity.ListBean>  contents = xSMSListEntity.getList();
                       // The page is appended to contents_all, so after a refresh this list starts
                       // from empty.
                       contents_all.addAll(contents);
                       xSMSListAdapter.bindData(contents_all);
                       list.setAdapter(xSMSListAdapter);
                       xSMSListAdapter.notifyDataSetChanged();
                   }
               }
            }

            @Override
            public void onFailure(Call<XSMSListEntity> call, Throwable t) {

            }
        });
    }

    private void refreshDateType() {
        Call<List<XsmsDateEntity>> call  = DataEngine.getServiceApiByClass(NetWorkService.class).getXSMSDate();
        call.enqueue(new Callback<List<XsmsDateEntity>>() {
            @Override
            public void onResponse(Call<List<XsmsDateEntity>> call, Response<List<XsmsDateEntity>> response) {
                if (response.body()!=null) {
                    xsmsDateList = response.body();
                    if (xsmsDateList != null && xsmsDateList.size() > 0) {
                        for (int i = 0; i < xsmsDateList.size(); i++) {
                            XsmsDateEntity xsmsDateEntity = xsmsDateList.get(i);
                            // Takes activityTime and status from the slot at selectPosition; if
                            // that index is past the end of the new list, both keep their old
                            // values.
                            if (selectPosition == i) {
                                activityTime = xsmsDateEntity.getZonedDateTime();
                                status = xsmsDateEntity.getStatus();
                            }
                        }
                        setRfreshTypeData(selectPosition);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<XsmsDateEntity>> call, Throwable t) {

            }
        });

    }

    /**
     * page is final so the failure callback can compare it with the field.
     */
    private void loadMoreList(String activityTime, int statustype,final int page, int pagesize){
        Call<XSMSListEntity> call  = DataEngine.getServiceApiByClass(NetWorkService.class).getXSMSList(activityTime,""+statustype,page,pagesize);
        call.enqueue(new Callback<XSMSListEntity>() {
            @Override
            public void onResponse(Call<XSMSListEntity> call, Response<XSMSListEntity> response) {
                if (response.body()!=null){
                    XSMSListEntity xSMSListEntity = response.body();
                    if (xSMSListEntity!=null){
                        List<XSMSListEntity.ListBean> contents = xSMSListEntity.getList();
                        // Unlike refreshList, this relies on the adapter already being attached to
                        // the list.
                        contents_all.addAll(contents);
                        xSMSListAdapter.bindData(contents_all);
                        xSMSListAdapter.notifyDataSetChanged();
                        if (status==-1){
                            countdown.allShowZero();
                            countdown.stop();
                        }else {
                            time1 = xSMSListEntity.getTimeLeft()*1000L;
                            countdown.start(time1);
                        }
                        if (xSMSListEntity.getStatus()>status){
                            refreshDateType();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<XSMSListEntity> call, Throwable t) {
                // On failure the field is rolled back only if no later request has moved it, so
                // the next pull-up retries the same page: if page 3 fails while the field is still
                // 3, it becomes 2.
                if (XSMSActivity.this.page == page) {
                    XSMSActivity.this.page = page - 1;
                }
            }
        });

    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // Waits one second before reloading. The indicator is finished right after the request
            // is queued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request is sent only when ToolValidate.isNotEmpty(activityTime) returns
                    // true. The pull indicator is finished either way.
                    if (ToolValidate.isNotEmpty(activityTime)) {
                        page=1;
                        // The list is cleared and redrawn before the request goes out, so old
                        // items are not shown while page 1 loads.
                        contents_all.clear();
                        xSMSListAdapter.notifyDataSetChanged();
                        refreshList(activityTime, status, page,pagesize);
                    }
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);

        } else {
            // With no network, only the pull indicator is closed.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ToolValidate.isNotEmpty(activityTime)) {
                        // The page is increased before the request; the onFailure callback in
                        // loadMoreList rolls it back.
                        page++;
                        loadMoreList(activityTime,status, page, pagesize);
                    }
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
