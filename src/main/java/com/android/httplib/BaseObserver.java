/*
 * Handles one RxJava response wrapped in HttpResponse. A constructor may show a loading dialog,
 * onNext or onError dismisses it, and the outcome is routed to the subclass's onSuccess or to
 * onFailure. A result code of 0 means success; after onSuccess runs, the detail is re-serialized
 * to JSON, and when it carries a viptask object a reward dialog is chosen by its taskId. Failures,
 * whether server codes or transport exceptions mapped in onError, pass through onFailure, which
 * toasts code -1 directly and sends other codes to disposeEorCode for session-expiry handling and
 * a main-thread toast.
 */
package com.android.httplib;

import android.content.Context;
import android.content.Intent;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.android.httplib.dialog.CommonSucessDialog;
import com.android.httplib.dialog.SignDialog;
import com.android.httplib.rxUtils.TextConvertUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 非单例模式的Observer
 *
 * @param <T>
 */
public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {
    private final String TAG = BaseObserver.class.getSimpleName();
    /**
     * Compared against the current thread's name so that error toasts in disposeEorCode only
     * appear on the thread named "main".
     */
    public static final String Thread_Main = "main";

    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_FATAL_EOR = -1;
    /**
     * These defaults are kept when onError receives a throwable matching none of its types. For
     * example, an Error reaches onFailure with code -1111 and the unknown-error message, which
     * disposeEorCode then toasts.
     */
    private int errorCode = -1111;
    private String errorMsg = "未知的错误！";
    private static Gson gson = new Gson();
    private Context mContext;
    private Disposable disposable;

    /**
     * Always shows the loading dialog with no message. The other constructors show it only when
     * isShowLoading is true, passing message and baseState through to HttpUiTips.
     */
    public BaseObserver(Context context) {
        mContext = context;
        HttpUiTips.showDialog(mContext, null, false);
    }

    public BaseObserver(Context context, boolean isShowLoading) {
        mContext = context;
        if (isShowLoading)
            HttpUiTips.showDialog(mContext, null, false);
    }

    public BaseObserver(Context context, boolean isShowLoading, String message) {
        mContext = context;
        if (isShowLoading)
            HttpUiTips.showDialog(mContext, message, false);
    }

    public BaseObserver(Context context, boolean isShowLoading, String message, boolean baseState) {
        mContext = context;
        if (isShowLoading)
            HttpUiTips.showDialog(mContext, message, baseState);
    }

    public BaseObserver(Context context, boolean isShowLoading, boolean baseState) {
        mContext = context;
        if (isShowLoading)
            HttpUiTips.showDialog(mContext, null, baseState);
    }


    @Override
    public final void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public final void onNext(HttpResponse<T> httpResponse) {
        HttpUiTips.dismissDialog(mContext);
        // Disposing after the first item means the observer takes a single response, and further
        // emissions from upstream are cut off.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        // Any result other than 0 goes to onFailure with the server's code, note, cmd and detail.
        if (httpResponse.getResult() == RESPONSE_CODE_OK) {
            // onSuccess runs before the viptask check, so an exception thrown there skips the
            // dialog.
            onSuccess(httpResponse.getDetail());

            try {
                // Round-trips the typed detail through Gson into org.json so a viptask key can be
                // found without knowing T. A detail that does not serialize to a JSON object makes
                // the JSONObject constructor throw JSONException, which is caught below after
                // onSuccess has already run.
                String bbb=new Gson().toJson(httpResponse.getDetail());
                JSONObject jsonObject = new JSONObject(bbb);
                if (jsonObject.has("viptask")) {
                    if (jsonObject.getJSONObject("viptask") != null) {
                        Gson gson = new Gson();
                        ViptaskBean viptaskBean = gson.fromJson(jsonObject.getJSONObject("viptask").toString(), ViptaskBean.class);
                        // Dialog choice by taskId: updateDailySign shows SignDialog with the coin
                        // and with the tips as its title, and orderConsume shows nothing. Any
                        // other id, queryAd included, shows CommonSucessDialog with taskResult,
                        // coin and tips.
                        if ("updateDailySign".equals(viptaskBean.getTaskId())) {
                            new SignDialog.Builder(mContext).setCoin(viptaskBean.getCoin()).setTitle(viptaskBean.getTips()).create().show();
                        } else if ("orderConsume".equals(viptaskBean.getTaskId())) {
                            // 消费任务不弹窗
                        } else {
                            if ("queryAd".equals(viptaskBean.getTaskId())) {
                                new CommonSucessDialog.Builder(mContext).setTaskResult(viptaskBean.getTaskResult()).setCoin(viptaskBean.getCoin()).setTip(viptaskBean.getTips()).create().show();
                            } else {
                                new CommonSucessDialog.Builder(mContext).setTaskResult(viptaskBean.getTaskResult()).setCoin(viptaskBean.getCoin()).setTip(viptaskBean.getTips()).create().show();
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            //错误code处理
            onFailure(httpResponse.getResult(), httpResponse.getResultNote(), httpResponse.getCmd(), httpResponse.getDetail());
        }


    }

    @Override
    public final void onError(Throwable e) {
        // Transport errors reach onFailure with an empty cmd and a null detail, so the
        // updateDailySign filter in disposeEorCode never hides their toast.
        HttpUiTips.dismissDialog(mContext);
        // Order matters here. SocketTimeoutException, ConnectException, UnknownHostException and
        // UnknownServiceException are all IOExceptions, so they must be tested before the generic
        // IOException branch. An HttpException keeps its HTTP status, e.g. 500, which matches no
        // session case in disposeEorCode and only produces a toast.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            errorMsg = httpException.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -1;
            errorMsg = "系统正在处理中，请稍后再试";
        } else if (e instanceof ConnectException) {
            errorCode = -1;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof UnknownHostException) {
            errorCode = -1;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof UnknownServiceException) {
            errorCode = -1;
            errorMsg = "未知的服务器错误";
        } else if (e instanceof IOException) {
            errorCode = -1;
            errorMsg = "没有网络，请检查网络连接";
        } else if (e instanceof NetworkOnMainThreadException) {
            errorCode = -1;
            errorMsg = "主线程不能网络请求";
        } else if (e instanceof RuntimeException) {
            errorCode = -1;
            errorMsg = "运行时错误";
        }
        //错误code处理
        onFailure(errorCode, errorMsg, "", null);
    }

    @Override
    public final void onComplete() {

    }

    /**
     * 请求成功
     *
     * @param response 服务器返回的数据
     */
    public abstract void onSuccess(T response);


    /**
     * 失败的回调
     *
     * @param httpCode    错误编码
     * @param errorMsg    错误描述
     * @param cmd         请求命令
     * @param httpDetails 返回的数据
     */
    @CallSuper
    public void onFailure(int httpCode, String errorMsg, String cmd, T httpDetails) {

        // Code -1 with a context is toasted at once, without the main-thread check that
        // disposeEorCode applies; any other code goes to disposeEorCode. Overrides must call
        // super, as CallSuper marks, to keep this handling.
        if ((httpCode == RESPONSE_FATAL_EOR) && mContext != null) {
            BToast.showToast(mContext, errorMsg);
        } else
            disposeEorCode(errorMsg, httpCode, cmd);
    }

    /**
     * 错误code处理
     *
     * @param errorMsg 错误提示语
     * @param errCode  错误码
     * @param cmd 请求命令
     */
    private final void disposeEorCode(String errorMsg, int errCode, String cmd) {
        // Codes 101, 112 and 12 fall through to the same branch, and 32 repeats it:
        // finishAllActivity is called on ActivityStack, then the login action is started with
        // from=only. For example, code 112 from onNext opens login and then still reaches the
        // toast check below.
        switch (errCode) {
            case 101:
                //登录失效
            case 112:
                //token过期
            case 12:
                //token错误
                if (mContext != null) {
                    ActivityStack.getActivityManager().finishAllActivity();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.login");
                    intent.putExtra("from", "only");
                    mContext.startActivity(intent);
                }
                break;
            case 32:
                //这种情况一般是用户在别个设备重新登录后,给出个具体提示。
                if (mContext != null) {

                    ActivityStack.getActivityManager().finishAllActivity();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.login");
                    intent.putExtra("from", "only");
                    mContext.startActivity(intent);
                }
                break;

        }
        // The toast is skipped off the main thread and when cmd is updateDailySign. Every code
        // that reaches this method, including unmatched ones such as 404, ends here.
        if (mContext != null && Thread.currentThread().getName().toString().equals(Thread_Main)) {
            if (!"updateDailySign".equals(cmd)) {
                BToast.showToast(mContext.getApplicationContext(), errorMsg);
            }
        }
    }


    /**
     * 未知的错误
     */
    private final void getErrorMsg(HttpException exception) {
        String errorBodyStr = "";
        try {
            errorBodyStr = TextConvertUtils.convertUnicode(exception.response().errorBody().string());
        } catch (IOException ioe) {
            Log.e("errorBodyStr ioe:", ioe.toString());
        }
        try {
            HttpResponse httpResponse = gson.fromJson(errorBodyStr, HttpResponse.class);
            if (httpResponse != null) {
                errorCode = httpResponse.getResult();
                errorMsg = httpResponse.getResultNote();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
