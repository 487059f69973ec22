package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's MarkerOptions (the served SDK runs no render loop here, see
 * MapView): what a marker is made from, handed to AMap.addMarker; its place and title are kept,
 * the rest only draws.
 */
public class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
