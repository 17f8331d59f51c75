/*
 * Shows one category's items in a paged list with pull-to-refresh and load-more. The category is
 * not held by the fragment but read from the static ConstantUtil.CZDP_ID, which the hosting
 * activity sets before calling refreshCZSP, so whichever tab set it last decides what any instance
 * fetches. Refresh paths reset to page 1 and clear contents_all before refreshList, while
 * load-more advances page and calls loadMoreList; both append the response to contents_all, which
 * the adapter is bound to. Pull gestures are ignored while no category is set, and without a
 * network they only close the spring view's indicator.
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
import com.obnonia.renmaituanJinguoZhang.home.adapter.CZDPListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.CjdpTypeListEntity;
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

public class CZDPOneFragment extends BaseFragment implements SpringView.OnFreshListener {

    /**
     * Static, so every instance shares it, and each getInstance call overwrites it with the latest
     * title.
     */
    public static String selecttitle = "";
    private Context mContext;
    private CZDPListAdapter cZDPListAdapter;
    private SpringView springView;
    private ToolLoadView helper;
    private ListView list;
    /**
     * Items accumulated across pages; cleared on each refresh and appended to by both fetch paths.
     */
    private List<CjdpTypeListEntity.ListBean> contents_all = new ArrayList<CjdpTypeListEntity.ListBean>();
    /**
     * Page count from the last response; onSpringLoadmore compares it with page to decide whether
     * another page exists.
     */
    private int totalPage;
    /**
     * 1-based index of the last requested page; raised before a load-more request and rolled back
     * if that request fails.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * Only the title is kept, in the shared static field; nothing is put into the fragment's
     * arguments.
     */
    public static CZDPOneFragment getInstance(String title, String id) {
        CZDPOneFragment sf = new CZDPOneFragment();
        selecttitle = title;
        return sf;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_czdp_one;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshCZSP() {
        // Skips the fetch while no category id has been published, so the current contents stay as
        // they are.
        if (ConstantUtil.CZDP_ID != null && !"".equals(ConstantUtil.CZDP_ID)) {
            page = 1;
            // Clearing first makes the response replace the list instead of being appended to the
            // old pages.
            contents_all.clear();
            refreshList(ConstantUtil.CZDP_ID, page, pagesize);
        }
    }

    @Override
    public void loadDataOnce() {
    }

    public void initView() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);
        // The adapter is created here but only attached to the list once a refresh returns a
        // non-null item list.
        cZDPListAdapter = new CZDPListAdapter(getActivity());
    }

    /**
     * Fetches one page and appends it to contents_all, so callers must clear the list first. The
     * parameters shadow the fields, so this does not change the page field. A failure, a null body
     * or a null item list leaves the view and totalPage unchanged.
     */
    private void refreshList(String selectid, int page, int pagesize) {
        Call<CjdpTypeListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getcJDPTypeList(selectid, page, pagesize);
        call.enqueue(new Callback<CjdpTypeListEntity>() {
            @Override
            public void onResponse(Call<CjdpTypeListEntity> call, Response<CjdpTypeListEntity> response) {
                if (response.body() != null) {
                    CjdpTypeListEntity shopOrderEntity = response.body();
                    if (shopOrderEntity != null) {
                        List<CjdpTypeListEntity.ListBean> contents = shopOrderEntity.getList();
                        if (contents != null) {
                            totalPage = shopOrderEntity.getTotalPage();
                            contents_all.addAll(contents);
                            cZDPListAdapter.bindData(contents_all);
                            // The adapter is set again on every successful refresh instead of
                            // being notified.
                            list.setAdapter(cZDPListAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<CjdpTypeListEntity> call, Throwable t) {
            }
        });
    }

    /**
     * page is final so the failure callback can compare it with the field.
     */
    private void loadMoreList(String selectid, final int page, int pagesize) {
        Call<CjdpTypeListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getcJDPTypeList(selectid, page, pagesize);
        call.enqueue(new Callback<CjdpTypeListEntity>() {
            @Override
            public void onResponse(Call<CjdpTypeListEntity> call, Response<CjdpTypeListEntity> response) {
                if (response.body() != null) {
                    CjdpTypeListEntity shopOrderEntity = response.body();
                    if (shopOrderEntity != null) {
                        // Unlike refreshList, totalPage is updated even when the item list is
                        // null.
                        totalPage = shopOrderEntity.getTotalPage();
                        List<CjdpTypeListEntity.ListBean> contents = shopOrderEntity.getList();
                        if (contents != null) {
                            contents_all.addAll(contents);
                        }
                        cZDPListAdapter.bindData(contents_all);
                        cZDPListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CjdpTypeListEntity> call, Throwable t) {
                // Rolls back only if no other load has moved the field since. For example, a
                // failed request for page 3 while page is still 3 sets it to 2, so the next
                // load-more asks for page 3 again.
                if (CZDPOneFragment.this.page == page) {
                    CZDPOneFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        if (ConstantUtil.CZDP_ID != null && !"".equals(ConstantUtil.CZDP_ID)) {
            if (ToolNetwork.checkNetwork()) {
                // Work is deferred by one second on a Handler created on the calling thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        contents_all.clear();
                        // Notifying after the clear lets the list show empty while the new first
                        // page loads.
                        cZDPListAdapter.notifyDataSetChanged();
                        refreshList(ConstantUtil.CZDP_ID, page, pagesize);

                        // The indicator closes as soon as the request is queued, not when its
                        // response arrives.
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            } else {
                springView.onFinishFreshAndLoad();
            }
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ConstantUtil.CZDP_ID != null && !"".equals(ConstantUtil.CZDP_ID)) {
            if (ToolNetwork.checkNetwork()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page only advances while more pages remain. For example, a totalPage
                        // of 3 allows loads of pages 2 and 3; after that the no-more-data toast is
                        // shown, unless the fragment has left its activity in the meantime.
                        if (totalPage > page) {
                            page++;
                            loadMoreList(ConstantUtil.CZDP_ID, page, pagesize);
                        } else if (isAdded()) {
                            ToolToast.showShort(getActivity(), getString(R.string.toast_no_more_data));
                        }
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            } else {
                springView.onFinishFreshAndLoad();
            }
        }
    }

}
