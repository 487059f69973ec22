package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AMap 3D map SDK's MapView (the served SDK runs no render loop here, so its map
 * never settles and its listeners never fire): an empty FrameLayout holding one in-memory AMap.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** 功能：没有绘制循环，无事可做 */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** 功能：没有绘制循环，无事可做 */
    public void onSaveInstanceState(Bundle outState) {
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
