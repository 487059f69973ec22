/*
 * Fills each shopping-cart row from a BusinessSortInfo item with its name, its unit price and a
 * round count button. When the button reports a new count, the item is updated in place and the
 * host is told through the adapter callback with the row position and code 3.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.view.CircleSelectNumberBtn;

import java.util.List;

public class ShopCarAdapter extends CommonAdapter<BusinessSortInfo> {
    public ShopCarAdapter(Context context, List<BusinessSortInfo> mList, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mList, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final BusinessSortInfo item, final int positon) {
        holder.setTextViewText(R.id.tv_name, item.getGoods_name());
        holder.setTextViewText(R.id.tv_price, "￥" + item.getGoods_price() + "元/份");

        CircleSelectNumberBtn selectNumberBtn = holder.getView(R.id.btn_number);
        selectNumberBtn.setNum(item.getNumber() + "");
        // The decrease control is shown only for a non-zero count: 0 hides it and 2 shows it. Both
        // branches run, so a recycled row never keeps the previous row's state.
        if (item.getNumber() == 0) {
            selectNumberBtn.setBtn_downVisibility(false);
        } else {
            selectNumberBtn.setBtn_downVisibility(true);
        }
        selectNumberBtn.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String number, boolean add) {
                // The reported text must parse as a decimal integer, or parseInt throws. The item
                // is updated before the callback, so the host already sees the new number.
                item.setNumber(Integer.parseInt(number));
                adapterCallback.adapterInfotoActiity(positon, 3);
            }
        });
    }
}
