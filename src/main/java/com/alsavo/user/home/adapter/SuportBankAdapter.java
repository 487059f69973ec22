/*
 * Shows SuportBank items as list rows of the given layout. CommonAdapter passes each row's
 * ViewHolder and item to convert, which loads the bank icon from its URL and sets the bank name.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.SuportBank;

import java.util.List;

public class SuportBankAdapter extends CommonAdapter<SuportBank> {
    public SuportBankAdapter(Context context, List<SuportBank> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SuportBank item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getBank_icon());
        holder.setTextViewText(R.id.tv_bank_name, item.getBank_name());
    }
}
