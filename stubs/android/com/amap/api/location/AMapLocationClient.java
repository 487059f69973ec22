/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the served SDK needs a device and AMap's
 * servers): reports the platform LocationManager's last known fix (GPS provider, then network
 * provider), with city / district / street / address from android.location.Geocoder (the shared
 * PlatformGeocoder) when the option asks for the address. No fix gives error code 13, no
 * permission error code 12. Results go to the listener on the main looper: once, or every
 * interval ms until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlatformGeocoder;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** 功能：取系统最近一次定位（先GPS后网络），需要时用Geocoder查地址 */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(12);
            error.setErrorInfo("缺少定位权限");
            return error;
        }
        if (fix == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(13);
            error.setErrorInfo("定位失败，GPS和网络都没有位置");
            return error;
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            try {
                List<Address> addresses = PlatformGeocoder.get(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setCity(address.getLocality());
                    location.setDistrict(address.getSubLocality());
                    location.setStreet(address.getThoroughfare());
                    location.setAddress(address.getAddressLine(0));
                }
            } catch (IOException e) {
                // 查不到地址时只报位置
            }
        }
        return location;
    }
}
