/*
 * Callbacks for a view that shows load-more progress: loading, waiting, finished with empty and
 * has-more flags, or failed with a code and message.
 */
package com.weldano.hxyxt.utils.widget.ptr.loadmore;

public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean isEmpty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
