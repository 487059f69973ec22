/*
 * Binds search-result goods rows: the logo loaded from its URL, the name, the sales count after
 * 销量, and the price after ￥. For example, sales 12 and price 9.9 read 销量12 and ￥9.9.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.SearchGoodInfo;

import java.util.List;

/**
 * 搜索结果  货物列表 Adapter
 */
public class SearchGoodAdapter extends CommonAdapter<SearchGoodInfo> {

    public SearchGoodAdapter(Context context, List<SearchGoodInfo > mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchGoodInfo item, int positon) {

       holder.setImageByUrl(R.id.iv_good, item.getGoods_logo());
       holder.setTextViewText(R.id.tv_name, item.getGoods_name());
       holder.setTextViewText(R.id.tv_sale_num, "销量"+item.getSales());
       holder.setTextViewText(R.id.tv_price, "￥"+item.getGoods_price());
    }
}
