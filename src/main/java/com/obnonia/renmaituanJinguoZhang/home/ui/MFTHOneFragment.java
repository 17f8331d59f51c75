/*
 * Shows a paginated, pull-to-refresh list of entries for one category, taking the category id from
 * the shared ConstantUtil.MFTH_ID instead of from fragment state. refreshMFTH and pull-down both
 * restart at page 1, clear the accumulated items and reload. Pull-up asks for the next page while
 * page is below the server-reported totalPage, and appends what comes back. Every response is
 * added to contents_all, which is bound to the adapter. The adapter is attached to the ListView
 * only when a refresh response arrives.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.MFTHListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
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
 *
 * 民服体惠
 */

public class MFTHOneFragment extends BaseFragment implements SpringView.OnFreshListener {
    private Context mContext;
    /**
     * Shared by all instances: each getInstance call overwrites it, so it holds the title passed
     * last.
     */
    public static String selecttitle = "";

    private SpringView springView;
    private ToolLoadView helper;
    private MFTHListAdapter cZDPListAdapter;
    private ListView list;
    /**
     * Items from every page loaded so far, in arrival order; refreshes clear it.
     */
    private List<MfthTypeListEntity.ListBean> contents_all = new ArrayList<>();

    /**
     * Taken from the latest response and zero until the first one; onSpringLoadmore compares it
     * with page.
     */
    private int totalPage;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Stores the title in the static field and returns a fragment created with no arguments.
     */
    public static MFTHOneFragment getInstance(String title, String id) {
        selecttitle = title;
        return new MFTHOneFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mfth_one;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContext = getActivity();
        initView(view);

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Does nothing while no category id has been set; the activity calls this right after writing
     * MFTH_ID.
     */
    public void refreshMFTH(){
        if(ConstantUtil.MFTH_ID != null && !"".equals(ConstantUtil.MFTH_ID)){
            page = 1;
            contents_all.clear();
            refreshList(ConstantUtil.MFTH_ID, page, pagesize);
        }
    }

    @Override
    public void loadDataOnce() {
    }

    /**
     * The SpringView reports pulls to this fragment through onSpringRefresh and onSpringLoadmore.
     */
    public void initView(View view) {
        springView = (SpringView) view.findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);


        list = (ListView) view.findViewById(R.id.jifen_list);
        // Created here but attached to the list only in refreshList's response.
        cZDPListAdapter = new MFTHListAdapter(getActivity());
    }

    /**
     * The page and pagesize parameters shadow the fields of the same name. Callers clear
     * contents_all first, so after a response the list holds only fresh items. Each response sets
     * the adapter on the ListView again.
     */
    private void refreshList(String selectid, int page, int pagesize) {
        Call<MfthTypeListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMfthTypeList(selectid, page, pagesize);

        call.enqueue(new Callback<MfthTypeListEntity>() {
            @Override
            public void onResponse(Call<MfthTypeListEntity> call, Response<MfthTypeListEntity> response) {
                if (response.body() != null) {
                    MfthTypeListEntity shopOrderEntity = response.body();
                    if (shopOrderEntity != null) {
                        // Refreshed from every response so that later load-more checks use the
                        // current page count.
                        totalPage = shopOrderEntity.getTotalPage();

                        List<MfthTypeListEntity.ListBean> contents = shopOrderEntity.getList();
                        if (contents != null) {
                            contents_all.addAll(contents);
                            if(cZDPListAdapter != null){
                                cZDPListAdapter.bindData(contents_all);
                                list.setAdapter(cZDPListAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MfthTypeListEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Appends and notifies the adapter already attached to the list instead of setting it again.
     */
    private void loadMoreList(String selectid, int page, int pagesize) {
        Call<MfthTypeListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getMfthTypeList( selectid, page, pagesize);
        // Captured so that a failure can tell whether page has moved on since this request was
        // made.
        final int requestedPage = page;

        call.enqueue(new Callback<MfthTypeListEntity>() {
            @Override
            public void onResponse(Call<MfthTypeListEntity> call, Response<MfthTypeListEntity> response) {
                if (response.body() != null) {
                    MfthTypeListEntity shopOrderEntity = response.body();
                    if (shopOrderEntity != null) {
                        totalPage = shopOrderEntity.getTotalPage();

                        List<MfthTypeListEntity.ListBean> contents = shopOrderEntity.getList();
                        if (contents != null) {
                            contents_all.addAll(contents);
                            cZDPListAdapter.bindData(contents_all);
                            cZDPListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MfthTypeListEntity> call, Throwable t) {
                // Rolls page back only if no newer request has changed it. For example, if page 3
                // fails while page is still 3, page becomes 2 and the next pull-up asks for 3
                // again; if a refresh has reset page to 1, it stays 1.
                if (MFTHOneFragment.this.page == requestedPage) {
                    MFTHOneFragment.this.page = requestedPage - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // Returns without a request while no category has been selected.
        if(ConstantUtil.MFTH_ID == null || "".equals(ConstantUtil.MFTH_ID)){
            return;
        }

        if (ToolNetwork.checkNetwork()) {
            // After a one-second delay it resets paging and reloads. The indicator is finished as
            // soon as the request is queued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {public void run() {
                page = 1;
                contents_all.clear();
                // Notifying after the clear makes the list show as empty until the new page
                // arrives.
                cZDPListAdapter.notifyDataSetChanged();
                refreshList(ConstantUtil.MFTH_ID, page, pagesize);
                springView.onFinishFreshAndLoad();
            }}, 1000);
        } else {
            // Without a network only the pull indicator is finished.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if(ConstantUtil.MFTH_ID == null || "".equals(ConstantUtil.MFTH_ID)){
            return;
        }

        // Checks the network before scheduling the page step; offline, the indicator is simply
        // finished.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {public void run() {
                // For example, totalPage 3 with page 2 loads page 3. At page 3 the "no more data"
                // toast appears instead, unless the fragment has left its activity in the meantime.
                if (totalPage > page) {
                    page = page + 1;
                    loadMoreList(ConstantUtil.MFTH_ID, page, pagesize);
                } else if (isAdded()) {
                    ToolToast.showShort(getActivity(), getString(R.string.no_more_data));
                }
                // Runs whether or not a page was requested, so every pull that passes the network
                // check ends its indicator.
                springView.onFinishFreshAndLoad();
            }}, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

}
