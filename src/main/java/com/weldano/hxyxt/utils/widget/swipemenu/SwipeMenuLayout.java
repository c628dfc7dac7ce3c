/*
 * Lays out a row's content and its menu side by side, shifting both left by one offset. The slide
 * and fling methods update that offset and clamp it between zero and the menu width. Each offset
 * change requests a new layout, which is where the movement appears.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 一行：内容在前，菜单在右侧外面；左滑多少，内容与菜单就左移多少（最多菜单宽度）。
 */
public class SwipeMenuLayout extends FrameLayout {

    private final View mContentView;
    private final SwipeMenuView mMenuView;
    /** 已滑出的宽度，0 为关闭，菜单宽度为打开 */
    private int mOffset;

    public SwipeMenuLayout(Context context, View contentView, SwipeMenuView menuView) {
        super(context);
        mContentView = contentView;
        mMenuView = menuView;
        addView(contentView);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return mContentView;
    }

    public SwipeMenuView getMenuView() {
        return mMenuView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Example: width 720, menu 200 and offset 100 put the content at -100 to 620 and the menu
        // at 620 to 820, so half the menu shows.
        mContentView.layout(-mOffset, 0, width - mOffset, mContentView.getMeasuredHeight());
        mMenuView.layout(width - mOffset, 0, width - mOffset + mMenuView.getMeasuredWidth(), bottom - top);
    }

    /** 禁用的行不侧滑 */
    public boolean getDisable() {
        return !isEnabled();
    }

    public boolean isOpen() {
        // A zero-width menu never counts as open or active, since the offset must be positive.
        return mOffset > 0 && mOffset == mMenuView.getWidth();
    }

    /** 菜单正在滑动（半开） */
    public boolean isActive() {
        return mOffset > 0 && mOffset < mMenuView.getWidth();
    }

    /** 手指左移 dis 像素 */
    public void swipeMenuSlide(int dis) {
        setOffset(dis);
    }

    /** 手指抬起：快速左滑或滑过一半则打开，否则关闭 */
    public void swipeMenuFling(boolean isFling, int dis) {
        // Example with a 200-pixel menu: lifting at 120 opens it to 200 and lifting at 80 closes
        // it to 0; a fling opens it whatever the distance.
        setOffset(isFling || dis > mMenuView.getWidth() / 2 ? mMenuView.getWidth() : 0);
    }

    public void smoothCloseMenu() {
        setOffset(0);
    }

    private void setOffset(int offset) {
        // Clamping means a slide of 300 on a 200-pixel menu stops at 200, and negative distances
        // stay at 0.
        mOffset = Math.max(0, Math.min(offset, mMenuView.getWidth()));
        requestLayout();
    }
}
