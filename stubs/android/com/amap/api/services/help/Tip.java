package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's Tip (the served SDK needs AMap's servers): one suggestion for
 * typed text, its district (province, city and district together), address and point.
 */
public class Tip {

    private final String district;
    private final String address;
    private final LatLonPoint point;

    public Tip(String district, String address, LatLonPoint point) {
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
