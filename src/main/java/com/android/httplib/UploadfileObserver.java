/*
 * Handles one file-upload response the same way BaseObserver handles HttpResponse, but hands the
 * whole UploadfileResponse to onSuccess and reports failures as a code and a message only. A
 * constructor may show a loading dialog, onNext or onError dismisses it, and a result of 0 means
 * success. Failures go through onFailure: code -1 becomes an HttpUiTips alert, and other codes
 * reach disposeEorCode, which starts the login action for session codes and toasts the message on
 * the main thread.
 */
package com.android.httplib;

import android.content.Context;
import android.content.Intent;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.android.httplib.rxUtils.TextConvertUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

/**
 * 文件上传请求的Observer
 */
public abstract class UploadfileObserver implements Observer<UploadfileResponse> {
    private final String TAG = BaseObserver.class.getSimpleName();
    public static final String Thread_Main = "main";


    private final int RESPONSE_CODE_OK =0;
    private final int RESPONSE_FATAL_EOR = -1;
    private int errorCode = -1111;
    private String errorMsg = "未知的错误！";
    private static Gson gson = new Gson();
    private Context mContext;
    private Disposable disposable;

    /**
     * Always shows the loading dialog; the two-argument constructor shows it only when
     * isShowLoading is true.
     */
    public UploadfileObserver(Context context) {
        mContext = context;
        HttpUiTips.showDialog(mContext,null, false);
    }

    public UploadfileObserver(Context context, boolean isShowLoading) {
        mContext = context;
        if (isShowLoading)
            HttpUiTips.showDialog(mContext, null, false);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public final void onNext(UploadfileResponse httpResponse) {
        HttpUiTips.dismissDialog(mContext);
        // Disposing after the first item limits the observer to a single response.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        if (httpResponse.getResult() == RESPONSE_CODE_OK) {
            onSuccess(httpResponse);
        } else {
            //错误code处理
            onFailure(httpResponse.getResult(), httpResponse.getResultNote());
        }


    }

    @Override
    public final void onError(Throwable e) {
        HttpUiTips.dismissDialog(mContext);
        // The specific IOException subclasses are checked before IOException itself, otherwise
        // their messages would never be chosen. A throwable matching none of these types leaves
        // the defaults -1111 and the unknown-error message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            errorMsg = httpException.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -1;
            errorMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) {
            errorCode = -1;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof UnknownHostException) {
            errorCode = -1;
            errorMsg = "无法解析主机，请检查网络连接";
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
        onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onComplete() {

    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(UploadfileResponse response);


    /**
     * 失败的回调
     *
     * @param errCode  错误编码
     * @param errorMsg 错误描述
     */
    @CallSuper
    public void onFailure(int errCode, String errorMsg) {

        // Unlike BaseObserver, code -1 is shown with HttpUiTips.alertTip rather than a toast, and
        // it skips disposeEorCode entirely. Overrides must call super to keep this handling.
        if ((errCode == RESPONSE_FATAL_EOR) && mContext != null) {
            HttpUiTips.alertTip(mContext,errorMsg,errCode);
        } else
            disposeEorCode(errorMsg, errCode);
    }

    /**
     * 错误code处理
     *
     * @param errorMsg 错误提示语
     * @param errCode  错误码
     */
    private final void disposeEorCode(String errorMsg, int errCode) {
        // Codes 101, 112, 123 and 401 share one branch that starts the app.intent.action.LOGIN
        // action without finishing any activities. An HttpException with status 401 from onError
        // also lands here, because its status becomes errorCode.
        switch (errCode) {
            case 101:
                //登录失效
            case 112:
                //token过期
            case 123:
                //已在其它设备登录，请重新登录！
            case 401:
                //这种情况一般是用户在别个设备重新登录后,给出个具体提示。
                if (mContext != null) {
                    Intent intent=new Intent();
                    intent.setAction("app.intent.action.LOGIN");
                    mContext.startActivity(intent);
                }
                break;

        }
        // Every code that reaches this point, session codes included, is also toasted, but only
        // when the current thread is named main. Unlike BaseObserver, there is no cmd filter here.
        if (mContext != null && Thread.currentThread().getName().toString().equals(Thread_Main)) {
            BToast.showToast(mContext.getApplicationContext(), errorMsg);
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
