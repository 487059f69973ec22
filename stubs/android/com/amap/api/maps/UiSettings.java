package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's UiSettings (the served SDK runs no render loop here, see
 * MapView): which of the map's own buttons show; this map draws no controls.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
