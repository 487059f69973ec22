/*
 * Shows one merchant's location on an AMap map. The intent extras give the coordinates plus a name
 * and an address, which become the marker's title and snippet, and the info window opens at once.
 * showPlace runs once, from onCreate, after the map object is fetched, and the MapView gets the
 * activity's create, resume, pause and destroy calls.
 */
package com.alsavo.user.home.ui.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseAty;

/**
 * 功能：商家位置，extras lat、lng、mer_name、address
 */
public class MerAddressAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mapview)
    MapView mapview;
    private AMap aMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapview.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大和缩小按钮
        showPlace();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mer_address_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "商家位置");
    }

    @Override
    public void requestData() {

    }

    /**
     * 在商家的经纬度上放一个标记（标题商家名，内容地址），并把地图移到那里
     */
    private void showPlace() {
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, and a missing or non-numeric "lat"
        // or "lng" string makes parseDouble throw, so callers must pass both as strings.
        LatLng latLng = new LatLng(Double.parseDouble(bundle.getString("lat")), Double.parseDouble(bundle.getString("lng")));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Zoom 16 is closer than the route screen's 14, since only one point has to fit.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));

        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        option.title(bundle.getString("mer_name"));
        option.snippet(bundle.getString("address"));
        Marker marker = aMap.addMarker(option);
        // Opens the name and address bubble without waiting for a tap on the marker.
        marker.showInfoWindow();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }
}
