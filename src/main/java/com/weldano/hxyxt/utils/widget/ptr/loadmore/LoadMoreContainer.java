/*
 * Declares the contract for a list container that loads further pages. Setters configure the
 * scroll listener, footer view and handlers, and loadMoreFinish or loadMoreError report the
 * outcome of each load.
 */
package com.weldano.hxyxt.utils.widget.ptr.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

    void setOnScrollListener(AbsListView.OnScrollListener scrollListener);

    void setShowLoadingForFirstPage(boolean showLoading);

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreView(View customerView);

    void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler);

    void setLoadMoreHandler(LoadMoreHandler loadMoreHandler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

}
