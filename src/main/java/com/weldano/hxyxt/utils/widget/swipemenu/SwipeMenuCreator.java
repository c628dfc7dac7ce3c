/*
 * Callback that fills the given SwipeMenu for one row's item and position.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu, Object item, int position);
}
