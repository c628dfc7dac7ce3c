/*
 * Builds every top-bar screen as a vertical page: a bar inflated from getTopBarId above a
 * FrameLayout. The FrameLayout holds the getLayoutId content, wrapped by a LoadingAndRetryManager.
 * This replaces BaseActivity.initContentView, so it runs first in onCreate. The back and
 * right-button listeners are fetched once while building, and onClick sends bar taps to them and
 * every other tap to onWidgetClick.
 */
package com.weldano.hxyxt.base.app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.utils.widget.loadandretry.LoadingAndRetryManager;

/**
 * 带顶部栏的页面：getTopBarId 的顶部栏在上，getLayoutId 的内容在下。
 * 返回键没有 getTopLeftListener 时关闭页面，右侧按钮交给 getTopRight1Listener / getTopRight2Listener。
 */
public abstract class BaseActivityWithTop extends BaseActivity {

    protected TopViewHolder mTopViewHolder;
    /** 顶部栏下面放内容的布局 */
    protected FrameLayout mTopContentView;
    protected View mRootView;
    /** 加载中页面（BASE_LOADING_LAYOUT_ID） */
    protected View mEmptyView;
    private ITopClickListener mLeftListener;
    private ITopClickListener mRight1Listener;
    private ITopClickListener mRight2Listener;

    protected abstract int getTopBarId();

    protected ITopClickListener getTopLeftListener() {
        return null;
    }

    protected ITopClickListener getTopRight1Listener() {
        return null;
    }

    protected ITopClickListener getTopRight2Listener() {
        return null;
    }

    @Override
    protected void initContentView() {
        initTopBar();
        // With layout id 0 no content and no LoadingAndRetryManager are made, so the show methods
        // of BaseActivity do nothing.
        if (getLayoutId() != 0) {
            initRootView();
            mTopContentView.addView(mRootView);
            mLoadingAndRetryManager = new LoadingAndRetryManager(mRootView, mRetryListener);
        }
    }

    protected void initTopBar() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        View topBar = mInflater.inflate(getTopBarId(), page, false);
        page.addView(topBar);
        mTopContentView = new FrameLayout(this);
        // Added after the bar with MATCH_PARENT height, so the content takes the space left below
        // it.
        page.addView(mTopContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(page);

        mTopViewHolder = new TopViewHolder(topBar);
        mLeftListener = getTopLeftListener();
        // Each getter is called once, here, before initWidget; the listener it returns must not
        // read widgets when it is created, only when it is tapped.
        mRight1Listener = getTopRight1Listener();
        mRight2Listener = getTopRight2Listener();
        for (View view : new View[]{mTopViewHolder.topbarTvLeft, mTopViewHolder.topbarTvRight1, mTopViewHolder.topbarTvRight2}) {
            // Null views are skipped, so a bar layout can leave some buttons out.
            if (view != null) view.setOnClickListener(this);
        }
    }

    protected void initRootView() {
        // Inflated with the FrameLayout as parent for its layout params but not attached;
        // initContentView adds it.
        mRootView = mInflater.inflate(getLayoutId(), mTopContentView, false);
    }

    protected void initEmptyView() {
        // Inflates the loading layout into mEmptyView without adding it to any parent.
        mEmptyView = mInflater.inflate(LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID, mTopContentView, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topbar_tv_left) {
            // Back falls back to finish, while right buttons without a listener ignore the tap.
            if (mLeftListener != null) mLeftListener.onTopClickListener();
            else finish();
        } else if (v.getId() == R.id.topbar_tv_right1) {
            if (mRight1Listener != null) mRight1Listener.onTopClickListener();
        } else if (v.getId() == R.id.topbar_tv_right2) {
            if (mRight2Listener != null) mRight2Listener.onTopClickListener();
        } else {
            // Content views that use this activity as their click listener end up in
            // onWidgetClick.
            super.onClick(v);
        }
    }

    public void setTopBarTitle(int resId) {
        mTopViewHolder.topbarTvTitle.setText(resId);
    }

    public void setTopBarTitle(String title) {
        mTopViewHolder.topbarTvTitle.setText(title);
    }

    public void setTopBarBackText(String text) {
        mTopViewHolder.topbarTvLeft.setText(text);
    }

    public void setTopBarBackImg(int drawableId, int widthDimenId, int heightDimenId) {
        setImg(mTopViewHolder.topbarTvLeft, drawableId, widthDimenId, heightDimenId);
    }

    public void setTopRight1Text(int resId) {
        mTopViewHolder.topbarTvRight1.setText(resId);
    }

    public void setTopRight2Text(String text) {
        mTopViewHolder.topbarTvRight2.setText(text);
    }

    public void setTopRight1Img(int drawableId, int widthDimenId, int heightDimenId) {
        setImg(mTopViewHolder.topbarTvRight1, drawableId, widthDimenId, heightDimenId);
    }

    public void setTopRight2Img(int drawableId, int widthDimenId, int heightDimenId) {
        setImg(mTopViewHolder.topbarTvRight2, drawableId, widthDimenId, heightDimenId);
    }

    public void setTopRight1Visible(boolean visible) {
        mTopViewHolder.topbarTvRight1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopRight2Visible(boolean visible) {
        mTopViewHolder.topbarTvRight2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopRight1Enable(boolean enable) {
        mTopViewHolder.topbarTvRight1.setEnabled(enable);
    }

    /** 按尺寸资源给顶部栏文字设置左侧图标 */
    static void setImg(TextView textView, int drawableId, int widthDimenId, int heightDimenId) {
        Drawable drawable = textView.getResources().getDrawable(drawableId);
        // Bounds come from dimension resources in pixels, so the icon is drawn at that size;
        // passing null for the other sides clears any top, right or bottom icon.
        drawable.setBounds(0, 0, textView.getResources().getDimensionPixelSize(widthDimenId),
                textView.getResources().getDimensionPixelSize(heightDimenId));
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
