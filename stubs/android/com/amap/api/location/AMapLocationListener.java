package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (the served SDK needs a device and
 * AMap's servers): told each location result, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
