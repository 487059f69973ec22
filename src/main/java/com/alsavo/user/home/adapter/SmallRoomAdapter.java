/*
 * Lists a hotel's room entries with the name, the attribute text and the price, plus a commit
 * button on each row. Clicking that button hands the row's position to the adapter callback with
 * code 2.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.HotelDetail;

import java.util.List;

public class SmallRoomAdapter extends CommonAdapter<HotelDetail.RoomBean> {
    public SmallRoomAdapter(Context context, List<HotelDetail.RoomBean> roomBeanList, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, roomBeanList, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, HotelDetail.RoomBean item, final int positon) {

        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_tip, item.getHotel_attr())
                .setTextViewText(R.id.tv_price, item.getGoods_price())
                .setOnClick(R.id.tv_commit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(positon, 2);
                    }
                });
    }
}
