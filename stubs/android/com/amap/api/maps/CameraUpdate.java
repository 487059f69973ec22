package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap 3D map SDK's CameraUpdate (the served SDK runs no render loop here, see
 * MapView): one change of the camera, a new centre or a new zoom level, made by
 * CameraUpdateFactory and applied by AMap.moveCamera.
 */
public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** 功能：把这次变化用到 from 上，得到新的相机位置 */
    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
    }
}
