/*
 * Shows each message's create_time and content. The time string is set exactly as received, with
 * no formatting here, so the row displays whatever format the data carries.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.MessageInfo;

import java.util.List;

/**
 * Function:消息列表adapter
 */
public class MessageAdapter extends CommonAdapter<MessageInfo> {
    public MessageAdapter(Context context, List<MessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MessageInfo item, int positon) {
        holder.setTextViewText(R.id.tv_message_time, item.getCreate_time());
        holder.setTextViewText(R.id.tv_message_content, item.getContent());
    }
}
