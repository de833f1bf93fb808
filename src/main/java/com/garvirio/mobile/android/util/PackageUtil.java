package com.garvirio.mobile.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描 述：应用包信息
 */
public class PackageUtil {

    /**
     * The installed versionName of this app, or "" when it cannot be read.
     */
    public static String getPackageVersiion(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
