/*
 * Each row shows a user's head picture loaded from its URL, the account name, and the creation
 * time formatted as yyyy-MM-dd HH:mm. Rows are filled only from their own item, with no state
 * shared between them.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.util.DateTool;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.PopUserInfo;

import java.util.List;

public class PopUserAdapter extends CommonAdapter<PopUserInfo> {

    public PopUserAdapter(Context context, List<PopUserInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PopUserInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getHead_pic());
        holder.setTextViewText(R.id.tv_name, item.getAccount());
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
