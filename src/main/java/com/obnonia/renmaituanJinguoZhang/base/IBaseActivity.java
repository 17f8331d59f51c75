/*
 * Lifecycle contract for activities: configure, supply a layout id or view, read parameters, set
 * up views, run business logic with a context, and handle resume and destroy.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseActivity extends IBaseConstant {

    void config(Bundle savedInstanceState);

    int bindLayout();

    View bindView();

    void initParms(Bundle parms);

    void initView(View view, Bundle savedInstanceState);

    void doBusiness(Context mContext);

    void resume();

    void destroy();
}
