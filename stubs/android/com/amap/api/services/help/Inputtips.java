/*
 * Stand-in for the AMap search SDK's Inputtips (the served SDK needs AMap's servers): suggestions
 * for typed text handed on to android.location.Geocoder.getFromLocationName (the shared
 * PlatformGeocoder; places without coordinates are left out). The tips go to the listener on the
 * main looper with code 1000 (ok) or 1804 (Geocoder failed); an empty keyword is refused with
 * AMapException.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** 功能：一次最多给多少条提示 */
    private static final int MAX_RESULTS = 10;

    private final Context context;
    private final InputtipsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Inputtips(Context context, InputtipsListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** 功能：city 为空表示全国，Geocoder 不分城市，所以不用 */
    public void requestInputtips(final String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().length() == 0) {
            throw new AMapException("无效的参数 - 关键字为空");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = PlatformGeocoder.get(context);
                // On API 33 and up the Geocoder answers through a listener; below it
                // getFromLocationName blocks, and since this runnable runs on the main looper the
                // lookup happens on the main thread, whereas AMap's SDK asks its servers off the
                // main thread.
                if (Build.VERSION.SDK_INT >= 33) {
                    geocoder.getFromLocationName(keyword, MAX_RESULTS, new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(List<Address> addresses) {
                            deliver(addresses, 1000);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            deliver(null, 1804);
                        }
                    });
                } else {
                    try {
                        deliver(geocoder.getFromLocationName(keyword, MAX_RESULTS), 1000);
                    } catch (IOException e) {
                        deliver(null, 1804);
                    }
                }
            }
        });
    }

    /** 功能：把地址变成提示，在主线程交给监听者 */
    private void deliver(List<Address> addresses, final int code) {
        final List<Tip> tips = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    tips.add(new Tip(districtOf(address), address.getAddressLine(0),
                            new LatLonPoint(address.getLatitude(), address.getLongitude())));
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, code);
            }
        });
    }

    /** 功能：省、市、区连在一起 */
    private static String districtOf(Address address) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality()}) {
            // 直辖市的省和市同名，只写一次
            if (part != null && !sb.toString().endsWith(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
