package com.garvirio.mobile.android.ocr;

import android.content.Context;

import java.io.File;

/**
 * Where the OCR camera writes its picture.
 */
public class FileUtil {

    /**
     * The single picture file in the app's files directory; every capture replaces it.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
