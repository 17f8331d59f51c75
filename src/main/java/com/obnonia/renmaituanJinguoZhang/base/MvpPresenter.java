/*
 * Generic presenter that keeps a reference to its view and issues HTTP requests through a
 * NetClient. attachView must come first, because it creates the client that every other method
 * uses. Parameters collect on the client through addParams until a send call, which clears them
 * afterwards.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit.HttpClient;

/**
 * MvpPresenter
 * */

public class MvpPresenter<V> {

    public V mvpView;
    private NetClient httpClient;

    public void attachView(V mvpView){
        this.mvpView=mvpView;
        // Each attachView call creates a fresh client, so any parameters added earlier are
        // dropped.
        httpClient = new HttpClient();
    }

    public void sendRequestByPost(String api, NetCallback objHttpResponse) {
        httpClient.requestApi(api)
                .setRequestType(NetClient.RequestType.POST)
                .send(objHttpResponse);
        // Clearing after each send keeps one request's parameters from leaking into the next.
        httpClient.clearParams();
    }

    public void sendRequestByGet(String api, NetCallback callback) {
        httpClient.requestApi(api)
                .setRequestType(NetClient.RequestType.GET)
                .send(callback);
        httpClient.clearParams();
    }

    public void addParams(String k,String v){
        httpClient.addParams(k,v);
    }
    public void addParams(String v){
        // The single-string overload first switches the parameter type to "json", then adds the
        // value.
        setJson("json");
        httpClient.addParams(v);
    }
    public void setJson(String s){
        httpClient.setParamType(s);
    }
}
