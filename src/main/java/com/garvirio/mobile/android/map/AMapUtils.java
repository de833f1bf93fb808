/*
 * Computes the great-circle distance in metres between two points, each given as longitude then
 * latitude, using the haversine formula on a sphere of radius 6378137 m.
 */
package com.garvirio.mobile.android.map;

/**
 * 高德地图工具类
 */
public class AMapUtils {
    /**
     * 根据两点经纬度坐标计算两点间距离（米）
     */
    public static double calculateDistance(double longititude1, double latitude1, double longititude2, double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;// 两点纬度之差
        double b = rad(longititude1) - rad(longititude2); // 经度之差

        // Central angle in radians; for two points 1° apart in latitude on one meridian, s =
        // 0.017453 rad ≈ 111 319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2)
                * Math.pow(Math.sin(b / 2), 2)));// 计算两点距离的公式
        s = s * 6378137.0;// 弧长乘地球半径（半径为米）

        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
