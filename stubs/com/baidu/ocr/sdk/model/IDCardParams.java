package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's IDCardParams: the picture and options of an ID card
 * recognition request. Recognition is not available here, so they are not kept.
 */
public class IDCardParams {

    public void setImageFile(File imageFile) {
    }

    /** "front" or "back". */
    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
