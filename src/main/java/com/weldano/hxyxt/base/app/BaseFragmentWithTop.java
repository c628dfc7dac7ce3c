/*
 * Fragment base with a top bar. initContentView stacks the getTopBarId layout above the content
 * that BaseFragment wraps with the loading/retry manager, so loading and retry views cover only
 * the content area. The subclass's left and right1 listeners are read once while the view is
 * built, and clicks on those two top bar views go to them. Every other click falls through to
 * onWidgetClick.
 */
package com.weldano.hxyxt.base.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;

/**
 * 带顶部栏的 Fragment：getTopBarId 的顶部栏在上，getLayoutId 的内容在下。
 */
public abstract class BaseFragmentWithTop extends BaseFragment {

    protected TopViewHolder mTopViewHolder;
    private ITopClickListener mLeftListener;
    private ITopClickListener mRight1Listener;

    protected abstract int getTopBarId();

    /**
     * Override to handle the left view; returning null leaves clicks on it doing nothing.
     */
    protected ITopClickListener getTopLeftListener() {
        return null;
    }

    protected ITopClickListener getTopRight1Listener() {
        return null;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        View topBar = inflater.inflate(getTopBarId(), page, false);
        page.addView(topBar);
        // Content gets MATCH_PARENT height, so it fills the space below the top bar.
        page.addView(super.initContentView(inflater, page), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTopViewHolder = new TopViewHolder(topBar);
        // Read once here; later changes to what these getters return have no effect on this view.
        mLeftListener = getTopLeftListener();
        mRight1Listener = getTopRight1Listener();
        for (View view : new View[]{mTopViewHolder.topbarTvLeft, mTopViewHolder.topbarTvRight1}) {
            // A null holder slot is skipped, so a top bar without that view still works.
            if (view != null) view.setOnClickListener(this);
        }
        return page;
    }

    @Override
    public void onClick(View v) {
        // Only the two top bar ids are handled here; a null listener swallows the click.
        if (v.getId() == R.id.topbar_tv_left) {
            if (mLeftListener != null) mLeftListener.onTopClickListener();
        } else if (v.getId() == R.id.topbar_tv_right1) {
            if (mRight1Listener != null) mRight1Listener.onTopClickListener();
        } else {
            super.onClick(v);
        }
    }

    public void setTopBarTitle(int resId) {
        mTopViewHolder.topbarTvTitle.setText(resId);
    }

    /** 左侧换成图标按钮（如搜索），去掉“返回”二字 */
    public void setTopBarBackImg(int drawableId, int widthDimenId, int heightDimenId) {
        mTopViewHolder.topbarTvLeft.setText(null);
        BaseActivityWithTop.setImg(mTopViewHolder.topbarTvLeft, drawableId, widthDimenId, heightDimenId);
    }

    public void setTopRight1Img(int drawableId, int widthDimenId, int heightDimenId) {
        BaseActivityWithTop.setImg(mTopViewHolder.topbarTvRight1, drawableId, widthDimenId, heightDimenId);
    }

    public void setTopRight1Visible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no space.
        mTopViewHolder.topbarTvRight1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
