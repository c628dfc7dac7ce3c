/*
 * Gives every screen one start-up order and shared helpers. onCreate sets the content, binds views
 * with ButterKnife, shows the content page, then calls initWidget and then initData. Clicks are
 * forwarded to onWidgetClick, and a single progress dialog is reused. EventBus registration is
 * guarded, and onDestroy closes the dialog, unregisters and unbinds.
 */
package com.weldano.hxyxt.base.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.utils.eventbus.ApiMsgEvent;
import com.weldano.hxyxt.utils.widget.loadandretry.LoadingAndRetryManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类：initContentView 放好布局，绑定控件后依次调用 initWidget 与 initData；
 * 控件点击统一进 onWidgetClick。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected LayoutInflater mInflater;
    /** 加载中、重试、空页面；没有时 show 方法什么也不做 */
    protected LoadingAndRetryManager mLoadingAndRetryManager;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        // Views must exist before ButterKnife.bind, and initWidget runs before initData so the
        // widgets are ready when loading starts.
        initContentView();
        ButterKnife.bind(this);
        showContent();
        initWidget();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initContentView() {
        setContentView(getLayoutId());
    }

    public abstract void initWidget();

    public abstract void initData();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View v) {
        onWidgetClick(v);
    }

    /** 重试页面的点击：显示加载中并重新加载第一页 */
    protected View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            // mRetryListener is built when the object is constructed, so it already exists when
            // initContentView hands it on; screens that are not ILoadMoreListener only get the
            // loading page back.
            if (BaseActivity.this instanceof ILoadMoreListener) {
                ((ILoadMoreListener) BaseActivity.this).onRefresh();
            }
        }
    };

    public void showContent() {
        if (mLoadingAndRetryManager != null) mLoadingAndRetryManager.showContent();
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null) mLoadingAndRetryManager.showLoading();
    }

    public void showNoData() {
        if (mLoadingAndRetryManager != null) mLoadingAndRetryManager.showEmpty();
    }

    public void showRetry() {
        if (mLoadingAndRetryManager != null) mLoadingAndRetryManager.showRetry();
    }

    /** 还在加载第一页时接口失败，显示重试页面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEvent(ApiMsgEvent event) {
        // Skipped for code -2 and whenever the page is not loading, so a failure after content is
        // shown leaves the content in place.
        if (event.getCode() != -2 && mLoadingAndRetryManager != null && mLoadingAndRetryManager.isLoading()) {
            showRetry();
        }
    }

    public void showProgressDialog(int resId) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Only outside taps are blocked; the dialog is created once and gets a new message on
            // each call.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(getString(resId));
        mProgressDialog.show();
    }

    /** 关掉进度框，提示出错 */
    public void showErrorDialog(int resId) {
        dismissDialog();
        new AlertDialog.Builder(this).setMessage(resId).setPositiveButton(R.string.popup_sure, null).show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void registerEventBus() {
        // EventBus refuses a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window, and unregistering stops
        // events from reaching a destroyed screen.
        dismissDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            unregisterEventBus();
        }
        // Clears the ButterKnife-bound fields through the view binder's unbind.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
