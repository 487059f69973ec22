package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (the served SDK runs no render loop
 * here, see MapView): a marker icon, which nothing draws.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
