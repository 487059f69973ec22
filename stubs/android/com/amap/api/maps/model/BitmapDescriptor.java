package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the AMap 3D map SDK's BitmapDescriptor (the served SDK runs no render loop here, see
 * MapView): the picture a marker is drawn with.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
