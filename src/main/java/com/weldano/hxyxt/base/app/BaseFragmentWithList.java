/*
 * List variant of the pull-to-refresh base, using the include_ptr_list layout. ButterKnife injects
 * its list and PTR frame before initWidget runs. initWidget wires item clicks, the PTR frame and
 * the fragment itself as ILoadMoreListener, then registers on EventBus so an ApiMsgEvent can
 * switch to the retry view. setAdapter keeps the adapter, so notifyDataSetChanged can choose
 * between content and loading by its count.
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
 * 下拉刷新、加载更多的列表 Fragment（默认布局 include_ptr_list）
 */
public abstract class BaseFragmentWithList extends BaseFragment
        implements ILoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.include_loadmore_lv)
    protected ListView mLoadMoreListView;
    @Bind(R.id.include_loadmore_ptr)
    protected PtrClassicFrameLayout mPtrFrameLayout;
    private BaseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        mLoadMoreListView.setOnItemClickListener(this);
        // Order matters: the frame must be set before setILoadMoreListener uses it.
        initPtrFrameLayout(mPtrFrameLayout);
        setILoadMoreListener(this);
        registerEventBus();
    }

    protected void setAdapter(BaseAdapter adapter) {
        // Kept so notifyDataSetChanged can read the item count.
        mAdapter = adapter;
        mLoadMoreListView.setAdapter(adapter);
    }

    /** 有数据时显示列表，否则显示加载中 */
    protected void notifyDataSetChanged() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            showContent();
            mAdapter.notifyDataSetChanged();
        } else {
            showLoading();
        }
    }
}
