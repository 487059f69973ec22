/*
 * Binds review rows: the reviewer's nickname, the creation date as yyyy-MM-dd, the review text,
 * the goods group, the delivery time with 分钟 appended, and a star score.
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

public class PinJiaAdapter extends CommonAdapter<PinJiaInfo> {

    public PinJiaAdapter(Context context, List<PinJiaInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PinJiaInfo item, int positon) {

        holder.setTextViewText(R.id.tv_name, item.getNickname())
            .setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"))
            .setTextViewText(R.id.tv_content, item.getContent())
            .setTextViewText(R.id.tv_goods, item.getGoods_group())
            .setTextViewText(R.id.tv_take_time, item.getDelivery_time() + "分钟");

        // The score string is parsed with Float.parseFloat, so it must be numeric, such as "4.5".
        // A null or non-numeric score throws while the row is bound.
        RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
        ratingBar.setRating(Float.parseFloat(item.getScore()));

    }
}
