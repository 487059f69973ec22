/*
 * Shows a route on an AMap map: the saved user position and a destination taken from the intent
 * are joined by a straight red line, with a start marker and an end marker. showLine runs once,
 * from onCreate, after the map object is fetched; nothing is redrawn on resume. The MapView gets
 * its own create, resume, pause and destroy calls next to the activity's, so the map follows the
 * screen's lifecycle.
 */
package com.alsavo.user.home.ui.index;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：查看路线，extras lat、lng（酒店位置）；起点为保存的用户位置
 */
public class LookLineAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mapview)
    MapView mapview;
    private AMap aMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept after super.onCreate, so the bound mapview field is read only after the base
        // activity's setup, and before getMap, which needs the MapView already created.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapview.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大和缩小按钮
        showLine();
    }

    @Override
    public int getLayoutId() {
        return R.layout.look_line_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "查看路线");
    }

    @Override
    public void requestData() {

    }

    /**
     * 起点：用户位置；终点：酒店位置；两点之间画线，地图移到酒店
     */
    private void showLine() {
        // The start comes from UserManger and the end from the "lat" and "lng" string extras. All
        // four values are text, so a null or non-numeric one makes Double.parseDouble throw inside
        // onCreate.
        LatLng start = new LatLng(Double.parseDouble(UserManger.getBaiDuLat()), Double.parseDouble(UserManger.getBaiDuLon()));
        LatLng end = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")), Double.parseDouble(getIntent().getStringExtra("lng")));

        // Two separate camera moves: first centre on the destination, then zoom to level 14. The
        // start point is not used for framing, so it can lie off screen when the two points are
        // far apart.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(end));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));

        List<LatLng> latlngs = new ArrayList<>();
        latlngs.add(start);
        latlngs.add(end);
        // Only the two end points are given, so the line is straight with width 5; no road route
        // is asked for.
        aMap.addPolyline(new PolylineOptions().addAll(latlngs).width(5).color(Color.RED));

        MarkerOptions startOption = new MarkerOptions();
        startOption.position(start);
        // Each icon is decoded from resources again on every call; setFlat lays the marker on the
        // map surface.
        startOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.imgv_deliverly_start)));
        startOption.setFlat(true);
        aMap.addMarker(startOption);

        MarkerOptions endOption = new MarkerOptions();
        endOption.position(end);
        endOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.imgv_delivery_end)));
        endOption.setFlat(true);
        aMap.addMarker(endOption);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the base activity's own teardown runs.
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity does.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }
}
