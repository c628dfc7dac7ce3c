/*
 * Wraps a content view in a frame that also holds loading, retry and empty views inflated from the
 * static layout ids, and shows exactly one of the four at a time. All show methods go through one
 * routine that makes the chosen child visible, hides the rest and records the choice, so isLoading
 * can report the current state. The constructor ends by showing the content.
 */
package com.weldano.hxyxt.utils.widget.loadandretry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weldano.hxyxt.R;

/**
 * 加载中、重试和空页面的管理
 */
public class LoadingAndRetryManager {

    /** 全局加载布局，BaseApplication 设置 */
    public static int BASE_LOADING_LAYOUT_ID;
    /**
     * These statics are read at construction, so changing them affects only managers built
     * afterwards; the loading id must be set before the first one is built.
     */
    public static int BASE_RETRY_LAYOUT_ID = R.layout.include_retry;
    public static int BASE_EMPTY_LAYOUT_ID = R.layout.include_empty;

    private final FrameLayout mLayout;
    private final View mContentView;
    private final View mLoadingView;
    private final View mRetryView;
    private final View mEmptyView;
    private View mShown;

    /**
     * Puts a frame in the place of content (when it has a parent) holding content and the
     * loading, retry and empty views; a click on the retry view reaches retryListener.
     */
    public LoadingAndRetryManager(View content, View.OnClickListener retryListener) {
        mContentView = content;
        mLayout = new FrameLayout(content.getContext());
        // The frame takes the content's slot and layout params in the old parent, so the
        // surrounding layout is unchanged. When the content has no parent, the caller must add
        // getLayout() itself.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(mLayout, index, content.getLayoutParams());
        }
        // The content then fills the frame, whatever its old params were.
        mLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        // Inflating against the frame without attaching gives these views frame layout params from
        // their XML.
        mLoadingView = inflater.inflate(BASE_LOADING_LAYOUT_ID, mLayout, false);
        mRetryView = inflater.inflate(BASE_RETRY_LAYOUT_ID, mLayout, false);
        mEmptyView = inflater.inflate(BASE_EMPTY_LAYOUT_ID, mLayout, false);
        mRetryView.setOnClickListener(retryListener);
        mLayout.addView(mLoadingView);
        mLayout.addView(mRetryView);
        mLayout.addView(mEmptyView);
        showContent();
    }

    /** 包住内容与三个状态页面的布局 */
    public FrameLayout getLayout() {
        return mLayout;
    }

    public boolean isLoading() {
        return mShown == mLoadingView;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showRetry() {
        show(mRetryView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(mContentView);
    }

    private void show(View view) {
        mShown = view;
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            View child = mLayout.getChildAt(i);
            // Every child is checked, so any view a caller adds to getLayout() is hidden too when
            // another view is shown.
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
