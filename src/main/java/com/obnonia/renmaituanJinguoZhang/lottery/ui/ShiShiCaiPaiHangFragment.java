/*
 * Shows a paged, pull-to-refresh ranking of users and their points for the fixed code "CQSSC" in
 * an XRecyclerView. initView creates the adapter and calls orderXRV.refresh() to start the first
 * load. onRefresh resets page to 1, and after a one-second delay refreshData replaces the shared
 * list. onLoadMore advances page, and loadMoreData appends whatever rows come back. Requests carry
 * a Bearer header only when ConstantUtil.TOKEN is non-empty. convert numbers each row from its
 * adapter position and styles the first three rows apart from the rest.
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
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryPaiHangEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiShiCaiPaiHangFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Backing rows for the adapter: cleared and refilled by refreshData, extended by loadMoreData,
     * and rebound to the adapter after each change.
     */
    private List<LotteryPaiHangEntity.UserIntegralInfoListBean> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private XRecyclerView orderXRV;
    private BaseRvAdapter baseRvAdapter;
    /**
     * One-based page for the next request. It is reset on refresh, raised on every load-more, and
     * lowered again only when that load-more request fails.
     */
    private int page = 1;
    private int pagesize = 10;
    private int totalPage;

    /**
     * Creates a fresh fragment with no arguments set.
     */
    public static ShiShiCaiPaiHangFragment getInstance(String title) {
        return new ShiShiCaiPaiHangFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shishicai_paihang;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        orderXRV = (XRecyclerView) findViewById(R.id.paihang_list);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setLoadingListener(this);
        // The adapter has to be built before setAdapter on the next line, and before refresh()
        // starts a load whose callback binds rows into it.
        initRvItemData();
        orderXRV.setAdapter(baseRvAdapter);
        orderXRV.refresh();
    }

    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<LotteryPaiHangEntity.UserIntegralInfoListBean>(getActivity(), R.layout.rvitem_shishicai_paihang) {
            @Override
            public void convert(BaseRvViewHolder holder, LotteryPaiHangEntity.UserIntegralInfoListBean listBean, int position) {
                // Rank comes from the adapter position plus one, so position 0 shows ".1.  "
                // followed by the nick, or just that prefix when the nick is empty.
                int count = position + 1;
                if (ToolValidate.isNotEmpty(listBean.getNick())) {
                    holder.setTvText(R.id.ph_name_tv, "." + count + ".  " + listBean.getNick());
                } else {
                    holder.setTvText(R.id.ph_name_tv, "." + count + ".  ");
                }
                holder.setTvText(R.id.ph_money_tv, "奖金" + listBean.getTemporaryEffectiveIntegral() + "积分");
                // Positions 0, 1 and 2 each get their own icon and yellow points text; every later
                // row shares one icon and black points text. Each branch sets the icon, its
                // visibility and both colours, so a recycled row never keeps the styling of an
                // earlier rank.
                if (position == 0) {
                    holder.setImgResource(R.id.ph_icon, R.mipmap.paihang_one);
                    holder.setIsVisible(R.id.ph_icon, View.VISIBLE);
                    holder.setTvColor(R.id.ph_name_tv, getResources().getColor(R.color.base_home_lottery_red));
                    holder.setTvColor(R.id.ph_money_tv, getResources().getColor(R.color.yellow_title_color));
                } else if (position == 1) {
                    holder.setImgResource(R.id.ph_icon, R.mipmap.paihang_two);
                    holder.setIsVisible(R.id.ph_icon, View.VISIBLE);
                    holder.setTvColor(R.id.ph_name_tv, getResources().getColor(R.color.base_home_lottery_red));
                    holder.setTvColor(R.id.ph_money_tv, getResources().getColor(R.color.yellow_title_color));
                } else if (position == 2) {
                    holder.setImgResource(R.id.ph_icon, R.mipmap.paihang_three);
                    holder.setIsVisible(R.id.ph_icon, View.VISIBLE);
                    holder.setTvColor(R.id.ph_name_tv, getResources().getColor(R.color.base_home_lottery_red));
                    holder.setTvColor(R.id.ph_money_tv, getResources().getColor(R.color.yellow_title_color));
                } else {
                    holder.setImgResource(R.id.ph_icon, R.mipmap.paihang_four);
                    holder.setIsVisible(R.id.ph_icon, View.VISIBLE);
                    holder.setTvColor(R.id.ph_name_tv, getResources().getColor(R.color.base_home_lottery_red));
                    holder.setTvColor(R.id.ph_money_tv, getResources().getColor(R.color.base_home_lottery_black));
                }
                if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
                    holder.setTvText(R.id.ph_time_tv, ToolDate.zoneToYYYYMMDDTwo(listBean.getLastUpdateTime()));
                } else {
                    holder.setTvText(R.id.ph_time_tv, "");
                }


            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh() {
        // Reset before the delayed fetch, so refreshData builds its request for page 1 and the
        // callback replaces, rather than extends, the list.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
                // Signalled as soon as the request is queued; the rows are bound later, in the
                // enqueue callback.
                orderXRV.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is advanced and requested on every load-more without comparing it to a page
                // count. When the server returns no rows, loadMoreData adds nothing, but page
                // still moves forward. The footer is released at once, before the response
                // arrives.
                page++;
                loadMoreData();
                orderXRV.loadMoreComplete();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refreshData() {
        Call<LotteryPaiHangEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPaiHang("Bearer " + ConstantUtil.TOKEN, "CQSSC", page, pagesize);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPaiHang("CQSSC", page, pagesize);
        }
        call.enqueue(new Callback<LotteryPaiHangEntity>() {
            @Override
            public void onResponse(Call<LotteryPaiHangEntity> call, Response<LotteryPaiHangEntity> response) {
                if (response.body() != null) {
                    LotteryPaiHangEntity entity = response.body();
                    List<LotteryPaiHangEntity.UserIntegralInfoListBean> listBeans = entity.getUserIntegralInfoList();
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
            public void onFailure(Call<LotteryPaiHangEntity> call, Throwable t) {

            }
        });

    }


    private void loadMoreData() {
        // Remembers which page this request was for, so the failure handler steps back only when
        // page has not moved since.
        final int requestedPage = page;
        Call<LotteryPaiHangEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPaiHang("Bearer " + ConstantUtil.TOKEN, "CQSSC", page, pagesize);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPaiHang("CQSSC", page, pagesize);
        }
        call.enqueue(new Callback<LotteryPaiHangEntity>() {
            @Override
            public void onResponse(Call<LotteryPaiHangEntity> call, Response<LotteryPaiHangEntity> response) {
                if (response.body() != null) {
                    LotteryPaiHangEntity entity = response.body();
                    if (entity.getUserIntegralInfoList() != null && entity.getUserIntegralInfoList().size() > 0) {
                        // New rows go after the existing ones; an empty or missing page leaves the
                        // list and adapter as they are.
                        list.addAll(entity.getUserIntegralInfoList());
                        baseRvAdapter.bindData(list);
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryPaiHangEntity> call, Throwable t) {
                // For example, if page 4 is requested and fails while page is still 4, page
                // returns to 3 and the next load-more asks for 4 again. If another load-more has
                // already raised page to 5, nothing is changed.
                if (page == requestedPage) {
                    page--;
                }
            }
        });

    }
}
