/*
 * Lets one adapter use several row layouts. The MultiItemTypeSupport chooses the layout and the
 * view type for each position, and getView passes that layout to ViewHolder.get. The -1 layout
 * given to the parent constructor is never inflated, because getView is overridden.
 */
package com.normelor.yzy.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能：多种item布局的通用adapter，布局由MultiItemTypeSupport按位置决定
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, datas, -1);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The value must stay within 0 to getViewTypeCount() - 1, so that ListView only recycles
        // rows within the same type.
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(position, mDatas.get(position));
        // If a recycled row was built from a different layout, ViewHolder.get inflates a new row
        // instead of reusing it.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
