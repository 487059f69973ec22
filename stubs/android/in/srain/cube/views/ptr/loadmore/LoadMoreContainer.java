package in.srain.cube.views.ptr.loadmore;

/**
 * Stand-in for ultra-ptr's load-more container (the served ultra-ptr 1.0.11 has no loadmore
 * package): a list that asks its LoadMoreHandler for the next page at its end.
 */
public interface LoadMoreContainer {
    void useDefaultFooter();

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
