/*
 * Stand-in for the AMap 3D map SDK's AMap (the served SDK runs no render loop here, so its camera
 * never moves and its camera listeners never fire): keeps the camera and markers in memory; lines,
 * styles and layers are not drawn. Every camera move tells the camera listener onCameraChange at
 * once and onCameraChangeFinish once the main looper comes round (moves in one go give one finish,
 * as a settled map would). The first fix from the location source moves the camera onto it.
 * Tests read getCameraPosition() and getMapScreenMarkers().
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** 功能：没有定位时地图的初始中心（北京）和缩放级别 */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.90923, 116.397428);
    private static final float DEFAULT_ZOOM = 10;

    private CameraPosition cameraPosition = new CameraPosition(DEFAULT_TARGET, DEFAULT_ZOOM);
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private boolean located;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cameraChangeFinish = new Runnable() {
        @Override
        public void run() {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        }
    };

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            // 第一次定位把地图移到当前位置
            if (!located) {
                located = true;
                setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
            }
        }
    };

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(cameraPosition));
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        handler.removeCallbacks(cameraChangeFinish);
        handler.post(cameraChangeFinish);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** 功能：地图上的所有标记 */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** 功能：没有绘制，线不必保存 */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    /** 功能：显示我的位置且有定位源时启用定位源，否则停用 */
    private void updateLocationSource() {
        boolean want = myLocationEnabled && locationSource != null;
        if (want && !sourceActive) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        } else if (!want && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /** 功能：没有绘制，样式、图层类型和路况无事可做 */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    /** 功能：地图销毁时停用定位源并放弃未发出的通知 */
    void destroy() {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
        handler.removeCallbacks(cameraChangeFinish);
        cameraChangeListener = null;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
