/*
 * Stand-in for ultra-ptr's LoadMoreListViewContainer (the served ultra-ptr 1.0.11 has no loadmore
 * package): a FrameLayout around one ListView child. It watches the list's scrolling; when the
 * last item shows after the list was scrolled (or a scroll comes to rest there) and there is more,
 * it calls the handler's onLoadMore, right away with auto load-more on, otherwise after a tap on
 * the footer ("点击加载更多"). The footer (useDefaultFooter) says 加载中... / 没有更多了 / 暂无数据.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadMoreListViewContainer extends FrameLayout implements LoadMoreContainer {

    private ListView listView;
    private TextView footer;
    private LoadMoreHandler handler;
    private boolean autoLoadMore = true;
    private boolean hasMore;
    private boolean emptyResult;
    private boolean loading;
    private boolean lastItemVisible;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) getChildAt(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisible) {
                    reachEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 算上页脚，倒数第二项（最后一条数据）露出来就算到底
                lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
                if (lastItemVisible && firstVisibleItem > 0) {
                    reachEnd();
                }
            }
        });
    }

    @Override
    public void useDefaultFooter() {
        footer = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMore && !loading) {
                    loadMore();
                }
            }
        });
        listView.addFooterView(footer, null, false);
        showState();
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        showState();
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.emptyResult = emptyResult;
        this.hasMore = hasMore;
        loading = false;
        showState();
    }

    /** 功能：滑到底部时，自动加载的直接加载，否则等点页脚 */
    private void reachEnd() {
        if (hasMore && !loading && autoLoadMore) {
            loadMore();
        }
    }

    private void loadMore() {
        if (handler == null) {
            return;
        }
        loading = true;
        showState();
        handler.onLoadMore(this);
    }

    private void showState() {
        if (footer == null) {
            return;
        }
        if (loading) {
            footer.setText("加载中...");
        } else if (!hasMore) {
            footer.setText(emptyResult ? "暂无数据" : "没有更多了");
        } else {
            footer.setText(autoLoadMore ? "上拉加载更多" : "点击加载更多");
        }
    }
}
