/*
 * Lazily builds one shared Retrofit instance on an OkHttp client with logging, retry and timeouts,
 * and creates ApiService implementations from it. It also wraps a JSON string into a request body
 * for those methods. The client, converter, adapter and base URL are fixed on the first
 * getRetrofit call, which getApiService makes itself.
 */
package com.garvirio.mobile.android.http;

import android.util.Log;

import com.android.httplib.MyHttpLoggingInterceptor;
import com.garvirio.mobile.android.util.StringUitl;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {

    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // The app.baseUrl system property is read only on this first call, with a built-in
        // default. Setting the property afterwards has no effect on the cached instance.
        if (retrofit == null) {

            MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor();
            loggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY);

            // A connect attempt fails after 15 seconds and a write after 25 seconds. The 40-second
            // read timeout counts silence between reads, not the total time of the reply.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .writeTimeout(25, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            //创建retrofit对象
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.baseUrl", "http://saasapi.example:8080/app/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static RequestBody getRequestBody(String request) {
        Log.d("okhttp", request);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StringUitl.toURLEncoded(request));
    }

    public static ApiService getApiService() {
        return getRetrofit().create(ApiService.class);
    }
}
