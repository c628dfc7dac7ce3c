/*
 * Base for pull-to-refresh and load-more list screens whose title bar and list are bound by
 * ButterKnife. initWidget first calls the subclass's setTitleView, then registers this activity as
 * the load-more listener, registers for the event bus, and last calls initEvent. The loading and
 * retry overlay wraps the refresh frame, and refreshComplete ends both the refresh and the
 * load-more states.
 */
package com.weldano.hxyxt.schoolmate;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.utils.widget.loadandretry.LoadingAndRetryManager;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * 自带标题栏（返回、标题、右侧图片）与底部回复栏的下拉刷新、加载更多列表页。
 * 子类在 setTitleView 填标题，在 initEvent 设点击。
 */
public abstract class BaseRelativeListActivity extends BaseActivity implements ILoadMoreListener {

    /**
     * Package-private so the binder in this package can assign it.
     */
    @Bind(R.id.include_title_back)
    TextView mTVTitleBack;
    @Bind(R.id.include_title_name)
    TextView mTVTitleName;
    @Bind(R.id.include_title_iv)
    ImageView mIVTitleImg;
    @Bind(R.id.include_loadmore_lv)
    ListView mLoadMoreListView;
    @Bind(R.id.include_loadmore_ptr)
    PtrClassicFrameLayout mPtrFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_relative_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Wraps the refresh frame, not the whole page, so loading and retry states cover only the
        // list area.
        mLoadingAndRetryManager = new LoadingAndRetryManager(findViewById(R.id.include_loadmore_ptr), mRetryListener);
    }

    /**
     * Runs first in initWidget, when the bound views already exist.
     */
    protected abstract void setTitleView();

    protected abstract void initEvent();

    @Override
    public void initWidget() {
        setTitleView();
        mPtrFrameLayout.setILoadMoreListener(this);
        registerEventBus();
        initEvent();
    }

    /** 列表有了头部（用户信息），显示列表 */
    protected void addHeadViewWithList(View headView, BaseAdapter adapter) {
        // Only switches from the loading state to the content; the head view and adapter are not
        // used here.
        showContent();
    }

    /** 结束下拉刷新与加载更多 */
    public void refreshComplete() {
        mPtrFrameLayout.refreshComplete();
        // Passes true, the same value SchoolmateShareActivity uses when a page returned items, so
        // load-more stays available.
        mPtrFrameLayout.loadMoreFinish(true);
    }
}
