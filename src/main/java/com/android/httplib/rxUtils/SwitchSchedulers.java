package com.android.httplib.rxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io线程请求，主线程回调
 */
public class SwitchSchedulers {

    private static final ObservableTransformer<Object, Object> SCHEDULERS = new ObservableTransformer<Object, Object>() {
        @Override
        public ObservableSource<Object> apply(Observable<Object> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Raw type on purpose: callers name the detail bean of an HttpResponse stream or the
     * UploadfileResponse itself as T, and both must fit.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer applySchedulers() {
        return SCHEDULERS;
    }
}
