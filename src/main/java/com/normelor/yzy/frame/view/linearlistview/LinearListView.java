/*
 * Shows one child view per adapter item in a vertical LinearLayout, with no recycling or scrolling
 * of its own. setAdapter registers an observer on the adapter. Both that observer and setAdapter
 * rebuild all the children through setupChildren.
 */
package com.normelor.yzy.frame.view.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 功能：用LinearLayout展示适配器数据（每项一个子View，可放在ScrollView中）
 */
public class LinearListView extends LinearLayout {
    private ListAdapter mAdapter;

    /**
     * Change and invalidation are handled the same way: every child is discarded and recreated.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The old adapter is unregistered first, so its later changes no longer rebuild this view. A
     * null adapter leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    /**
     * 根据适配器重新添加子View
     */
    private void setupChildren() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // getView always gets a null convertView, so each rebuild creates fresh views for all
        // items.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
    }
}
