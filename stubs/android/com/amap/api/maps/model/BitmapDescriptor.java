package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's BitmapDescriptor (the served SDK runs no render loop here, see
 * MapView): the picture a marker would be drawn with.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
