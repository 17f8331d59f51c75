/*
 * Implements NetCallback with empty methods, so subclasses override only the outcome they need.
 */
package com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

public abstract class RequestCall<T> implements NetCallback<T> {

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onFail(String msg) {
    }
}
