/*
 * Stand-in for the AMap search SDK's PoiSearch (the served SDK needs AMap's servers): a search
 * around the bound's centre handed on to android.location.Geocoder.getFromLocation (the shared
 * PlatformGeocoder); places outside the bound's radius are dropped and, when the bound asks, the
 * rest sorted by distance.
 * The result goes to the listener on the main looper with code 1000 (ok) or 1804 (Geocoder
 * failed). The app searches by bound only, so the query's keyword and type are not used.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** 功能：一次最多取多少个地点 */
    private static final int MAX_RESULTS = 20;

    private final Context context;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // Unlike AMap's SDK, which searches off the main thread, the blocking getFromLocation call
        // runs inside this main-looper runnable, and the listener hears in the same turn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                int code = 1000;
                try {
                    pois = search();
                } catch (IOException e) {
                    code = 1804;
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), code);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() throws IOException {
        // setBound must come before searchPOIAsyn, since bound is read here with no null check,
        // whereas AMap's SDK can also search by the Query's keyword alone.
        final LatLonPoint center = bound.center;
        List<Address> addresses = PlatformGeocoder.get(context).getFromLocation(center.getLatitude(), center.getLongitude(), MAX_RESULTS);
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (addresses == null) {
            return pois;
        }
        for (Address address : addresses) {
            // 没有坐标的地址当作就在中心点
            LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                    ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : center;
            if (distance(center, point) > bound.radius) {
                continue;
            }
            pois.add(new PoiItem(titleOf(address), address.getSubLocality(), point));
        }
        if (bound.distanceSort) {
            Collections.sort(pois, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(center, a.getLatLonPoint()), distance(center, b.getLatLonPoint()));
                }
            });
        }
        return pois;
    }

    /** 功能：地点名，没有名称时用街道或第一行地址 */
    private static String titleOf(Address address) {
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        if (address.getThoroughfare() != null) {
            return address.getThoroughfare();
        }
        return address.getAddressLine(0);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }

    public static class Query {

        public Query(String keyword, String type) {
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
