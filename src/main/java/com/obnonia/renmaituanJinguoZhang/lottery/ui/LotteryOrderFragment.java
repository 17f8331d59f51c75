/*
 * Shows the user's lottery betting orders as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. initView makes this fragment the XRecyclerView's
 * loading listener and builds the adapter through initRvItemData. A pull-down, or a tap on the
 * empty view, calls onRefresh. It resets page to 1, and one second later refreshData replaces the
 * shared list with the first page. A pull-up calls onLoadMore, which advances page and has
 * loadMoreData append that page. Both requests share page, pagesize, lotteryType and totalPage, so
 * refreshOrder switches the filter and restarts from page one.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEnum;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEnum;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private LinearLayoutManager layoutManager;
    private XRecyclerView orderXRV;
    private BaseRvAdapter baseRvAdapter;
    /**
     * Page count from the last response that had a result; it stays 0 until then, so an early
     * load-more finds page 2 > 0 and marks the list as having no more.
     */
    private int totalPage;
    /**
     * Rows shared by both loaders: refreshData clears and refills the list, loadMoreData appends
     * to it, and each change rebinds it to the adapter.
     */
    private List<LotteryOrderEntity.ResultBean.ContentBean> list = new ArrayList<>();
    private View emptyLl;
    /**
     * Page index sent to the server, starting at 1; onRefresh resets it to 1 and onLoadMore raises
     * it before any request.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Order filter sent with every request; it starts as the ALL value and is replaced only
     * through refreshOrder.
     */
    private String lotteryType = LotteryOrderEnum.ALL.toString();

    public static LotteryOrderFragment getInstance(String title) {
        return new LotteryOrderFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lottery_order;
    }

    @Override
    public void initParams(Bundle params) {

    }

    /**
     * Stores the filter before refreshing, so the delayed request already uses it.
     */
    public void refreshOrder(String lotteryType) {
        this.lotteryType = lotteryType;
        onRefresh();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        orderXRV = (XRecyclerView) findViewById(R.id.order_list);
        layoutManager = new LinearLayoutManager(getActivity());
        emptyLl = findViewById(R.id.empty_view);
        // Tapping the empty placeholder retries the first-page load.
        emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setLoadingListener(this);
        // The adapter must exist before setAdapter below reads the field, so it is built first.
        initRvItemData();
        orderXRV.setEmptyView(emptyLl);
        orderXRV.setAdapter(baseRvAdapter);
    }

    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<LotteryOrderEntity.ResultBean.ContentBean>
                (getActivity(), R.layout.rvitem_lottery_order) {
            @Override
            public void convert(BaseRvViewHolder holder, final LotteryOrderEntity.ResultBean.ContentBean listBean, int position) {
                // A blank creation time shows zero placeholders instead of being parsed.
                if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
                    holder.setTvText(R.id.lorrery_day_tv,
                            ToolDate.zoneToYYYYMMDDthree(listBean.getCreatedTime()));
                } else {
                    holder.setTvText(R.id.lorrery_day_tv, "00-00");
                }
                if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
                    holder.setTvText(R.id.lorrery_time_tv,
                            ToolDate.zoneToHHMM(listBean.getCreatedTime()));
                } else {
                    holder.setTvText(R.id.lorrery_time_tv, "00:00");
                }
                holder.setGlideImgResource(R.id.lorrery_type_img, listBean.getTypeLogo());
                // The amount is shown with a game-coin unit suffix.
                holder.setTvText(R.id.lorrery_qian_tv, listBean.getAmount() + "个游戏币  ");
                // Betting state is compared with the enum names; a state outside these five
                // branches sets no status text or colour in this call.
                if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(listBean.getBettingState())) {
                    holder.setTvText(R.id.lorrery_jiang_tv, " 等待开奖");
                    holder.setTvColor(R.id.lorrery_jiang_tv,
                            getResources().getColor(R.color.base_home_lottery_black));
                } else if (LotteryOrderDetailEnum.IS_WINNING.toString().equals(listBean.getBettingState())) {
                    holder.setTvText(R.id.lorrery_jiang_tv, " 已中奖");
                    holder.setTvColor(R.id.lorrery_jiang_tv,
                            getResources().getColor(R.color.base_home_lottery_red));
                } else if (LotteryOrderDetailEnum.NOT_WINNING.toString().equals(listBean.getBettingState())) {
                    holder.setTvText(R.id.lorrery_jiang_tv, " 未中奖");
                    holder.setTvColor(R.id.lorrery_jiang_tv,
                            getResources().getColor(R.color.base_home_lottery_black));
                } else if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(listBean.getBettingState())) {
                    holder.setTvText(R.id.lorrery_jiang_tv, " 已中奖");
                    holder.setTvColor(R.id.lorrery_jiang_tv,
                            getResources().getColor(R.color.base_home_lottery_red));
                } else if (LotteryOrderDetailEnum.WAITING_LOTTERY.toString().equals(listBean.getBettingState())) {
                    holder.setTvText(R.id.lorrery_jiang_tv, " 开奖中");
                    holder.setTvColor(R.id.lorrery_jiang_tv,
                            getResources().getColor(R.color.base_home_lottery_black));
                }
                // Combines the type name with the issue number.
                holder.setTvText(R.id.lorrery_type_tv,
                        listBean.getTypeName() + " | 第" + listBean.getLotteryNo() + "期");
                // An order spanning more than one betting period opens the chase-order screen;
                // otherwise the single-order detail opens, and both receive the order number under
                // the key orderNo.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Operation op = new Operation(getActivity());
                        if (listBean.getBettingPeriod() > 1) {//追号订单
                            op.addParameter("orderNo", listBean.getOrderNo());
                            op.forward(LotteryZhuiHaoOrderActivity.class);
                        } else {//普通订单
                            op.addParameter("orderNo", listBean.getOrderNo());
                            op.forward(LotteryOrderDetail.class);
                        }
                    }
                });
            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onRefresh() {
        // Reset before the delay so the request always asks for the first page.
        page = 1;
        // The request is queued one second later on the looper of the thread that built this
        // Handler, and the refresh spinner stops as soon as the request is queued, not when its
        // reply arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                refreshData();
                orderXRV.refreshComplete();
            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Page is advanced, then checked: with totalPage 3 and page 3 it becomes 4 and
                // fails the check, so the list is marked as having no more and no request is sent.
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

    /**
     * Fetches the current page, sending the stored token as a Bearer header.
     */
    private void refreshData() {
        Call<LotteryOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getLotteyOrderList("Bearer " + ConstantUtil.TOKEN, "CQSSC", lotteryType, page, pagesize);
        call.enqueue(new Callback<LotteryOrderEntity>() {
            @Override
            public void onResponse(Call<LotteryOrderEntity> call, Response<LotteryOrderEntity> response) {
                // The shared list is cleared only when a result is present; a missing body or
                // result keeps the old rows and only notifies the adapter.
                if (response.body() != null) {
                    LotteryOrderEntity m = response.body();
                    if (m.getResult() != null) {
                        totalPage = m.getResult().getTotalPages();
                        List<LotteryOrderEntity.ResultBean.ContentBean> listBeans
                                = m.getResult().getContent();
                        list.clear();
                        if (listBeans != null && listBeans.size() > 0) {
                            list.addAll(listBeans);
                            baseRvAdapter.bindData(list);
                            baseRvAdapter.notifyDataSetChanged();
                        } else {
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    } else {
                        baseRvAdapter.notifyDataSetChanged();
                    }
                } else {
                    baseRvAdapter.notifyDataSetChanged();
                }
            }

            // A failed refresh leaves list, page and totalPage unchanged.
            @Override
            public void onFailure(Call<LotteryOrderEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Appends the page chosen by onLoadMore; an empty or missing page adds nothing, but a present
     * result still updates totalPage.
     */
    private void loadMoreData() {
        // Remembers which page this request asked for, so a failure can tell whether page has
        // moved since.
        final int requestedPage = page;
        Call<LotteryOrderEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getLotteyOrderList("Bearer " + ConstantUtil.TOKEN, "CQSSC", lotteryType, page, pagesize);
        call.enqueue(new Callback<LotteryOrderEntity>() {
            @Override
            public void onResponse(Call<LotteryOrderEntity> call, Response<LotteryOrderEntity> response) {
                if (response.body() != null) {
                    LotteryOrderEntity mer = response.body();
                    if (mer.getResult() != null) {
                        totalPage = mer.getResult().getTotalPages();
                        if (mer.getResult().getContent() != null && mer.getResult().getContent().size() > 0) {
                            list.addAll(mer.getResult().getContent());
                            baseRvAdapter.bindData(list);
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryOrderEntity> call, Throwable t) {
                // Steps page back only if no later load-more or refresh changed it, so the same
                // page is asked for again next time; e.g. a failed request for page 3 with page
                // still 3 sets page back to 2.
                if (page == requestedPage) {
                    page--;
                }
            }
        });
    }
}
