/*
 * Fills each review row with the nickname, the creation day formatted as yyyy-MM-dd, the review
 * text and the goods_group string, then sets the star bar from the score.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.util.DateTool;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.PinJiaInfo;

import java.util.List;

/**
 * 评价列表adapter
 */
public class HotelPinJiaAdapter extends CommonAdapter<PinJiaInfo> {
    public HotelPinJiaAdapter(Context context, List<PinJiaInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PinJiaInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getNickname())
                .setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"))
                .setTextViewText(R.id.tv_content, item.getContent())
                .setTextViewText(R.id.tv_goods, item.getGoods_group());
        RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
        // The score string goes through Float.parseFloat, so "4" becomes a rating of 4.0, and a
        // null or non-numeric score throws.
        ratingBar.setRating(Float.parseFloat(item.getScore()));
    }
}
