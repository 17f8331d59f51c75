/*
 * Fragment lifecycle contract that adds a title supplier and a load-once data hook to the layout,
 * view setup and business steps.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseFragment extends IBaseConstant {

    void initParams(Bundle params);

    int bindLayout();

    View bindView();

    void initView(View view, Bundle savedInstanceState);

    void doBusiness(Context mContext);

    String initTitle();

    void loadDataOnce();
}
