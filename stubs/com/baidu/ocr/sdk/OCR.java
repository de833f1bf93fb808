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
 * here: initAccessToken hands over a local token on the main thread, so the app can go on to the
 * camera, and every recognition call reports an OCRError on the main thread, so the user types
 * the card's fields by hand.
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
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken()));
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
