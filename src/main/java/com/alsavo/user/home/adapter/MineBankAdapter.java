/*
 * Binds a bank card row by loading the bank icon from its URL and showing the bank name and card
 * number.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.BankInfo;

import java.util.List;

/**
 * Function:银行卡列表adapter
 */
public class MineBankAdapter extends CommonAdapter<BankInfo> {
    public MineBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_logo, item.getBank_icon());
        holder.setTextViewText(R.id.tv_bank_name, item.getBank_name());
        // The card number is shown exactly as BankInfo holds it; no masking or grouping is applied
        // here.
        holder.setTextViewText(R.id.tv_bank_num, item.getCard_number());
    }
}
