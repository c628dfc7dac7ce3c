/*
 * Adds a pull-to-refresh, load-more ListView to a top-bar screen. The page itself is the refresh
 * listener and the item click listener, and it remembers whether more pages exist.
 */
package com.weldano.hxyxt.base.app;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * 带顶部栏的下拉刷新、加载更多列表页（布局里有 include_loadmore_ptr 与 include_loadmore_lv）
 */
public abstract class BaseActivityWithTopList extends BaseActivityWithTop
        implements ILoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.include_loadmore_lv)
    protected ListView mLoadMoreListView;
    @Bind(R.id.include_loadmore_ptr)
    protected PtrClassicFrameLayout mPtrFrameLayout;
    private BaseAdapter mAdapter;
    private boolean mHasMore = true;

    @Override
    public void initWidget() {
        // Relies on ButterKnife.bind in onCreate having filled both fields; subclasses that
        // override initWidget should call this one.
        mLoadMoreListView.setOnItemClickListener(this);
        mPtrFrameLayout.setILoadMoreListener(this);
        registerEventBus();
    }

    protected void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mLoadMoreListView.setAdapter(adapter);
    }

    /** 有数据时显示列表，否则显示加载中 */
    protected void notifyDataSetChanged() {
        // An empty or unset adapter shows the loading page, not the empty page.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            showContent();
            mAdapter.notifyDataSetChanged();
        } else {
            showLoading();
        }
    }

    /** 结束下拉刷新与加载更多 */
    public void refreshComplete() {
        mPtrFrameLayout.refreshComplete();
        // Reapplies the last value given to loadMoreFinish, which is true before any call.
        mPtrFrameLayout.loadMoreFinish(mHasMore);
    }

    protected void loadMoreFinish(boolean hasMore) {
        mHasMore = hasMore;
        mPtrFrameLayout.loadMoreFinish(hasMore);
    }
}
