package com.talbedor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talbedor.app.GApp;

/**
 * Map helpers: the city code of a location (AMap reverse geocoding, stored as SpUtil
 * "city_code"), and routes to a place in the Baidu, AMap (GaoDe) or Tencent map app.
 */
public class AMapUtil {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * Looks up the city of (la, lo) and stores its code as "city_code" when AMap answers; on any
     * failure the stored code stays as it was.
     */
    public static void getCityCode(String la, String lo) {
        final Context context = GApp.getAppContext();
        if (context == null) {
            return;
        }
        try {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(la), Double.parseDouble(lo));
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                        String cityCode = result.getRegeocodeAddress().getCityCode();
                        if (cityCode != null && cityCode.length() > 0) {
                            SpUtil.putString(context, "city_code", cityCode);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        } catch (Exception e) {
            LogUtils.e("AMapUtil", "getCityCode: " + e);
        }
    }

    public static void openBaiduMap(Context context, double latitude, double longitude, String name) {
        String uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(String.valueOf(name)) + "&coord_type=gcj02&mode=driving";
        open(context, BAIDU_PACKAGE, uri, "百度地图");
    }

    public static void openGaoDeMap(Context context, double latitude, double longitude, String name) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(String.valueOf(name))
                + "&dev=0&t=0";
        open(context, GAODE_PACKAGE, uri, "高德地图");
    }

    public static void openTencent(Context context, double latitude, double longitude, String name) {
        String uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(String.valueOf(name))
                + "&tocoord=" + latitude + "," + longitude + "&referer=" + context.getPackageName();
        open(context, TENCENT_PACKAGE, uri, "腾讯地图");
    }

    private static void open(Context context, String packageName, String uri, String appName) {
        if (!isInstalled(context, packageName)) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
