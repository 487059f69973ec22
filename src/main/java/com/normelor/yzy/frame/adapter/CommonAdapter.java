/*
 * A base list adapter that holds a list of items and one row layout. getView gets a recycled or
 * new ViewHolder for that layout and passes it, with the item, to the subclass's convert. The list
 * reference is kept as given, so addAll, removeAll and removeInfo change the caller's list and
 * then refresh the view. setDatas swaps in a different list. adapterCallback is only stored here,
 * for subclasses to use.
 */
package com.normelor.yzy.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 功能：通用的adapter，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected AdapterCallback adapterCallback;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        this(context, mDatas, itemLayoutId);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public int getCount() {
        // A null list throws here, so callers must pass an empty list when there is no data.
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填充item的内容
     */
    public abstract void convert(ViewHolder holder, T item, int positon);

    /**
     * 追加数据
     */
    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> findAll() {
        return mDatas;
    }

    /**
     * 删除一条数据
     */
    public void removeInfo(T info) {
        // Removes the first element that equals the given one; if nothing matches, the list is
        // unchanged but the view is still refreshed.
        mDatas.remove(info);
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }
}
