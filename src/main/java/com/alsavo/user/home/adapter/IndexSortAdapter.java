/*
 * Binds each merchant category entry from IndexResult to a cell by setting its name text and
 * loading its picture URL into the image view.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.IndexResult;

import java.util.List;

/**
 * 分类adapter
 */
public class IndexSortAdapter extends CommonAdapter<IndexResult.MerchantTypeListEntity> {


    public IndexSortAdapter(Context context, List<IndexResult.MerchantTypeListEntity> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, IndexResult.MerchantTypeListEntity item, int positon) {
        // Both views are set on every bind, so a recycled cell never shows a previous category's
        // name or picture.
        holder.setTextViewText(R.id.tv_sort, item.getMerchant_type_name());
        holder.setImageByUrl(R.id.iv_good, item.getMerchant_type_pic());
    }
}
