/*
 * A fragment that inflates the same fragment_driver_car layout as DriverCarActivity but binds no
 * views and wires no behaviour; its only state is the context stored when the base class calls
 * doBusiness.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;

public class DriverCarFragment extends BaseFragment {
    private Context mContext;
    public static DriverCarFragment getInstance(String title) {
        return new DriverCarFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_driver_car;
    }

    @Override
    public void initView(View view,Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void loadDataOnce() {

    }
}
