/*
 * Shows an order's goods as rows of name, "x" plus quantity, and price.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.OrderInfo;

import java.util.List;

public class OrderGoodsAdapter extends CommonAdapter<OrderInfo.GoodsListBean> {

    private String time;

    public OrderGoodsAdapter(Context context, List<OrderInfo.GoodsListBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    /**
     * The price is shown as the raw string with no currency sign, unlike OrderCommitAdapter, which
     * adds ￥. Each row reads only its own item.
     */
    @Override
    public void convert(ViewHolder holder, OrderInfo.GoodsListBean item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getGoods_name());
        holder.setTextViewText(R.id.tv_buy_num, "x" + item.getNumber());
        holder.setTextViewText(R.id.tv_price, item.getGoods_price());
    }

    public void setTime(String time) {
        this.time = time;
    }
}
