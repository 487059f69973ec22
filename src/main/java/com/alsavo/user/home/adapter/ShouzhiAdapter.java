/*
 * Binds income and expense records to list rows with a title, content, a signed amount and the
 * creation date formatted as year-month-day. A record whose symbol is "0" shows as a gain in
 * orange, and any other symbol shows as spending in gray.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.util.DateTool;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.ShouZhiInfo;

import java.util.List;

/**
 * 收支记录
 */
public class ShouzhiAdapter extends CommonAdapter<ShouZhiInfo> {

    public ShouzhiAdapter(Context context, List<ShouZhiInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShouZhiInfo item, int positon) {
        // The divider is hidden only on the last row, for example position 4 of 5. The else branch
        // restores it on recycled views.
        if (positon == getCount() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        holder.setTextViewText(R.id.tv_titile, item.getTitle());
        holder.setTextViewText(R.id.tv_content, item.getContent());
        TextView view = holder.getView(R.id.tv_money);
        // getSymbol() must not be null here, since equals is called on its result.
        if (item.getSymbol().equals("0")) {
            view.setText("+" + item.getMoney());
            view.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            view.setText("-" + item.getMoney());
            view.setTextColor(mContext.getResources().getColor(R.color.black_gray));
        }
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"));
    }
}
