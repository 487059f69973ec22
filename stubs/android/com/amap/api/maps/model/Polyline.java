package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's Polyline (the served SDK runs no render loop here, see
 * MapView): what AMap.addPolyline hands back; nothing draws it.
 */
public class Polyline {
}
