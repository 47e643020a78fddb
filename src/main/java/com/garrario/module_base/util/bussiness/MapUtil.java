/*
 * Hands a location to external map apps: one helper checks whether a package is installed, and the
 * others build a URI and start an activity for it, one of them converting the coordinates first.
 */
package com.garrario.module_base.util.bussiness;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.garrario.module_base.util.pure.GPSUtil;

public class MapUtil {

    /**
     * Package names meant for checkMapAppsIsExist.
     */
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";
    public static final String GAODE_PKG = "com.autonavi.minimap";

    // 校验是否安装地图App
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only basic info. For an absent package the call throws, and the
            // catch leaves packageInfo null, so any failure reads as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // 抛出找不到的异常，说明该程序未安装
            e.printStackTrace();
        }
        // 如果没有安装的话，packageInfo应该为null
        return packageInfo != null;
    }


    // 百度地图
    public static void openBaidu(Context mContext, double slat, double slon) {
        Intent intent = new Intent();
        // 将GCJ-02坐标转为百度坐标
        double[] BaiduLatLon = GPSUtil.gcj02_To_Bd09(slat, slon);
        // Element 0 and element 1 of the converted array are joined with a comma into the location
        // parameter.
        intent.setData(Uri.parse("baidumap://map/geocoder?location=" + BaiduLatLon[0]
                + "," + BaiduLatLon[1]));
        // No package is set, so the system chooses whichever app handles the baidumap scheme; if
        // none does, startActivity throws ActivityNotFoundException.
        mContext.startActivity(intent); //启动调用
    }

    // 高德地图
    public static void openGaoDe(Context mContext, double slat, double slon, String sname) {
        // Despite the "s" prefix, slat, slon and sname fill the destination fields dlat, dlon and
        // dname. The start fields are left empty. sname is URL encoded before it is appended.
        StringBuilder stringBuilder = new StringBuilder()
                .append("amapuri://route/plan/?sid=&sname=&did=&dlat=")
                .append(slat)
                .append("&dlon=")
                .append(slon)
                .append("&dname=")
                .append(Uri.encode(sname))
                .append("&dev=0&t=0");

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.
                parse(stringBuilder.toString()));

        // Same value as GAODE_PKG, so only that app can receive the intent; if it is absent,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");

        mContext.startActivity(intent);
    }

}
