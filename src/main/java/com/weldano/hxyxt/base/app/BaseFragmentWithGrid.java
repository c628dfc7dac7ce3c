/*
 * Grid variant of the pull-to-refresh base. initWidget looks up the grid and PTR frame by id in
 * the created view, sends item clicks to the subclass, and registers the subclass as the
 * ILoadMoreListener. The subclass's getLayoutId layout must contain both ids.
 */
package com.weldano.hxyxt.base.app;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新、加载更多的表格 Fragment（布局里有 include_loadmore_ptr 与 include_loadmore_gv）
 */
public abstract class BaseFragmentWithGrid extends BaseFragment
        implements ILoadMoreListener, AdapterView.OnItemClickListener {

    protected GridView mLoadMoreGridView;

    @Override
    public void initWidget() {
        mLoadMoreGridView = (GridView) mView.findViewById(R.id.include_loadmore_gv);
        mLoadMoreGridView.setOnItemClickListener(this);
        // Must come before setILoadMoreListener, which passes the listener on to this frame.
        initPtrFrameLayout((PtrClassicFrameLayout) mView.findViewById(R.id.include_loadmore_ptr));
        setILoadMoreListener(this);
    }

    protected void setAdapter(BaseAdapter adapter) {
        mLoadMoreGridView.setAdapter(adapter);
    }
}
