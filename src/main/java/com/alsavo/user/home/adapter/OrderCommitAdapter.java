/*
 * Lists the goods of an order being committed, one row per BusinessSortInfo, showing its name, an
 * "x" quantity and a ￥ price.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.BusinessSortInfo;

import java.util.List;

public class OrderCommitAdapter extends CommonAdapter<BusinessSortInfo> {

    public OrderCommitAdapter(Context context, List<BusinessSortInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessSortInfo item, int positon) {

        // Both branches of the divider check below set visibility, because recycled rows must be
        // reset. With 3 items, only position 2 hides the divider.
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_number, "x" + item.getNumber())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
        //若最后一项 去掉虚线
        if (positon==getCount()-1)
            holder.setViewVisibility(R.id.v_divier, View.INVISIBLE);
        else
            holder.setViewVisibility(R.id.v_divier, View.VISIBLE);
    }
}
