/*
 * Callback for a tap on a swipe menu item, giving row position, menu, item and item index.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

public interface OnMenuItemClickListener{
    void onMenuItemClick(int position, SwipeMenu menu, Object item, int index);
}
