/*
 * Renders BusinessSortInfo rows without group titles: the title view is hidden on every row, and
 * the divider is made invisible on the item flagged as last.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.BusinessSortInfo;

import java.util.List;

public class BuinessNoSortAdapter extends CommonAdapter<BusinessSortInfo> {
    private AdapterCallback mAdapterCallback;
    /**
     * Uses the base constructor that takes no callback, so the callback is kept in this class's
     * own field instead.
     */
    public BuinessNoSortAdapter(Context context, List<BusinessSortInfo> mList, int itemLayoutId, AdapterCallback mAdapterCallback) {
        super(context, mList, itemLayoutId);
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public void convert(ViewHolder holder, BusinessSortInfo item, int positon) {
        holder.setViewVisibility(R.id.title, View.GONE);
        if (item.isLast()){
            // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
            // height as the others.
            holder.setViewVisibility(R.id.v_divier, View.INVISIBLE);
        }else {
            holder.setViewVisibility(R.id.v_divier, View.VISIBLE);
        }
    }
}
