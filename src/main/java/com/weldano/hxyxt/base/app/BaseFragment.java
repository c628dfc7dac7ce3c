/*
 * Base for the app's fragments. The subclass layout from getLayoutId is wrapped by a
 * LoadingAndRetryManager, so the page can switch between content, loading, empty and retry views.
 * onCreateView inflates and wraps the layout, binds views with ButterKnife, shows the content
 * view, then calls initWidget and initData in that order. A PtrClassicFrameLayout and an
 * ILoadMoreListener handed in by subclasses drive pull-to-refresh and load-more, and the retry
 * view calls onRefresh again. Clicks on views wired to this fragment reach onWidgetClick. Once
 * registered on EventBus, an ApiMsgEvent during a first load switches to the retry view.
 */
package com.weldano.hxyxt.base.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.utils.eventbus.ApiMsgEvent;
import com.weldano.hxyxt.utils.widget.loadandretry.LoadingAndRetryManager;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：getLayoutId 的内容外包一层加载中、重试、空页面，绑定控件后依次调用
 * initWidget 与 initData；控件点击统一进 onWidgetClick。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept from onCreateView for subclasses that inflate extra views.
     */
    protected LayoutInflater mInflater;
    /** onCreateView 建好的视图，建好前为 null */
    protected View mView;
    /**
     * Created in initContentView and null before onCreateView, so the show methods must not run
     * earlier.
     */
    protected LoadingAndRetryManager mLoadingAndRetryManager;
    private PtrClassicFrameLayout mPtrLayout;
    private ILoadMoreListener mILoadMoreListener;
    /**
     * Last value given to loadMoreFinish; it starts true and refreshComplete applies it again.
     */
    private boolean mHasMore = true;
    /**
     * Created on the first showProgressDialog call and reused afterwards; only its message
     * changes.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mView = initContentView(inflater, container);
        // Binds against the wrapper returned by initContentView, which holds the inflated content,
        // so bound fields are ready when initWidget runs.
        ButterKnife.bind(this, mView);
        // The page starts on the content view; subclasses switch to loading themselves.
        showContent();
        initWidget();
        initData();
        return mView;
    }

    /**
     * Inflates without attaching to container and returns the manager's wrapper layout, not the
     * raw content. An override must still call this so mLoadingAndRetryManager gets set.
     */
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(getLayoutId(), container, false);
        // mRetryListener is a field initialiser, so it is already set when the fragment is
        // constructed, well before this call.
        mLoadingAndRetryManager = new LoadingAndRetryManager(content, mRetryListener);
        return mLoadingAndRetryManager.getLayout();
    }

    protected abstract int getLayoutId();

    public abstract void initWidget();

    public abstract void initData();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View v) {
        onWidgetClick(v);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** 在 ViewPager 中切换为可见 */
    protected void onVisible() {
    }

    /** 在 ViewPager 中切换为不可见 */
    protected void onInvisible() {
    }

    /** 重试页面的点击：显示加载中并重新加载第一页 */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            // Without a load-more listener, the loading view stays up until a subclass changes it.
            if (mILoadMoreListener != null) {
                mILoadMoreListener.onRefresh();
            }
        }
    };

    protected void initPtrFrameLayout(PtrClassicFrameLayout ptrFrameLayout) {
        mPtrLayout = ptrFrameLayout;
    }

    /**
     * Precondition: initPtrFrameLayout must have run first, because mPtrLayout is used here
     * without a null check.
     */
    protected void setILoadMoreListener(ILoadMoreListener listener) {
        mILoadMoreListener = listener;
        mPtrLayout.setILoadMoreListener(listener);
    }

    /** 结束下拉刷新与加载更多 */
    public void refreshComplete() {
        // Does nothing when no PTR layout was set.
        if (mPtrLayout != null) {
            mPtrLayout.refreshComplete();
            // Applies the stored mHasMore again, so the load-more footer keeps the last reported
            // state after a refresh.
            mPtrLayout.loadMoreFinish(mHasMore);
        }
    }

    protected void loadMoreFinish(boolean hasMore) {
        // Stored for later refreshComplete calls. Like setILoadMoreListener, this needs mPtrLayout
        // to be set.
        mHasMore = hasMore;
        mPtrLayout.loadMoreFinish(hasMore);
    }

    public void showContent() {
        mLoadingAndRetryManager.showContent();
    }

    public void showLoading() {
        mLoadingAndRetryManager.showLoading();
    }

    public void showNoData() {
        mLoadingAndRetryManager.showEmpty();
    }

    public void showRetry() {
        mLoadingAndRetryManager.showRetry();
    }

    /** 还在加载第一页时接口失败，显示重试页面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEvent(ApiMsgEvent event) {
        // Reacts only while the loading view is up, which means a first load; events with code -2
        // are ignored. Events arrive only after registerEventBus, on the main thread.
        if (event.getCode() != -2 && mLoadingAndRetryManager.isLoading()) {
            showRetry();
        }
    }

    public void showProgressDialog(int resId) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // getString needs the fragment to be attached; each call replaces the message.
        mProgressDialog.setMessage(getString(resId));
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void registerEventBus() {
        // Guarded so that repeated calls register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog does not outlive the fragment's
        // views.
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so fragments that never called registerEventBus pass
        // straight through.
        if (EventBus.getDefault().isRegistered(this)) {
            unregisterEventBus();
        }
        super.onDestroy();
    }
}
