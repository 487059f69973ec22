package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's PolylineOptions (the served SDK runs no render loop here, see
 * MapView): the points, width and colour of a line, handed to AMap.addPolyline, which draws nothing.
 */
public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
