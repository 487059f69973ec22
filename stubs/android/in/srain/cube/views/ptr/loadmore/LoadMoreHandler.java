package in.srain.cube.views.ptr.loadmore;

/**
 * Stand-in for ultra-ptr's load-more handler (the served ultra-ptr 1.0.11 has no loadmore
 * package): asked to load the next page.
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
