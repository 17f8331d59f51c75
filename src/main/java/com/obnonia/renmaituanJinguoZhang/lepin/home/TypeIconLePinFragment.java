/*
 * Shows a four-column grid of menu icons with titles. Tapping an icon image opens a screen chosen
 * by that entry's menu type. initView creates the adapter and attaches it. refreshCZSP replaces
 * the entries and redraws the grid, so it must come after initView.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeMenuEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;

import java.util.List;

public class TypeIconLePinFragment extends BaseFragment {

    /**
     * Package-private and assigned only in initView.
     */
    RecyclerView soldRecycle;

    private BaseRvAdapter lepin_baseRvAdapter;
    private LinearLayoutManager lepin_lmg;

    public static TypeIconLePinFragment getInstance(){
        return new TypeIconLePinFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_typeicon;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        soldRecycle = (RecyclerView) findViewById(R.id.sold_recycle);
        // 创建布局管理
        lepin_lmg = new GridLayoutManager(getActivity(), 4);
        soldRecycle.setLayoutManager(lepin_lmg);
        // Has to come before setAdapter, since this is where the adapter is created.
        initRvItemData();
        soldRecycle.setAdapter(lepin_baseRvAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Passes the full menu list to the adapter through bindData and redraws all cells. Calling it
     * before initView fails on a null adapter.
     */
    public void refreshCZSP(List<HomeMenuEntity> pagemenu) {
        lepin_baseRvAdapter.bindData(pagemenu);
        lepin_baseRvAdapter.notifyDataSetChanged();
    }

    private void initRvItemData() {
        lepin_baseRvAdapter = new BaseRvAdapter<HomeMenuEntity>(MyApplication.getContext(), R.layout.fragment_lepin_typeicon_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final HomeMenuEntity homeMenuEntity, int position) {
                holder.setGlideImgResource(R.id.lp_type_img, homeMenuEntity.getIcon());
                holder.setTvText(R.id.lp_type_name, homeMenuEntity.getTitle());
                // Only the image listens for taps, so tapping the title or the rest of the cell
                // opens nothing.
                holder.setOnClickListener(R.id.lp_type_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when the network check passes. Otherwise the tap
                        // is ignored.
                        if(ToolNetwork.checkNetwork()){
                            // equals is called on the literal, so a null menu type falls through
                            // to the last branch. "ALL" opens the category screen, and "COUPON"
                            // opens the voucher screen. Any other type, such as "FOOD", opens
                            // LePinDigitalActivity with the entry's code, title and category image
                            // URL.
                            if ("ALL".equals(homeMenuEntity.getMenuType())) {
                                LePinCategoryActivity.start(getActivity());
                            } else if ("COUPON".equals(homeMenuEntity.getMenuType())) {
                                ReceiverVoucherActivity.start(getActivity());
                            } else {
                                LePinDigitalActivity.start(getActivity(), homeMenuEntity.getCode(), homeMenuEntity.getTitle(), homeMenuEntity.getCategoryAdvertisementImgUrl());
                            }
                        }

                    }
                });
            }
        };
    }
}
