/*
 * Binds hotel rows, first choosing the resting overlay and label from the status as the merchant
 * list does. It then fills the image, name, sales and distance, a shortened address and the
 * rating.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.base.BaseFrameAty;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.HotelInfo;

import java.util.List;

/**
 * 酒店列表adapter
 */
public class HotelInfoAdapter extends CommonAdapter<HotelInfo> {

    public HotelInfoAdapter(Context context, List<HotelInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, HotelInfo item, int positon) {
        // Only "0" and "1" change the overlay; other values leave the recycled view's previous
        // state, and a null status throws.
        switch (item.getStatus()) {
            case "0":
                // Tapping the visible overlay casts mContext to BaseFrameAty to show a toast, so
                // any other context type throws on the tap.
                holder.setViewVisibility(R.id.v_bg, View.VISIBLE)
                        .setTextViewText(R.id.tv_type, "休息中")
                        .setOnClick(R.id.v_bg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseFrameAty) mContext).showToast("暂未营业");
                            }
                        });
                break;
            case "1":
                holder.setViewVisibility(R.id.v_bg, View.GONE)
                        .setTextViewText(R.id.tv_type, "营业中");
                break;
        }

        holder.setImageByUrl(R.id.iv_good, item.getHead_pic()).setTextViewText(R.id.tv_name, item.getShop_name())
                .setTextViewText(R.id.tv_select_num, item.getSales() + "总销量")
                .setTextViewText(R.id.tv_distance, item.getDistance());
        String address = item.getShop_address();
        // Addresses longer than 20 characters show their first 16 plus "...", so 30 characters
        // become 19. Lengths up to 20 show whole, and a null address throws.
        if (address.length() > 20) {
            holder.setTextViewText(R.id.tv_address, address.substring(0, 16) + "...");
        } else {
            holder.setTextViewText(R.id.tv_address, address);
        }
        RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
        // comment_score must parse as a float, or this line throws.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
    }
}
