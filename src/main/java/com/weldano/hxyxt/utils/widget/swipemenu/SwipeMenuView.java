/*
 * Builds one row of clickable text buttons from a SwipeMenu, one per menu item in list order, and
 * reports a click to the listener as that item's index. The view also holds an int position that
 * callers set and read back; it starts at 0 and only setPosition changes it.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行右侧的菜单按钮，点击回调菜单项的下标
 */
public class SwipeMenuView extends LinearLayout {

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    private int mPosition;

    public SwipeMenuView(final SwipeMenu menu, final OnSwipeItemClickListener listener) {
        super(menu.getContext());
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFFFFFFFF);
            button.setBackgroundColor(item.getBackground());
            // The loop variable is copied to a final local so each anonymous listener keeps its
            // own index; the second button reports 1.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(SwipeMenuView.this, menu, index);
                }
            });
            // Each button is as wide as its item's width and as tall as the row.
            addView(button, new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
