/*
 * Retrofit-backed NetClient. The builder methods store the URL, request type, parameter type and
 * parameters in fields, and send turns them into a NetWorkService call chosen by request type,
 * then enqueues it and passes the outcome to the NetCallback. State persists across sends, so
 * parameters pile up until they are cleared.
 */
package com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpClient extends NetClient {

    private String url;

    /**
     * Shared by both addParams overloads; a raw JSON string is kept under JSON_KEY.
     */
    private Map<String , Object>params = new HashMap<>();

    private static final String JSON_KEY = "jsonKey";
    private String paramType;
    /**
     * Built once per instance from ConstantUtil.TOKEN, so a token changed after construction is
     * not picked up.
     */
    private String token = "Bearer " + ConstantUtil.TOKEN;
    private int SUCCESS_CODE = 200;
    private RequestType requestType = RequestType.POST;

    public HttpClient(){

    }

    public HttpClient(String url) {
        this.url = url;
    }

    @Override
    public NetClient setRequestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    @Override
    public NetClient setParamType(String type) {
        this.paramType = type;
        return this;
    }

    @Override
    public NetClient requestApi(String api) {
        this.url = api;
        return this;
    }
    @Override
    public NetClient addParams(String param) {
        // Clears the map first so that it holds only the JSON string. A JSON-type POST sends only
        // this entry, even if key-value pairs are added afterwards.
        params.clear();
        params.put(JSON_KEY,param);
        return this;
    }

    @Override
    public NetClient addParams(String key, String value) {
        params.put(key,value);
        return this;
    }

    public void clearParams(){
        params.clear();
    }

    @Override
    public void send(final NetCallback netCallback) {

        // The switch sets the call for every enum value; a null requestType throws
        // NullPointerException at the switch.
        Call<String> call = null;

        NetWorkService service = DataEngine.getServiceApiByClass(NetWorkService.class);

        switch (requestType){
            case POST:
                // JSON mode affects only POST; GET and PUT always send the map.
                if(JSON_TYPE.equals(paramType)){
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),(String)params.get(JSON_KEY));
                    call = service.requestPost(url,body,token);
                }else {
                    call = service.requestPost(url,params,token);
                }
                break;
            case GET:
                // GET sends the token only when ISLOGIN is set, whereas POST and PUT always send
                // it.
                if (ConstantUtil.ISLOGIN){
                    call = service.requestGet(url,params,token);
                }else {
                    call = service.requestGet(url,params);
                }
                break;
            case PUT:
                call = service.requestPut(url,params,token);
                break;
        }
        if(call!=null){
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only exactly 200 counts as success. Other codes, including other 2xx values
                    // such as 204, go to onFail with the response message.
                    if (response.code() == SUCCESS_CODE){

                        String responseStr = response.body();
                        // A 200 response with an empty body is also reported as a failure.
                        if (!StringUtils.isEmptyString(responseStr)){
                            netCallback.onSuccess(responseStr);
                        }else{
                            netCallback.onFail(response.message());
                        }
                    }else{
                        netCallback.onFail(response.message());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network and conversion errors pass the throwable's message, which may be
                    // null.
                    netCallback.onFail(t.getMessage());
                }
            });
        }

    }

}
