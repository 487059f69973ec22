package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's Marker (the served SDK runs no render loop here, see MapView):
 * a marker kept by AMap, read back by tests through AMap.getMapScreenMarkers(). Nothing is drawn,
 * so its info window has nothing to show.
 */
public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
    }
}
