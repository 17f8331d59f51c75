/*
 * Shows a vertical list of commodities. Each row has an image, a name, a struck-through original
 * price and a sale price, and tapping a row opens the product detail screen. initView builds the
 * adapter and attaches it to the list. refreshCZSP later replaces the data and redraws the list,
 * so it depends on initView having run first.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;

import java.util.List;

public class SoldLePinFragment extends BaseFragment {

    /**
     * Package-private and assigned only in initView.
     */
    RecyclerView soldRecycle;

    private BaseRvAdapter lepin_baseRvAdapter;
    private LinearLayoutManager lepin_lmg;

    public static SoldLePinFragment getInstance(){
        return new SoldLePinFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_sold;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        soldRecycle = (RecyclerView) findViewById(R.id.sold_recycle);
        // 创建布局管理
        lepin_lmg = new LinearLayoutManager(getActivity());
        soldRecycle.setLayoutManager(lepin_lmg);
        // Must run before setAdapter, because this call is what creates the adapter. Without it,
        // the list would get a null adapter.
        initRvItemData();
        soldRecycle.setAdapter(lepin_baseRvAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Hands the whole list to the adapter through bindData, then redraws every row. A call before
     * initView fails on the still-null adapter.
     */
    public void refreshCZSP(List<HomeModeCommodityEntity> commoditys) {
        lepin_baseRvAdapter.bindData(commoditys);
        lepin_baseRvAdapter.notifyDataSetChanged();
    }

    private void initRvItemData() {
        // The adapter is built with the application context rather than the activity.
        lepin_baseRvAdapter = new BaseRvAdapter<HomeModeCommodityEntity>(MyApplication.getContext(), R.layout.fragment_lepin_bq_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final HomeModeCommodityEntity homeModeCommodityEntity, int position) {
                holder.setGlideImgResource(R.id.sold_img, homeModeCommodityEntity.getCommodityPhoto());
                holder.setTvText(R.id.sold_name, homeModeCommodityEntity.getCommodityName());
                // Both prices are shown as "￥" followed by the entity's price value. A price of
                // 59, for example, shows as "￥59".
                holder.setTvTextSpan(R.id.sold_yprice, "￥"+homeModeCommodityEntity.getCommodityPrice(), 12,16);
                // Set on every bind, because row views are reused and each bind must style the
                // original price again.
                holder.getTextView(R.id.sold_yprice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setTvTextSpan(R.id.sold_money, "￥"+homeModeCommodityEntity.getCommoditySalePrice(), 12,16);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no network the tap does nothing. Otherwise the detail screen opens
                        // for this row's commodity code.
                        if(ToolNetwork.checkNetwork()){
                            LePinProductDetailActivity.start(getActivity(), homeModeCommodityEntity.getCommodityCode());
                        }

                    }
                });
            }
        };
    }
}
