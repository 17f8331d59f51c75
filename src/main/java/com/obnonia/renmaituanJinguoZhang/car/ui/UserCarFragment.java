/*
 * Fragment that inflates fragment_user_car and keeps the Context passed to doBusiness. Every other
 * lifecycle hook and the click handler have empty bodies.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;

public class UserCarFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;

    /**
     * The title argument is ignored; each call returns a new, unconfigured fragment.
     */
    public static UserCarFragment getInstance(String title) {
        return new UserCarFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_user_car;
    }
    @Override
    public void initParams(Bundle params) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {}

    @Override
    public void doBusiness(Context mContext) {
        // Stored for later use; nothing in this class reads it yet.
        this.mContext=mContext;
    }

    @Override
    public void loadDataOnce() {}

    @Override
    public void onClick(View view) {}
}
