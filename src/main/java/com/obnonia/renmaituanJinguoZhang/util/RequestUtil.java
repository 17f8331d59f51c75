/*
 * Sends a driver car location update asynchronously through the Retrofit service from DataEngine,
 * passing the current token as a Bearer authorization value. If the caller passes its own Retrofit
 * callback, that callback receives the raw outcome and the NetCallback is not touched. Otherwise
 * the NetCallback must be non-null, because it receives either the request body or an error
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.obnonia.renmaituanJinguoZhang.car.entity.RefreshdriverCarEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UpdateLocationReqEntity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestUtil {
	public void refreshServerdriverCar(UpdateLocationReqEntity body, Callback<RefreshdriverCarEntity> tCallback, final NetCallback<UpdateLocationReqEntity> callback) {

		Call<RefreshdriverCarEntity> call;
		// The token is read from ConstantUtil at call time, so it must already be set before this
		// request is made.
		call = DataEngine.getServiceApiByClass(NetWorkService.class).refreshServerdriverCar("Bearer " + ConstantUtil.TOKEN, body);
		if (tCallback != null) {
			call.enqueue(tCallback);
		} else {
			call.enqueue(new Callback<RefreshdriverCarEntity>() {
				@Override
				public void onResponse(Call<RefreshdriverCarEntity> call, Response<RefreshdriverCarEntity> response) {
					// isSuccessful covers HTTP 2xx only. On success the caller gets back the body
					// it sent, not the server's RefreshdriverCarEntity.
					if (response.isSuccessful()) {
						callback.onSuccess(body);
					} else {
						// A non-2xx reply, such as a 401, reports the HTTP reason phrase from
						// response.message().
						callback.onFail(response.message());
					}
				}

				@Override
				public void onFailure(Call<RefreshdriverCarEntity> call, Throwable t) {
					// Network or conversion failures land here, and getMessage may be null.
					callback.onFail(t.getMessage());
				}
			});
		}

	}
}
