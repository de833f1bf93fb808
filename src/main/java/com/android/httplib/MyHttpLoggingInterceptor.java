/*
 * Wraps OkHttp's HttpLoggingInterceptor so its lines go to Logcat at debug level under the okhttp
 * tag. intercept hands every call straight to the delegate. setLevel maps the one local Level
 * constant onto the library's level, and until it is called the delegate keeps its own default.
 */
package com.android.httplib;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志拦截器，输出到Log的okhttp标签
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        BODY(HttpLoggingInterceptor.Level.BODY);

        private final HttpLoggingInterceptor.Level level;

        Level(HttpLoggingInterceptor.Level level) {
            this.level = level;
        }
    }

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("okhttp", message);
        }
    });

    public MyHttpLoggingInterceptor setLevel(Level level) {
        delegate.setLevel(level.level);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
