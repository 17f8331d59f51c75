/*
 * Shows a paged, pull-to-refresh history of draw records for the fixed code "CQSSC" in an
 * XRecyclerView. initView builds the list and its adapter, then calls orderXRV.refresh() to start
 * the first load. onRefresh resets page to 1, and after a one-second delay refreshData replaces
 * the shared list. onLoadMore advances page and, while page is within the totalPage from the last
 * response, loadMoreData appends the next page. Both requests send a Bearer header only when
 * ConstantUtil.TOKEN is non-empty.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryKaiJiangHisEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiShiCaiKaiJiangFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Backing rows for the adapter, shared by refreshData (which clears it) and loadMoreData
     * (which appends to it); the adapter is rebound to this same list after each change.
     */
    private List<LotteryKaiJiangHisEntity.LotteryRecordDataBean> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private XRecyclerView orderXRV;
    private BaseRvAdapter baseRvAdapter;
    /**
     * One-based page for the next request: reset to 1 on refresh, advanced on load-more, and
     * stepped back when a load-more request fails.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Page count from the latest response. It stays 0 until a response arrives, so a load-more
     * before then moves page to 2, finds 2 > 0 and marks the list as having no more.
     */
    private int totalPage;

    /**
     * Creates a fresh fragment with no arguments set.
     */
    public static ShiShiCaiKaiJiangFragment getInstance(String title) {
        return new ShiShiCaiKaiJiangFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shishicai_kaijiang;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        orderXRV = (XRecyclerView) findViewById(R.id.kaijiang_list);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setLoadingListener(this);
        // The adapter must exist before setAdapter on the next line, and both must be in place
        // before refresh() starts the first load that binds data into it.
        initRvItemData();
        orderXRV.setAdapter(baseRvAdapter);
        orderXRV.refresh();
    }

    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<LotteryKaiJiangHisEntity.LotteryRecordDataBean>(getActivity(), R.layout.rvitem_shishicai_kaijiang) {
            @Override
            public void convert(BaseRvViewHolder holder, LotteryKaiJiangHisEntity.LotteryRecordDataBean listBean, int position) {
                // Every field falls back to an empty string, so a recycled row never keeps text
                // from the record it showed before.
                if (ToolValidate.isNotEmpty(listBean.getOfficialNumber())) {
                    holder.setTvText(R.id.hz_qi_tv, "第" + listBean.getOfficialNumber() + "期");
                } else {
                    holder.setTvText(R.id.hz_qi_tv, "");
                }
                if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
                    holder.setTvText(R.id.hz_date_tv, ToolDate.zoneToYYYYMMDDTwo(listBean.getCreatedTime()));
                } else {
                    holder.setTvText(R.id.hz_date_tv, "");
                }
                if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
                    holder.setTvText(R.id.hz_time_tv, ToolDate.zoneToHHMMSS(listBean.getCreatedTime()));
                } else {
                    holder.setTvText(R.id.hz_time_tv, "");
                }
                if (ToolValidate.isNotEmpty(listBean.getLotteryData())) {
                    // Commas become spaces, so drawn numbers "1,2,3" show as "1 2 3".
                    holder.setTvText(R.id.hz_num_tv, listBean.getLotteryData().replace(",", " "));
                } else {
                    holder.setTvText(R.id.hz_num_tv, "");
                }
            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh() {
        // page is reset at once, before the delayed fetch, so the request built in refreshData
        // asks for page 1.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
                // refreshComplete runs right after the request is queued; the rows arrive later,
                // in the callback.
                orderXRV.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example with totalPage 3: successive calls move page to 2, then 3, and load
                // each. The next call moves it to 4, which is past 3, so the footer shows no more
                // and page stays 4 until a refresh resets it.
                page++;
                if (page <= totalPage) {
                    loadMoreData();
                    orderXRV.loadMoreComplete();
                } else {
                    orderXRV.setNoMore(true);
                    baseRvAdapter.notifyDataSetChanged();
                }

            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refreshData() {
        Call<LotteryKaiJiangHisEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getKaiJiangHis("Bearer " + ConstantUtil.TOKEN, "CQSSC", page, pagesize);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getKaiJiangHis("CQSSC", page, pagesize);
        }

        call.enqueue(new Callback<LotteryKaiJiangHisEntity>() {
            @Override
            public void onResponse(Call<LotteryKaiJiangHisEntity> call, Response<LotteryKaiJiangHisEntity> response) {
                if (response.body() != null) {
                    LotteryKaiJiangHisEntity entity = response.body();
                    // totalPage is refreshed from every successful response, and onLoadMore
                    // compares page against it.
                    totalPage = entity.getTotalPage();
                    List<LotteryKaiJiangHisEntity.LotteryRecordDataBean> listBeans = entity.getLotteryRecordData();
                    // Cleared before adding so a refresh replaces rows instead of appending. The
                    // adapter is only rebound when the new page has rows, but notified either way.
                    list.clear();
                    if (listBeans != null && listBeans.size() > 0) {
                        list.addAll(listBeans);
                        baseRvAdapter.bindData(list);
                        baseRvAdapter.notifyDataSetChanged();
                    } else {
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryKaiJiangHisEntity> call, Throwable t) {

            }
        });

    }


    private void loadMoreData() {
        // Captures the page this call asked for, so the failure handler can tell whether page has
        // moved since.
        final int requestedPage = page;
        Call<LotteryKaiJiangHisEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getKaiJiangHis("Bearer " + ConstantUtil.TOKEN, "CQSSC", page, pagesize);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getKaiJiangHis("CQSSC", page, pagesize);
        }
        call.enqueue(new Callback<LotteryKaiJiangHisEntity>() {
            @Override
            public void onResponse(Call<LotteryKaiJiangHisEntity> call, Response<LotteryKaiJiangHisEntity> response) {
                if (response.body() != null) {
                    LotteryKaiJiangHisEntity entity = response.body();
                    totalPage = entity.getTotalPage();
                    if (entity.getLotteryRecordData() != null && entity.getLotteryRecordData().size() > 0) {
                        // Appends to the rows already shown; an empty or missing page leaves both
                        // list and adapter untouched.
                        list.addAll(entity.getLotteryRecordData());
                        baseRvAdapter.bindData(list);
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryKaiJiangHisEntity> call, Throwable t) {
                // Steps back only if no later load-more advanced page meanwhile. For example, a
                // failed request for page 3 with page still 3 returns it to 2, so the next
                // load-more asks for page 3 again.
                if (page == requestedPage) {
                    page--;
                }
            }
        });

    }
}
