/*
 * Caches the child views of one inflated row. The holder is stored as the row view's tag, so a
 * recycled row brings its holder back with it. Each id is looked up with findViewById once and
 * then read from a SparseArray. Each setter finds a view by id, sets one property and returns the
 * holder, so calls can be chained.
 */
package com.normelor.yzy.frame.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 功能：通用的ViewHolder，按id缓存item里的控件
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;
    private final int mLayoutId;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mViews = new SparseArray<View>();
        this.mLayoutId = layoutId;
        // The parent is passed so its layout params apply, but with false the row is not attached;
        // the list adds the row itself.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // ViewHolder.get reads this tag to find the holder again when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * 取得ViewHolder：convertView为空（或是另一种布局）时新建，否则复用它的ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A row is reused only if it was inflated from the same layout id; otherwise a new one is
        // inflated. The cast requires every convertView passed in to carry a ViewHolder tag from
        // this class.
        if (convertView == null || ((ViewHolder) convertView.getTag()).mLayoutId != layoutId) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的id获取控件，没有则加入缓存
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the type the caller expects decides V, and a wrong type throws
        // ClassCastException at the caller's assignment.
        return (V) view;
    }

    /**
     * 设置TextView的文字
     */
    public ViewHolder setTextViewText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置TextView的文字颜色
     */
    public ViewHolder setTextViewTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 网络图片（SimpleDraweeView）
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        view.setImageURI(Uri.parse(url));
        return this;
    }

    /**
     * 本地图片资源
     */
    public ViewHolder setImageByResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
