/*
 * Binds merchant rows in two steps. The status string first decides whether the covering v_bg
 * overlay and the resting label show. Then the image, name, prices, delivery time, sales and
 * rating are filled for every row.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.base.BaseFrameAty;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.GoodInfo;

import java.util.List;

/**
 * 商家列表adapter
 */
public class GoodInfoAdapter extends CommonAdapter<GoodInfo> {
    public GoodInfoAdapter(Context context, List<GoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {
        // Only "0" (resting, overlay shown, tap shows a toast) and "1" (open, overlay gone) are
        // handled. Any other status leaves the overlay and label as the recycled view last had
        // them, and a null status throws.
        switch (item.getStatus()) {
            case "0":
                // The overlay's click shows a toast through a cast of mContext, so the adapter
                // must be built with a BaseFrameAty context or the tap throws ClassCastException.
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
                // The overlay's earlier listener is left in place, but a GONE view receives no
                // taps.
                holder.setViewVisibility(R.id.v_bg, View.GONE)
                        .setTextViewText(R.id.tv_type, "营业中");
                break;
        }

        holder.setImageByUrl(R.id.iv_good, item.getHead_pic())
                .setTextViewText(R.id.tv_name, item.getShop_name())
                .setTextViewText(R.id.tv_price, "￥" + item.getLowest_price())
                .setTextViewText(R.id.tv_take_price, "￥" + item.getDelivery_fee())
                .setTextViewText(R.id.tv_time, item.getComment_del_time() + "分钟")
                .setTextViewText(R.id.tv_select_num, item.getSales() + "总销量");
        RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
        // Float.parseFloat throws on a null or non-numeric comment_score.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
    }
}
