/*
 * Fluent contract for HTTP requests. Setters return the client so calls chain, and send reports
 * the outcome to a NetCallback. JSON_TYPE selects a raw JSON body.
 */
package com.obnonia.renmaituanJinguoZhang.car.util.net;

public abstract class NetClient{
    public static final String JSON_TYPE = "json";
    public enum RequestType {
        POST, PUT, GET
    }

    /**
     *  默认是post
     */
    public abstract NetClient setRequestType(RequestType type);

    public abstract NetClient setParamType(String type);

    public abstract NetClient requestApi(String url);

    public abstract NetClient addParams(String jsonString);

    public abstract NetClient addParams(String key , String value);

    public abstract void clearParams();

    public abstract void send(NetCallback netCallback);

}
