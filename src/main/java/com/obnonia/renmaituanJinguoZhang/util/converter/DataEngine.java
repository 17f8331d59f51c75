/*
 * Lazily builds one shared Retrofit instance on an OkHttp client (15 s connect, 30 s read and
 * write timeouts) and creates service interfaces from it. Callers pass an API interface to
 * getServiceApiByClass and get a proxy whose calls go to the common base URL.
 */
package com.obnonia.renmaituanJinguoZhang.util.converter;

import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend at ConstantUtil.getUrl(). Answers declared as String
 * are handed over as the raw body text; all other bodies go through Gson. The client is made once, so a changed server setting takes effect after a restart.
 */
public class DataEngine {

    private static Retrofit retrofit;

    /**
     * synchronized so that two threads calling at once cannot each build a client; the first build
     * is kept for the life of the process.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ConstantUtil.getUrl())
                    .client(client)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T getServiceApiByClass(Class<T> service) {
        return getRetrofit().create(service);
    }

    /** Reads a String answer as the body text as it is. */
    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory, which is Gson.
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        // Closing in finally releases the response even when reading the body
                        // fails.
                        value.close();
                    }
                }
            };
        }
    }
}
