package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's LatLonPoint (the served SDK needs AMap's servers): a point of
 * a search, a tip or a place.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
