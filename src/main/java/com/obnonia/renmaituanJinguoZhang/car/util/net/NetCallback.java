/*
 * Receives either a typed result or a failure message from a request.
 */
package com.obnonia.renmaituanJinguoZhang.car.util.net;

public interface NetCallback<T> {
    void onSuccess(T result);
    void onFail(String msg);
}
