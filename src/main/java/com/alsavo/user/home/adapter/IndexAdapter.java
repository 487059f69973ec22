/*
 * Binds the home-page merchant list with two row layouts, chosen by getItemViewType from the
 * MultiItemTypeSupport given at construction. Type 0 shows prices, delivery fee, delivery time and
 * sales. Every other type shows sales, distance and a shortened address. Both layouts first apply
 * the same status handling, which shows a resting overlay for "0" and hides it for "1". Both end
 * by setting the rating bar from comment_score.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.normelor.yzy.frame.adapter.MultiItemCommonAdapter;
import com.normelor.yzy.frame.adapter.MultiItemTypeSupport;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.base.BaseFrameAty;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.GoodInfo;

import java.util.List;

/**
 * 首页商家列表adapter
 */
public class IndexAdapter extends MultiItemCommonAdapter<GoodInfo> {

    public IndexAdapter(Context context, List<GoodInfo> datas, MultiItemTypeSupport<GoodInfo> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {
        // Each branch touches ids that belong to its own row style (tv_price in one, tv_distance
        // and tv_address in the other), so the branch must match the layout inflated for the same
        // type.
        switch (getItemViewType(positon)) {
            case 0:
                // Statuses other than "0" and "1" change neither the overlay nor the label, so a
                // recycled row keeps its previous state; a null status throws.
                switch (item.getStatus()) {
                    case "0":
                        // The overlay's tap casts mContext to BaseFrameAty for the toast, so
                        // building the adapter with another context makes the tap throw.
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
                        // Hiding the overlay is enough to silence its old listener, because a GONE
                        // view gets no taps.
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
                // Float.parseFloat throws if comment_score is null or not numeric.
                ratingBar.setRating(Float.parseFloat(item.getComment_score()));

                break;
            default:
                // Repeats the type-0 status handling so this layout's overlay is also reset
                // whenever a view is reused.
                switch (item.getStatus()) {
                    case "0":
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
                // Over 20 characters keeps the first 16 plus "...", so a 24-character address
                // becomes 19 characters; 20 or fewer show unchanged.
                if (address.length() > 20) {
                    holder.setTextViewText(R.id.tv_address, address.substring(0, 16) + "...");
                } else {
                    holder.setTextViewText(R.id.tv_address, address);
                }
                RatingBar ratingBar2 = holder.getView(R.id.rb_pinlun);
                ratingBar2.setRating(Float.parseFloat(item.getComment_score()));

                break;
        }


    }


}
