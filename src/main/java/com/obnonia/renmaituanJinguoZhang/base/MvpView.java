package com.obnonia.renmaituanJinguoZhang.base;

/**
 * MvpView
 */

public interface MvpView {
    // 视图显示
    void showLoading(String ... title); // 加载 是否显示标
    /**
     * Closes the dialog opened by showLoading.
     */
    void dismissfxLoading(); // 加载
    void requestError(String resultBean);
}
