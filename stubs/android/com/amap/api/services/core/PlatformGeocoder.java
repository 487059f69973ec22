package com.amap.api.services.core;

import android.content.Context;
import android.location.Geocoder;

/**
 * Part of the AMap stand-ins (no such class in AMap): the one android.location.Geocoder that the
 * location client, PoiSearch and Inputtips stand-ins ask, as the phone's geocoder. One per
 * application, so a Robolectric test can give it places:
 * shadowOf(PlatformGeocoder.get(app)).setFromLocation(addresses).
 */
public class PlatformGeocoder {

    private static Context appContext;
    private static Geocoder geocoder;

    public static synchronized Geocoder get(Context context) {
        if (geocoder == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            geocoder = new Geocoder(appContext);
        }
        return geocoder;
    }
}
