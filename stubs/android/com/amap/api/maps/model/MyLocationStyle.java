package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's MyLocationStyle (the served SDK runs no render loop here, see
 * MapView): the look of the "my location" dot; the app only passes the default one.
 */
public class MyLocationStyle {
}
