package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap 3D map SDK's LocationSource (the served SDK runs no render loop here, see
 * MapView): whoever supplies "my location" to the map. The map hands it a listener in activate
 * and takes it back in deactivate.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
