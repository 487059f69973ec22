package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's Marker (the served SDK runs no render loop here, see MapView):
 * a marker kept by AMap, read back by tests through AMap.getMapScreenMarkers(). Its info window
 * (title and snippet) is a flag, as nothing is drawn.
 */
public class Marker {

    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
