/*
 * Offers address suggestions from the AMap Inputtips service for a typed keyword. The list starts
 * empty. When the filter runs, it returns the current data unchanged and starts a suggestion
 * request for the constraint. The reply arrives later through the Inputtips listener, which hands
 * the new list to setDatas, while publishResults only calls notifyDataSetChanged.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址  Adapter
 */

public class SearchAddressAdapter extends CommonAdapter<Tip> implements Filterable {

    private MyFilter filter;
    /**
     * Created on the first getNearAddress call and then reused, so one listener handles every
     * later request.
     */
    private Inputtips inputtips;

    public SearchAddressAdapter(Context context, int itemLayoutId) {
        super(context, new ArrayList<Tip>(), itemLayoutId);
    }

    @Override
    public Filter getFilter() {
        // A new MyFilter is built on every call and replaces the one stored before.
        filter = new MyFilter();
        return filter;
    }

    @Override
    public void convert(ViewHolder holder, Tip item, int positon) {
        // The tip's district is the title and its address is the body. The location icon is hidden
        // for every suggestion.
        holder.setTextViewText(R.id.tv_address_title, item.getDistrict())
                .setTextViewText(R.id.tv_address_content, item.getAddress());
        holder.getView(R.id.imgv_locaion).setVisibility(View.GONE);
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The returned results are the rows already shown, not matches for this constraint.
            // New suggestions come only from the asynchronous callback.
            results.values = mDatas;
            results.count = getCount();

            //筛选
            getNearAddress(constraint);
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    }

    //获取附近Poi列表
    public void getNearAddress(CharSequence constraint) {
        if (inputtips == null){
            inputtips = new Inputtips(mContext, new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int rCode) {
                    // Only result code 1000 replaces the list. Any other code leaves the earlier
                    // suggestions showing.
                    if (rCode == 1000) {
                        setDatas(list);
                    }
                }
            });
        }
        try {
                // The constraint is cast to String, so the caller must pass a String. An
                // AMapException is printed, and the list stays as it was.
                inputtips.requestInputtips(
                        (String)constraint,
                        ""); // 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
            } catch (AMapException amapException) {
                amapException.printStackTrace();
            }
    }

}
