package com.alsavo.user.home.view.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 功能：顶部悬浮分组标题的ListView
 * The pinned header is a view that is not a child: it is measured and laid out here and drawn over the
 * list in dispatchDraw. Its content and position follow the first visible row (controlPinnedHeader,
 * called from the adapter's onScroll and after every layout).
 */
public class PinnedHeaderListView extends ListView {

    /**
     * 悬浮头适配器
     */
    public interface PinnedHeaderAdapter {
        /** 不显示 */
        int PINNED_HEADER_GONE = 0;
        /** 显示在顶部 */
        int PINNED_HEADER_VISIBLE = 1;
        /** 被下一组推上去 */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * @return 0：不显示，1：显示，2：被下一组推上去
         */
        int getPinnedHeaderState(int position);

        /**
         * 为headview中的控件设置数据
         */
        void configurePinnedHeader(View headerView, int position, int alpaha);
    }

    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置悬浮头
     */
    public void setPinnedHeader(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        if (mHeaderView != null) {
            measureHeader();
        }
    }

    private void measureHeader() {
        measureChild(mHeaderView, mWidthMeasureSpec, mHeightMeasureSpec);
        mHeaderViewWidth = mHeaderView.getMeasuredWidth();
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
    }

    /**
     * Lays the header out at y. The header has no parent, so a change of its content (new title
     * text) is measured again here rather than through a layout request.
     */
    private void layoutHeader(int y) {
        if (mHeaderView.isLayoutRequested()) {
            measureHeader();
        }
        mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            layoutHeader(0);
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * 根据第一个可见项控制悬浮头的内容、位置和透明度
     */
    public void controlPinnedHeader(int firstVisibleItem) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(firstVisibleItem);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, firstVisibleItem, MAX_ALPHA);
                layoutHeader(0);
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }
                // The last row of a group: once its bottom rises above the header's height, the
                // header moves up with it and fades.
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configurePinnedHeader(mHeaderView, firstVisibleItem, alpha);
                layoutHeader(y);
                mHeaderViewVisible = true;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            canvas.save();
            canvas.translate(mHeaderView.getLeft(), mHeaderView.getTop());
            mHeaderView.draw(canvas);
            canvas.restore();
        }
    }
}
