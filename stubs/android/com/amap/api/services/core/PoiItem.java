package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's PoiItem (the served SDK needs AMap's servers): one place found
 * around a point, its name, its district and where it is.
 */
public class PoiItem {

    private final String title;
    private final String adName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String adName, LatLonPoint latLonPoint) {
        this.title = title;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
