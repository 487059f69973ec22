/*
 * Asks AMap for one location fix, with address fields, as soon as it is constructed, and reports
 * the outcome through MyLocationListener. The client is stopped and destroyed on the first
 * callback, so an instance serves one lookup and a new lookup needs a new instance.
 */
package com.alsavo.user.home.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 功能：单次定位。创建即开始定位，结果回调 MyLocationListener 后停止。
 */
public class MyLocationUtil implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private MyLocationListener listener;

    public MyLocationUtil(Context context, MyLocationListener listener) {
        this.listener = listener;
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once mode makes the client deliver a single result; setNeedAddress asks for address
        // fields in the AMapLocation.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        // Started inside the constructor, after the option and the listener are set, so the caller
        // needs no separate start call.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // 只定位一次，拿到结果就停止并释放
        locationClient.stopLocation();
        // The client is destroyed before the listener runs, so the listener cannot reuse it.
        locationClient.onDestroy();
        // Success requires a non-null location with error code 0; any other code, or null, goes to
        // error(), which carries no detail.
        if (location != null && location.getErrorCode() == 0) {
            listener.sussessLocation(location.getLatitude(), location.getLongitude(), location);
        } else {
            listener.error();
        }
    }

    /**
     * 定位结果回调
     */
    public interface MyLocationListener {
        /**
         * 定位成功
         */
        void sussessLocation(double lat, double lon, AMapLocation location);

        /**
         * 定位失败
         */
        void error();
    }
}
