package com.garvirio.mobile.android;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amap.api.maps.model.LatLng;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * 应用入口，保存全局状态
 */
public class MyApplication extends Application {
    public static Context AppContext;
    /**
     * Set by MainActivity: true once a nearby-car query succeeded, false when location failed.
     */
    public static boolean locationErro = false;
    /**
     * 新版本APP是否已下载完成
     */
    public static boolean isDownLoadFinish = false;
    /**
     * 默认地图中心（烟台）
     */
    public static LatLng yantai = new LatLng(37.463822, 121.447935);

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        // The update that AndroidUtils.startDownload queued has finished: MainActivity offers to install it on resume.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (id != -1L && id == SPUtils.getInstance(context, "download_sp").getLong("downloadId", -1L)) {
                    setIsDownLoadFinish(true);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 登录后保存的token，未登录时为空字符串
     */
    public static String getToken() {
        if (AppContext == null) {
            return "";
        }
        // Read each time: login writes it through SPUtils.setLoginResult and logout clears the file.
        return SPUtils.getStringParam(AppContext, "loginResult", "token", "");
    }

    public static void setIsDownLoadFinish(boolean isDownLoadFinish) {
        MyApplication.isDownLoadFinish = isDownLoadFinish;
    }
}
