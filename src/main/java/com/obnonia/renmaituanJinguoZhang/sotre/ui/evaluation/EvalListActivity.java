/*
 * Activity that only inflates activity_eval_list. It reads no parameters, does nothing in init,
 * and supplies no presenter, view or injection to the MVP base, so the screen shows only what that
 * layout holds by itself.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.evaluation;

import android.os.Bundle;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;

public class EvalListActivity extends MvpActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_eval_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void init() {

    }

    @Override
    protected MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public MvpView getView() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {

    }
}
