/*
 * Binds saved shops in a list with two row layouts chosen by getItemViewType. Type 1 shows the
 * rating, minimum price, delivery fee and delivery time. Every other type shows distance, a
 * shortened address and the rating. Both layouts wire the cancel-collect view to a confirmation
 * dialog. Only the dialog's confirm callback passes the row's CollectGood to the callback given at
 * construction, always with 0 as the second argument, and the caller decides what follows.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.MultiItemCommonAdapter;
import com.normelor.yzy.frame.adapter.MultiItemTypeSupport;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.CollectGood;

import java.util.List;

/**
 * 收藏店铺列表adapter
 */
public class CollectAdapter extends MultiItemCommonAdapter<CollectGood> {

    /**
     * Stores the callback in the inherited adapterCallback field after the parent constructor
     * runs. The click handlers below read this field, so passing null makes a confirmed cancel
     * throw.
     */
    public CollectAdapter(final Context context, final List<CollectGood> datas, MultiItemTypeSupport<CollectGood> multiItemTypeSupport, AdapterCallback adapterCallback) {
        super(context, datas, multiItemTypeSupport);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public void convert(ViewHolder holder, final CollectGood item, final int positon) {
        switch (getItemViewType(positon)) {
            case 1:
                holder.setImageByUrl(R.id.iv_good, item.getHead_pic()).setTextViewText(R.id.tv_name, item.getShop_name());
                RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
                // Float.parseFloat throws if comment_score is null or not a number string; a value
                // such as "4.5" fills four and a half stars' worth of the bar.
                ratingBar.setRating(Float.parseFloat(item.getComment_score()));
                holder.setTextViewText(R.id.tv_lowest_price, "￥" + item.getLowest_price())
                        .setTextViewText(R.id.tv_delivery_fee, "￥" + item.getDelivery_fee())
                        .setTextViewText(R.id.tv_del_time, item.getComment_del_time() + "分钟");
                // The listener is replaced on every bind and captures this item, so a recycled row
                // reports the shop it currently shows rather than an earlier one.
                holder.getView(R.id.tv_cancle_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        dialog.setMDTitle("提示");
                        dialog.setMDMessage("确定取消收藏吗？");
                        dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // Runs only through the confirm callback set here; showing the
                                // dialog alone sends nothing to the callback.
                                adapterCallback.adapterInfotoActiity(item, 0);
                            }
                        });
                        dialog.show();
                    }
                });
                break;
            default:
                holder.setImageByUrl(R.id.iv_good, item.getHead_pic()).setTextViewText(R.id.tv_name, item.getShop_name())
                        .setTextViewText(R.id.tv_distance, item.getDistance());
                // The address is read here but used only at the length check below, where a null
                // value throws.
                String address = item.getShop_address();

                holder.getView(R.id.tv_cancle_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        dialog.setMDTitle("提示");
                        dialog.setMDMessage("确定取消收藏吗？");
                        dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                adapterCallback.adapterInfotoActiity(item, 0);
                            }
                        });
                        dialog.show();

                    }
                });

                // Addresses over 20 characters are cut to their first 16 plus "...". A
                // 25-character address therefore shows as 19 characters, while one of 17 to 20
                // characters shows whole.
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
