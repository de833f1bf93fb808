/*
 * Launches an external map app to show a route, either Baidu Map or Amap. Installation is checked
 * by scanning the installed packages by name. launchNaviBySomeWay is the dispatcher: it takes
 * coordinates that its own comment calls gcj02 plus an app id, converts them to bd09 for Baidu,
 * and delegates to the matching launcher. Each launcher builds a URI with the place names encoded
 * and starts it as an intent. radioDialog builds a single-choice list dialog.
 */
package com.garvirio.mobile.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.app.util.LocationConvert;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NavUtils {

    // 百度服务的包名
    public static final String APP_BAIDU_MAP = "com.baidu.BaiduMap";
    // 高德服务的包名
    public static final String APP_AMAP = "com.autonavi.minimap";

    /**
     * These ids are the switch cases in launchNaviBySomeWay; AMAP_NAVI_ID evaluates to 2.
     */
    public static final int BAIDU_NAVI_ID = 1;
    public static final int AMAP_NAVI_ID = BAIDU_NAVI_ID + 1;

    /**
     * 根据包名判断是否安装该app
     *
     * @param context
     * @param name app包名
     * @return
     */
    public static boolean hasApp(Context context, String name) {
        // Scans the installed packages linearly and stops at the first exact name match. It
        // returns false when the list is null or contains no match.
        boolean isInstalled = false;
        PackageManager manager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageList = manager.getInstalledPackages(0);
        if (packageList != null) {
            for (int i = 0; i < packageList.size(); i++) {
                PackageInfo packageInfo = packageList.get(i);
                if (packageInfo.packageName.equals(name)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * @param context
     * @param packageName (判断是否安装的app包名)
     * @return true 安装 false 未安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Gives the same result as hasApp, but collects every package name first and then calls
        // contains, so it always walks the full list.
        final PackageManager packageManager = context.getPackageManager();
        //获取手机安装所有app的包名信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 高德导航
     *
     * @param activity 当前上下文
     * @param slat  开始纬度
     * @param slng  开始经度
     * @param sname 开始地点名称
     * @param dlat  结束纬度
     * @param dlng  结束经度
     * @param dname 结束地点名称
     */
    public static void launchAmapApp(Activity activity, double slat, double slng, String sname, double dlat, double dlng, String dname) {
        final String BGVIS2 = "BGVIS2";
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sid=BGVIS1");
        stringBuffer.append("&slat=").append(slat).append("&slon=").append(slng);
        // Place names are passed through Uri.encode so that spaces or '&' cannot break the query.
        // Coordinates are appended as plain double strings.
        stringBuffer.append("&sname=").append(android.net.Uri.encode(sname));
        stringBuffer.append("&did=").append(BGVIS2)
                .append("&dlat=").append(dlat).append("&dlon=").append(dlng);
        stringBuffer.append("&dname=").append(android.net.Uri.encode(dname));
        stringBuffer.append("&dev=").append(0).append("&t=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(stringBuffer.toString()));

        // setPackage restricts the intent to the Amap app, so startActivity throws if that app
        // cannot handle it. Nothing here catches the exception; launchNaviBySomeWay checks hasApp
        // before calling this method.
        intent.setPackage("com.autonavi.minimap");

        activity.startActivity(intent);

    }

    public static void launchBaiduAppNavi(Activity activity, double startLat, double startLng, double endLat, double endLng, String startName, String endName) {
        // The start check uses OR, so a single zero coordinate counts as having no fix. The
        // destination check uses AND, so only (0, 0) is rejected: for example, a destination of
        // (0, 116.4) is accepted, but the same start is refused.
        if (startLat == 0 || startLng == 0) {
            Toast.makeText(activity, "无法定位当前位置,请稍候再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endLat == 0 && endLng == 0) {
            Toast.makeText(activity, "找不到目的地没有车辆停放地点，无法完成导航。", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isAvilible(activity, NavUtils.APP_BAIDU_MAP)) {
            Intent i1;
            try {
                // Intent.getIntent parses an intent: URI, where the #Intent;...;end fragment sets
                // the bdapp scheme and the target package. Names are encoded so that '|' and '&'
                // inside them do not split the parameters.
                i1 = Intent.getIntent("intent://map/direction?origin=latlng:" + startLat + "," + startLng + "|name:"
                        + android.net.Uri.encode(startName) + "&destination=latlng:" + endLat + "," + endLng + "|name:" + android.net.Uri.encode(endName)
                        + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                activity.startActivity(i1);

            } catch (URISyntaxException e1) {
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(activity, "您尚未安装百度地图app或app版本过低，点击确认安装？", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "您尚未安装百度地图app或app版本过低，点击确认安装？",Toast.LENGTH_SHORT).show();
        }

    }

    public static void launchNaviBySomeWay(Activity activity, double currentLatitude, double currentLongitude,
                                      double desLatitude, double desLongitude,String startName, String endName,int NAVI_ID) {
        // Only a destination of exactly (0, 0) is rejected here; the toast uses the application
        // context rather than the activity.
        if (desLatitude == 0 && desLongitude == 0) {
            Toast.makeText(MyApplication.AppContext, "没有车辆停放地点，无法导航", Toast.LENGTH_SHORT).show();
            return;
        }
        // An id other than BAIDU_NAVI_ID or AMAP_NAVI_ID does nothing. If the chosen app is
        // missing, the method also returns silently, with no toast.
        switch (NAVI_ID) {
            case BAIDU_NAVI_ID:
                if (hasApp(activity, APP_BAIDU_MAP)) {
                    // 百度地图使用bd09坐标，需由gcj02转换
                    LocationConvert.GeoPoint start = LocationConvert.gcj02ToBd09(new LocationConvert.GeoPoint(currentLatitude,currentLongitude));
                    LocationConvert.GeoPoint dest = LocationConvert.gcj02ToBd09(new LocationConvert.GeoPoint(desLatitude,desLongitude));
                    // launchBaiduAppNavi checks the start point and installation again, so a
                    // converted start coordinate of 0 still produces its own toast.
                    NavUtils.launchBaiduAppNavi(activity,start.lat, start.lng,
                            dest.lat,  dest.lng, startName, endName);
                }
                break;
            case AMAP_NAVI_ID:
                if (hasApp(activity, APP_AMAP)) {
                    // Amap receives the input coordinates unconverted.
                    NavUtils.launchAmapApp(activity,currentLatitude,  currentLongitude,  startName,
                            desLatitude,  desLongitude,  endName);
                }
                break;

        }

    }

    /**
     * Passing -1 as the checked item leaves no option preselected, and the listener receives the
     * index that was tapped. The dialog is returned without being shown, so the caller must call
     * show().
     */
    static public Dialog radioDialog(Context context,String title,String[] appNames, DialogInterface.OnClickListener listener){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setSingleChoiceItems(appNames,-1, listener);
        return builder.create();
    }

}
