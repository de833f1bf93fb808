package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's IDCardResult: the fields read from an ID card. The service
 * can't be reached here, so none is ever filled.
 */
public class IDCardResult {
    private String idNumber;
    private String name;

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }
}
