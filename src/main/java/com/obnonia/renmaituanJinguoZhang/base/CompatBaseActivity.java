/*
 * Activity base that adapts BaseActivity's lifecycle hooks. initView binds ButterKnife views
 * before calling the subclass's init. doBusiness stores the context in mContext before the
 * no-argument doBusiness runs.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public abstract class CompatBaseActivity extends BaseActivity {
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public abstract void init();

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context ctx) {
        this.mContext = ctx;
        doBusiness();
    }

    public abstract void doBusiness();
}
