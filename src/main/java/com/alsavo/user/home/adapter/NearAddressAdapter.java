/*
 * Lists AMap search results. Each PoiItem's getAdName fills the title line and its getTitle fills
 * the detail line, and only the first result is marked with a location icon.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;

import java.util.List;

/**
 * Function:搜索地址列表adapter
 */
public class NearAddressAdapter extends CommonAdapter<PoiItem> {
    public NearAddressAdapter(Context context, List<PoiItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PoiItem item, int positon) {
        holder.setTextViewText(R.id.tv_address_title, item.getAdName());
        holder.setTextViewText(R.id.tv_address_content, item.getTitle());
        // The icon is hidden explicitly for later rows, because a recycled view that once showed
        // position 0 would otherwise keep it visible.
        if (positon == 0) {
            holder.getView(R.id.imgv_locaion).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.imgv_locaion).setVisibility(View.GONE);
        }

    }
}
