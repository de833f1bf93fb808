package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's OcrRequestParams: the picture a recognition request reads.
 * Recognition is not available here, so it is not kept.
 */
public class OcrRequestParams {

    public void setImageFile(File imageFile) {
    }
}
