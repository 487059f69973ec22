package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's CameraPosition (the served SDK runs no render loop here, see
 * MapView): where the map looks, its centre and zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
