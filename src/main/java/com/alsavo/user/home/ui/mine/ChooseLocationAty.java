/*
 * Lets the user pick a place, either from points of interest around the map center or from a
 * search text box. It returns the place's name, latitude and longitude to the caller as strings
 * via setResult. onCreate sets up the map and a one-shot location request. When a fix arrives, the
 * map shows it through the listener received in activate and zooms to level 14. Each time the
 * camera stops moving, a POI search within 5000 metres of the new center refills the list behind
 * the list adapter. The activity's onResume, onPause, onSaveInstanceState and onDestroy are each
 * forwarded to the MapView.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.NearAddressAdapter;
import com.alsavo.user.home.adapter.SearchAddressAdapter;
import com.alsavo.user.home.ui.BaseAty;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置信息
 */
public class ChooseLocationAty extends BaseAty implements LocationSource, AMap.OnCameraChangeListener, AMapLocationListener {

    @Bind(R.id.mapview)
    MapView mapView;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.auto_tv)
    AutoCompleteTextView autoTv;
    @Bind(R.id.fbtn_search)
    FButton fbtnSearch;
    private AMap aMap;
    private NearAddressAdapter adapter;
    private List<PoiItem> list;
    private SearchAddressAdapter addressAdapter;
    private AMapLocationClientOption mLocationOption;
    /**
     * The map supplies this in activate. onLocationChanged calls it on every successful fix, so
     * activate must run before the first fix arrives.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("谁为空:" + (mapView == null) + "-----" + (savedInstanceState == null));
        // initMap dereferences mapView straight away, so the view must already be bound by the
        // time super.onCreate returns.
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);// 关闭实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Makes this activity the source of the my-location marker. The map then calls activate
        // with the listener that onLocationChanged feeds.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabling my-location after setLocationSource makes the map use this activity, rather
        // than its own locator, for the marker.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(new MyLocationStyle());
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置是否优先GPS定位
        mLocationOption.setGpsFirst(true);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(false);
        mLocationOption.setGpsFirst(true);
        // 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(true);
        // 设置定位间隔
        mLocationOption.setInterval(5000);
        // Asks for a single fix, so the activity receives one location result instead of periodic
        // updates.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // Registered last. From here on, each finished camera move triggers the nearby POI search
        // in onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_location_aty;
    }

    @Override
    public void initData() {
        // The same list instance is given to the nearby adapter, so the POI search callback must
        // refill it in place.
        list = new ArrayList<>();
        adapter = new NearAddressAdapter(this, list, R.layout.choose_address_item);
        listview.setAdapter(adapter);
        // The search box has its own adapter, separate from the nearby list, and its rows are read
        // back through addressAdapter.getItem.
        addressAdapter = new SearchAddressAdapter(this, R.layout.choose_address_item);
        autoTv.setAdapter(addressAdapter);
        autoTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // A search result returns its address as "neighbourhoods", while the nearby rows
                // below return the POI title instead.
                bundle.putString("neighbourhoods", addressAdapter.getItem(position).getAddress());
                // Coordinates are turned into strings by concatenating them with an empty string,
                // so the caller must parse "lat" and "lng" back into numbers.
                bundle.putString("lat", addressAdapter.getItem(position).getPoint().getLatitude() + "");
                bundle.putString("lng", addressAdapter.getItem(position).getPoint().getLongitude() + "");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position is read straight from the nearby adapter, whose rows come from the
                // most recent POI search.
                bundle.putString("neighbourhoods", adapter.getItem(position).getTitle());
                bundle.putString("lat", adapter.getItem(position).getLatLonPoint().getLatitude() + "");
                bundle.putString("lng", adapter.getItem(position).getLatLonPoint().getLongitude() + "");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {


    }

    @Override
    protected void onDestroy() {
        // The map and the location client are released before super.onDestroy runs.
        mapView.onDestroy();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get the resume and pause callbacks to match the activity's own.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.fbtn_search})
    public void btnClick(View v) {
        // The search button is also routed here, but it has no case of its own, so only the base
        // handler sees its clicks.
        super.btnClick(v);
        switch (v.getId()) {

            case R.id.imgv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded; any other code shows a toast and logs
            // the code and the error text.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // The zoom is reset to level 14 on each successful fix. Only the zoom changes
                // here; the marker position comes from the listener call above.
                mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
            } else {
                showToast("定位失败，无法获取位置");
                Logger.i("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored so that onLocationChanged can push fixes to the map.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Both the keyword and the type are empty strings, so only the search bound set below
        // limits the results.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query("", ""));
        // The search center is the camera target once the camera stops moving, so the user drags
        // the map to change which places are listed.
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A code of 1000 is the success code for AMap searches. Any other code leaves the
                // current list unchanged.
                if (rCode == 1000) {
                    list.clear();
                    list.addAll(poiResult.getPois());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Searches a 5000 metre radius around the camera center, and the true argument asks for
        // the results sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));//设置周边搜索的中心点以及半径
        // The search runs asynchronously, and the listener above replaces the list when the
        // results arrive.
        poiSearch.searchPOIAsyn();
    }
}
