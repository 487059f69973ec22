/*
 * Binds each AddressInfo to a list row, showing consignee, mobile number and neighbourhood, and
 * shows the default badge unless is_default is "0". Taps on the row's edit and delete views go to
 * the shared AdapterCallback with the item and an action code.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.AddressInfo;

import java.util.List;

public class AddressAdapter extends CommonAdapter<AddressInfo> {
    public AddressAdapter(Context context, List<AddressInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId,adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final AddressInfo item, final int positon) {
        holder.setTextViewText(R.id.tv_name,item.getConsignee());
        holder.setTextViewText(R.id.tv_phone,item.getMobile());
        holder.setTextViewText(R.id.tv_address,item.getNeighbourhoods());
        // Only the exact string "0" hides the badge; every other value shows it.
        if (item.getIs_default().equals("0")){
            holder.getView(R.id.tv_defult).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_defult).setVisibility(View.VISIBLE);
        }
        // One listener serves both views and tells them apart by id, so the callback receives the
        // row's item plus 0 for edit or 1 for delete.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_address_edit:
                            adapterCallback.adapterInfotoActiity(item, 0);
                            break;
                        case R.id.tv_address_delet:
                            adapterCallback.adapterInfotoActiity(item, 1);
                            break;
                        default:
                            break;
                    }
            }
        };
        // Listeners are set again on every bind so a recycled row reports the item it now shows,
        // not an earlier one.
        holder.getView(R.id.tv_address_edit).setOnClickListener(listener);
        holder.getView(R.id.tv_address_delet).setOnClickListener(listener);

    }
}
