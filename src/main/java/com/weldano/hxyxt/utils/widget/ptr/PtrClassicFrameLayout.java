/*
 * Combines the ultra-ptr classic pull-to-refresh frame with load-more paging. After inflation it
 * becomes the scroll listener of a list content view and tracks whether the last row is visible;
 * when scrolling stops there, it asks the load-more handler for the next page. A loading flag
 * allows one request at a time until loadMoreFinish or loadMoreError clears it, and the hasMore
 * value from the last finish can stop further requests. A scroll listener set from outside is kept
 * and still receives every scroll event after this class has handled it.
 */
package com.weldano.hxyxt.utils.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.utils.widget.ptr.loadmore.LoadMoreContainer;
import com.weldano.hxyxt.utils.widget.ptr.loadmore.LoadMoreHandler;
import com.weldano.hxyxt.utils.widget.ptr.loadmore.LoadMoreUIHandler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * 下拉刷新（ultra-ptr）加上加载更多：列表停在底部时向 LoadMoreHandler 要下一页。
 */
public class PtrClassicFrameLayout extends in.srain.cube.views.ptr.PtrClassicFrameLayout
        implements LoadMoreContainer, AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener mScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    /**
     * These defaults let loading start as soon as the list first comes to rest at its end.
     */
    private boolean mAutoLoadMore = true;
    private boolean mHasMore = true;
    private boolean mLoading;
    private boolean mAtEnd;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list is the content view; this layout watches its scrolling and forwards it.
        if (getContentView() instanceof AbsListView) {
            ((AbsListView) getContentView()).setOnScrollListener(this);
        }
    }

    /** 下拉刷新交给 onRefresh，加载更多交给 onLoadMore */
    public void setILoadMoreListener(final ILoadMoreListener listener) {
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh();
            }
        });
        setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                listener.onLoadMore();
            }
        });
    }

    /**
     * Adds rather than replaces, so each call registers one more header UI handler.
     */
    public void setPtrClassicUIHandler(PtrUIHandler handler) {
        addPtrUIHandler(handler);
    }

    public void loadMoreFinish(boolean hasMore) {
        // Ends a load as a non-empty result.
        loadMoreFinish(false, hasMore);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Kept here instead of being set on the list, whose own listener slot already holds this
        // class; the events are forwarded to it.
        mScrollListener = scrollListener;
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        // The first page comes through refresh here, so there is nothing to show for it.
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreView(View customerView) {
        // Only a ListView can take a footer; for other list types the view is not added.
        if (getContentView() instanceof ListView) {
            ((ListView) getContentView()).addFooterView(customerView);
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler) {
        mLoadMoreUIHandler = loadMoreUIHandler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        mLoadMoreHandler = loadMoreHandler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        // Clearing mLoading is what allows the next request; hasMore false stops requests until a
        // later finish passes true.
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // mHasMore is left as it was, so the next scroll that settles at the end asks again.
        mLoading = false;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that comes to rest on the last row asks for the next page, once at a time.
        if (scrollState == SCROLL_STATE_IDLE && mAtEnd && mAutoLoadMore && mHasMore && !mLoading
                && mLoadMoreHandler != null) {
            // Set before the handler runs, so a handler that finishes at once through
            // loadMoreFinish leaves the flag cleared rather than stuck.
            mLoading = true;
            if (mLoadMoreUIHandler != null) {
                mLoadMoreUIHandler.onLoading(this);
            }
            mLoadMoreHandler.onLoadMore(this);
        }
        // The outside listener is told after the load check, with the same arguments.
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when the shown rows run through the last one; for example first 10, 5
        // visible and total 15 gives 15 >= 15. An empty list never counts as at the end.
        mAtEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
