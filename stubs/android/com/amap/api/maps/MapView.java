package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap 3D map SDK's MapView (the served SDK runs no render loop here, so its map
 * never settles and its listeners never fire): an empty FrameLayout holding one in-memory AMap.
 * The saved state keeps the camera, so a recreated screen comes back to the same view.
 */
public class MapView extends FrameLayout {

    private static final String KEY_LAT = "amap_camera_lat";
    private static final String KEY_LNG = "amap_camera_lng";
    private static final String KEY_ZOOM = "amap_camera_zoom";

    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            map.moveCamera(new CameraUpdate(new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LAT, map.getCameraPosition().target.latitude);
        outState.putDouble(KEY_LNG, map.getCameraPosition().target.longitude);
        outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
    }

    /** 功能：没有绘制循环，无事可做 */
    public void onResume() {
    }

    /** 功能：没有绘制循环，无事可做 */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
