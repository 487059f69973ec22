/*
 * Holds one courier position as latitude and longitude Strings, which callers must parse before
 * placing them on a map.
 */
package com.alsavo.user.home.domain;

/**
 * 配送员位置点
 */
public class DLatLng {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
