/*
 * Model base whose getNetClient builds a new HttpClient on every call, typed as the NetClient
 * interface.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit.HttpClient;

public abstract class BaseModel {
    public NetClient getNetClient() {
        return new HttpClient();
    }
}
