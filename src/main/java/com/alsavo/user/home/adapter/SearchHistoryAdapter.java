/*
 * Shows each past search as one row that holds only its key text, in tv_content.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.SearchInfo;

import java.util.List;

/**
 * 搜索历史 Adapter
 */
public class SearchHistoryAdapter extends CommonAdapter<SearchInfo> {

    public SearchHistoryAdapter (Context context, List<SearchInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchInfo searchInfo, int positon) {
        holder.setTextViewText(R.id.tv_content, searchInfo.getKey());
    }
}
