/*
 * Supplies the chase-order layout to BaseFragment and stores the filter given to refreshOrder. Its
 * view setup and business hooks have empty bodies, so storing a new filter loads nothing.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEnum;

public class LotteryOrderZhuiHaoFragment extends BaseFragment {

    private String lotteryType = LotteryOrderEnum.ALL.toString();
    public static LotteryOrderZhuiHaoFragment getInstance(String title) {
        return new LotteryOrderZhuiHaoFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lottery_zhuihao_order;
    }

    @Override
    public void initParams(Bundle params) {

    }

    public void refreshOrder(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
