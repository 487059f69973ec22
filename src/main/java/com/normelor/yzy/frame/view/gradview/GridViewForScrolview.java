/*
 * Makes a GridView measure the full height of all its rows instead of scrolling itself, so that an
 * enclosing ScrollView does all the scrolling.
 */
package com.normelor.yzy.frame.view.gradview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 功能：嵌套在ScrollView中的GridView（全部展开，不自己滚动）
 */
public class GridViewForScrolview extends GridView {

    public GridViewForScrolview(Context context) {
        super(context);
    }

    public GridViewForScrolview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrolview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode. AT_MOST with that size lets the grid report the height of every
        // row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
