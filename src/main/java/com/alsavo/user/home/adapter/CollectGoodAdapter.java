/*
 * Binds saved-shop rows by wiring only the cancel-collect view, so every other view in the row
 * stays as the item layout defines it.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.CollectGood;

import java.util.List;

/**
 * 收藏店铺列表adapter
 */
public class CollectGoodAdapter extends CommonAdapter<CollectGood> {

    public CollectGoodAdapter(final Context context, final List<CollectGood> mDatas, final int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);

    }

    @Override
    public void convert(ViewHolder holder, final CollectGood item, final int positon) {
        holder.getView(R.id.tv_cancle_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires at once on tap, with no confirmation dialog, passing the
                // tapped item and 0. The adapterCallback read here is the one handed to the parent
                // constructor.
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
    }
}
