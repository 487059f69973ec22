/*
 * Shows the courier's route for one order on an AMap map. onCreate ties the MapView to the
 * activity and hides the location and zoom buttons. initData takes order_id from the intent, and
 * requestData asks the server for the courier's points. onSuccess turns them into LatLng values,
 * centres on the first one at zoom 16 and draws a red line with start and end markers. The MapView
 * receives onCreate, onResume, onPause and onDestroy from the matching activity callbacks.
 */
package com.alsavo.user.home.ui.order;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.DLatLng;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 配送员位置
 */
public class DeliveryManPlaceAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mapview)
    MapView mapview;
    private AMap aMap;
    private String order_id;
    private List<DLatLng> list;
    private List<LatLng> latlngs;
    private Polyline polyline;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapview is used right after super.onCreate, so the view must already be bound by then.
        // The map view needs its own onCreate call before getMap returns a usable map.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapview.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大和缩小按钮
    }

    @Override
    public int getLayoutId() {
        return R.layout.delivery_place_aty;
    }


    @Override
    public void initData() {
        initToolbar(toolbar, "配送员位置");
        order_id = getIntent().getStringExtra("order_id");
        latlngs = new ArrayList<>();
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Order.class).deliveryLocation(order_id),0);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own teardown runs.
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

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what == 0){
            // Each point arrives with lat and lng as strings, which are parsed to doubles below; a
            // non-numeric value throws NumberFormatException.
            list = AppJsonUtil.getArrayList(result, DLatLng.class);
            if(list.size() > 0) {
                for (DLatLng dLatLng : list) {
                    LatLng latlng = new LatLng(Double.parseDouble(dLatLng.getLat()), Double.parseDouble(dLatLng.getLng()));
                    latlngs.add(latlng);
                }
            }

            // With no points, nothing is drawn and the map stays at its default view.
            if(latlngs.size() > 0){
                // The camera is first centred on the first point, then zoomed to level 16 in a
                // second move.
                CameraUpdate cameraUpdate=CameraUpdateFactory.changeLatLng(latlngs.get(0));
                aMap.moveCamera(cameraUpdate);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));


                // The line joins every point in the order the server returned them.
                polyline = aMap.addPolyline(new PolylineOptions().
                        addAll(latlngs).width(5).color(Color.RED));

                MarkerOptions startOption = new MarkerOptions();
                startOption.position(latlngs.get(0));
                startOption.draggable(true);
                // The first point gets the start icon and the last point the end icon; with a
                // single point, both markers sit at the same place.
                startOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.imgv_deliverly_start)));
                startOption.setFlat(true);
                aMap.addMarker(startOption);


                MarkerOptions endOption = new MarkerOptions();
                endOption.position(latlngs.get(latlngs.size() - 1));
                endOption.draggable(true);
                endOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.imgv_delivery_end)));
                endOption.setFlat(true);
                aMap.addMarker(endOption);
            }
        }
        super.onSuccess(result, call, response, what);
    }
}
