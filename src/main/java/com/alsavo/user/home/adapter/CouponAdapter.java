/*
 * Fills each coupon row with its name, condition, value and end date, then styles it as active,
 * expired or used. A coupon whose is_used is "0" is compared with today's day: an end day before
 * today gets gray text and the expired stamp, and otherwise it gets red text and no stamp. Any
 * other is_used value gets gray text and the used stamp.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.util.DateTool;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.CouponInfo;

import java.util.List;

/**
 * 优惠券列表adapter
 */
public class CouponAdapter extends CommonAdapter<CouponInfo> {


    public CouponAdapter(Context context, List<CouponInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CouponInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getCou_name())
                .setTextViewText(R.id.tv_info, item.getCondition())
                .setTextViewText(R.id.tv_price, item.getValue())
                .setTextViewText(R.id.tv_time, "有效期至：" + DateTool.timestampToStrTime(item.getUse_end_time(), "yyyy.MM.dd"));
        // Both days are formatted as yyyyMMdd, with year, month and day running from most to least
        // significant, so once parsed as numbers their order matches calendar order. A coupon
        // ending today is not before today, so it stays active.
        String time = DateTool.timestampToStrTime(item.getUse_end_time(), "yyyyMMdd");
        String nowTime = DateTool.timesToStrTime(System.currentTimeMillis() + "", "yyyyMMdd");
        // equals is called on the field itself, so a null is_used throws.
        if (item.getIs_used().equals("0")) {
            if (Double.parseDouble(time) < Double.parseDouble(nowTime)) {
                holder.setTextViewTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_shen_gray))
                        .setTextViewTextColor(R.id.tv_price_tip, mContext.getResources().getColor(R.color.text_shen_gray))
                        .setImageByResource(R.id.iv_bg, R.drawable.ic_coupon_false)
                        .setViewVisibility(R.id.iv_state, View.VISIBLE)
                        .setImageByResource(R.id.iv_state, R.drawable.ic_coupon_no_time);
            } else {
                // Every branch sets both text colors, the background and the stamp visibility. The
                // active branch hides the stamp explicitly because a recycled row may still show
                // an expired or used stamp.
                holder.setTextViewTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_red))
                        .setTextViewTextColor(R.id.tv_price_tip, mContext.getResources().getColor(R.color.text_red))
                        .setImageByResource(R.id.iv_bg, R.drawable.ic_coupon_true)
                        .setViewVisibility(R.id.iv_state, View.GONE);
            }
        } else {
            holder.setTextViewTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_shen_gray))
                    .setTextViewTextColor(R.id.tv_price_tip, mContext.getResources().getColor(R.color.text_shen_gray))
                    .setImageByResource(R.id.iv_bg, R.drawable.ic_coupon_false)
                    .setViewVisibility(R.id.iv_state, View.VISIBLE)
                    .setImageByResource(R.id.iv_state, R.drawable.ic_coupon_is_use);
        }
    }
}
