/*
 * Adapts a Retrofit Callback into onSuccess, onFailure(String) and onFinish. On both paths any
 * exception thrown by the subclass hook is caught and printed, and onFinish runs in a finally
 * block, so it runs exactly once per callback.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * retrofit callback 自动释放 监听
 */

public abstract class RMTCallBack<M> implements Callback<M> {


    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        try {
            // The body and status code are passed as received. For a non-2xx response Retrofit's
            // body() is null, so onSuccess must allow for a null body.
            onSuccess(response.body(), response.code());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            onFinish();
        }
    }

    @Override
    public void onFailure(Call<M> call, Throwable e) {
        try {
            e.printStackTrace();
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                String msg = httpException.getMessage();
                // Known status codes replace the exception message. 504 gives a poor-network
                // message, and 502 or 404 give a server-error message, so for example a 404
                // reaches onFailure as the server-error text. Other codes keep the HttpException
                // message.
                if (code == 504) {
                    msg = "网络不给力";
                }
                if (code == 502 || code == 404) {
                    msg = "服务器异常，请稍后再试";
                }
                onFailure(msg);
            } else {
                // Errors that are not HTTP errors pass on their own message, which may be null.
                onFailure(e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            onFinish();
        }
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(M m, int code);

    /**
     * 失败回调
     */
    public abstract void onFailure(String msg);

    /**
     * 完成回调
     */
    public abstract void onFinish();

}
