/*
 * Retrofit service with one form-encoded POST that sends a store code and returns a call yielding
 * StoreGoodsInfoEntity.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreGoodsInfoEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {


    @FormUrlEncoded
    @POST("mall/api/store/initStoreInfos")
    Call<StoreGoodsInfoEntity> initStoreInfo(@Field("storeCode") String storeCode);

}
