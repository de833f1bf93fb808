package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * Stand-in for the Baidu OCR SDK's OCR entry point. The online recognition service can't be had
 * here, so every call reports an OCRError: initAccessToken on a worker thread, as the SDK does,
 * and the recognition calls on the main thread.
 */
public class OCR {
    private static final String NOT_AVAILABLE = "OCR service not available here";
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        Thread worker = new Thread(() -> listener.onError(new OCRError(NOT_AVAILABLE)), "OCR-init");
        // The caller may keep this thread in a Looper, so it must not hold the process open.
        worker.setDaemon(true);
        worker.start();
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        reportError(listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params,
                                        final OnResultListener<OcrResponseResult> listener) {
        reportError(listener);
    }

    private void reportError(final OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(NOT_AVAILABLE)));
    }
}
