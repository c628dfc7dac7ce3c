/*
 * Single callback that receives the container which wants its next page loaded.
 */
package com.weldano.hxyxt.utils.widget.ptr.loadmore;

public interface LoadMoreHandler {

    public void onLoadMore(LoadMoreContainer loadMoreContainer);
}
