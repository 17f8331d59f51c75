/*
 * Contract for a background fetch keyed by a request code and an id, with success and failure
 * callbacks that receive that same code.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ryutil;

public interface OnDataListener {

    /**
     * 获取数据
     */
    Object doInBackground(int requestCode, String id)throws HttpException;

    /**
     * 成功
     */
    void onSuccess(int requestCode, Object result);

    /**
     * 失败
     */
    void onFailure(int requestCode,int state, Object result);
}
