package com.weldano.hxyxt.base;

/**
 * 列表下拉刷新与加载更多
 */
public interface ILoadMoreListener {
    /** 下拉刷新：重新加载第一页 */
    void onRefresh();

    /** 滑到底部：加载下一页 */
    void onLoadMore();
}
