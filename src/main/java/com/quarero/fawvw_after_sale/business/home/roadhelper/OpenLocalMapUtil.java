/*
 * Builds the URI strings that open driving navigation in the Baidu or Gaode map apps, converts
 * Baidu coordinates to Gaode ones, and formats a duration in seconds for display.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

/**
 * 调起本机百度地图、高德地图导航所用的 URI 与坐标换算。
 */
public class OpenLocalMapUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度地图驾车导航 URI（intent 形式，交给 Intent.parseUri）
     */
    public static String getBaiduMapUri(String originLat, String originLng, String originName,
                                        String destLat, String destLng, String destName,
                                        String city, String src) {
        return "intent://map/direction?origin=latlng:" + originLat + "," + originLng
                + "|name:" + originName
                + "&destination=latlng:" + destLat + "," + destLng + "|name:" + destName
                + "&mode=driving&region=" + city + "&src=" + src
                + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
    }

    /**
     * 高德地图导航 URI，坐标为高德（GCJ-02）坐标
     */
    public static String getGdMapUri(String appName, String destName, String lat, String lng) {
        return "androidamap://navi?sourceApplication=" + appName + "&poiname=" + destName
                + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
    }

    /**
     * 百度（BD-09）坐标转高德（GCJ-02）坐标，返回 {纬度, 经度}
     */
    public static double[] bdToGaoDe(double bdLng, double bdLat) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Shifts the point, moves to polar form with small sine and cosine corrections using X_PI,
        // then takes the sine part as latitude and the cosine part as longitude. So index 0 is
        // latitude, even though longitude is the first argument.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * 秒数转成“x小时y分钟”，不足一分钟按一分钟计
     */
    public static String secondToTime(int seconds) {
        // Adding 59 before dividing rounds up to whole minutes. For example, 3661 s gives 62
        // minutes, which prints as 1小时2分钟; any value from 1 to 60 s gives 1分钟; 0 gives 0分钟.
        int minutes = (seconds + 59) / 60;
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (hour > 0) {
            return hour + "小时" + minute + "分钟";
        }
        return minute + "分钟";
    }
}
