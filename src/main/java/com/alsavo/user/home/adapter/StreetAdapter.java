/*
 * Shows one street name per row from a StreetBean list, and the row layout must contain a
 * tv_street text view.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.StreetBean;

import java.util.List;

public class StreetAdapter extends CommonAdapter<StreetBean> {
    public StreetAdapter(Context context, List<StreetBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, StreetBean item, int positon) {
        // Only the name is bound here, and the position is unused.
        holder.setTextViewText(R.id.tv_street,item.getStreet_name());
    }
}
