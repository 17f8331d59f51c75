/*
 * Lists the user's won prizes in a paged XRecyclerView whose adapter is bound to the shared list
 * field. A pull-to-refresh resets page to 1 and refreshData replaces the list. Scrolling to the
 * end increments page and loadMoreData appends that page, until page passes totalPage from the
 * latest response and the view is marked as having no more. Both requests share page, pagesize,
 * totalPage and list. Each row's button opens LotteryJiangPinDetail with that row's prize serial
 * number. The first load is started by orderXRV.refresh() at the end of initView, after the
 * adapter is attached.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiangPinEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryMyJiangPinActivity extends BaseMapActivity implements XRecyclerView.LoadingListener {

    private XRecyclerView orderXRV;
    private LinearLayoutManager layoutManager;
    private BaseRvAdapter baseRvAdapter;
    /**
     * Backing data for the adapter. refreshData clears and refills it, and loadMoreData only
     * appends to it.
     */
    private List<LotteryJiangPinEntity.ResultBean.ContentBean> list = new ArrayList<>();
    private View emptyLl;
    /**
     * One-based page index sent to the server. onRefresh resets it to 1, and onLoadMore advances
     * it before requesting.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Total page count from the latest response. It is 0 until a response arrives, so a load-more
     * before then goes straight to "no more".
     */
    private int totalPage;

    @Override
    public int bindLayout() {
        return R.layout.fragment_lottery_jiangpin;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void config(Bundle t) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("我的奖品", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);

        // Tapping the empty placeholder runs a fresh refresh from page 1.
        this.emptyLl = this.findViewById(R.id.empty_view);
        this.emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        orderXRV = (XRecyclerView) findViewById(R.id.jianmgpin_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setLoadingListener(this);
        // The adapter must be created here, before setAdapter below; otherwise a null adapter
        // would be attached.
        initRvItemData();
        orderXRV.setEmptyView(this.emptyLl);
        orderXRV.setAdapter(baseRvAdapter);
        // This starts the first load by going through the loading listener, that is, onRefresh.
        orderXRV.refresh();
    }

    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<LotteryJiangPinEntity.ResultBean.ContentBean>(this, R.layout.rvitem_lottery_jiangpin) {
            @Override
            public void convert(BaseRvViewHolder holder, final LotteryJiangPinEntity.ResultBean.ContentBean listBean, int position) {
                if (ToolValidate.isNotEmpty(listBean.getBusinessName())){
                    holder.setTvText(R.id.tv_store_name, listBean.getBusinessName());
                }else {
                    holder.setTvText(R.id.tv_store_name, "");
                }
                holder.setFrescoImgResource(R.id.dv_goods_icon, listBean.getCommodityImage());
                if (ToolValidate.isNotEmpty(listBean.getCommodityName())){
                    holder.setTvText(R.id.tv_goods_name, listBean.getCommodityName());
                }else {
                    holder.setTvText(R.id.tv_goods_name, "");
                }
                if (ToolValidate.isNotEmpty(listBean.getBuyNumber())){
                    holder.setTvText(R.id.jiangpin_count, "共" + listBean.getBuyNumber() + "件商品");
                }else {
                    holder.setTvText(R.id.jiangpin_count, "共0件商品");
                }

                if (ToolValidate.isNotEmpty(listBean.getExchangePrizerequiredPoints())){
                    holder.setTvText(R.id.tv_commodity_num, "-" + listBean.getExchangePrizerequiredPoints() + "积分");
                }else {
                    holder.setTvText(R.id.tv_commodity_num,  "-0"+ "积分");
                }

                // listBean is final, so each button's listener captures its own row's record. The
                // serial number is passed under the key that LotteryJiangPinDetail reads in
                // initParms.
                holder.setOnClickListener(R.id.tv_underbutton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Operation op = new Operation(LotteryMyJiangPinActivity.this);
                        op.addParameter("prizeSerialNumber", listBean.getPrizeSerialNumber());
                        op.forward(LotteryJiangPinDetail.class);
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh() {
        // page is reset before the delay, so a load-more that fires during the one-second wait
        // already counts from page 1.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
                // refreshComplete runs right after the request is enqueued, not when its response
                // arrives.
                orderXRV.refreshComplete();

            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Worked example with totalPage = 3: load-mores request pages 2 and 3. The next
                // one makes page 4, which is greater than 3, so the list is marked as having no
                // more and no request is sent.
                page++;
                if(page <= totalPage){
                    loadMoreData();
                    orderXRV.loadMoreComplete();
                }else {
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

    private void refreshData(){
        Call<LotteryJiangPinEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getJiangPin("Bearer "+ ConstantUtil.TOKEN, page, pagesize);
        call.enqueue(new Callback<LotteryJiangPinEntity>() {
            @Override
            public void onResponse(Call<LotteryJiangPinEntity> call, Response<LotteryJiangPinEntity> response) {
                if (response.body() != null){
                    LotteryJiangPinEntity jiangPinEntity = response.body();
                    if (jiangPinEntity.getResult() != null){
                        // totalPage is refreshed from every page-one response. This keeps the
                        // load-more limit in step with the server when items are added or removed.
                        totalPage = jiangPinEntity.getResult().getTotalPages();
                        List<LotteryJiangPinEntity.ResultBean.ContentBean> listBeans = jiangPinEntity.getResult().getContent();
                        // The list is cleared even when the new result is empty. An empty result
                        // therefore leaves no rows and lets the empty view show.
                        list.clear();
                        if (listBeans != null && listBeans.size() > 0){
                            list.addAll(listBeans);
                            baseRvAdapter.bindData(list);
                            baseRvAdapter.notifyDataSetChanged();
                        }else {
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    }else {
                        baseRvAdapter.notifyDataSetChanged();
                    }
                }else {
                    baseRvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LotteryJiangPinEntity> call, Throwable t) {
            }
        });
    }

    private void loadMoreData(){
        // The page number is captured at request time so a failure undoes only its own increment.
        // For example, page 3 fails while page is still 3, so page drops back to 2 and the next
        // load-more retries 3. If page has moved on meanwhile, it is left alone.
        final int requestedPage = page;
        Call<LotteryJiangPinEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getJiangPin("Bearer "+ ConstantUtil.TOKEN, page, pagesize);
        call.enqueue(new Callback<LotteryJiangPinEntity>() {
            @Override
            public void onResponse(Call<LotteryJiangPinEntity> call, Response<LotteryJiangPinEntity> response) {
                if (response.body() != null){
                    LotteryJiangPinEntity jiangPinEntity = response.body();
                    if (jiangPinEntity.getResult() != null){
                        totalPage = jiangPinEntity.getResult().getTotalPages();
                        // Rows are appended only when the page has content. An empty page changes
                        // nothing in the list but still updates totalPage.
                        if (jiangPinEntity.getResult().getContent() != null && jiangPinEntity.getResult().getContent().size() > 0){
                            list.addAll(jiangPinEntity.getResult().getContent());
                            baseRvAdapter.bindData(list);
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryJiangPinEntity> call, Throwable t) {
                if (page == requestedPage) {
                    page--;
                }
            }
        });
    }
}
