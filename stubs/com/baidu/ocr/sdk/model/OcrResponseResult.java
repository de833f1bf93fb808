package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's OcrResponseResult: the service's JSON answer. The service
 * can't be reached here, so none is ever filled.
 */
public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
