/*
 * Drives a SwipeListView with raw touch events. A leftward drag on the first row must open its
 * one-item menu, and a tap on that item must report the row's position, its adapter item and the
 * item's index to the listener, then close the row.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeListViewTest {

    @Test
    public void swipedRowShowsMenuAndItemClickReachesListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwipeListView list = new SwipeListView(activity);
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu, Object item, int position) {
                menu.addMenuItem(new SwipeMenuItem("删除", 0xFFEE524D, 100));
            }
        });
        final List<Object> clicked = new ArrayList<>();
        list.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object item, int index) {
                clicked.add(position);
                clicked.add(item);
                clicked.add(index);
            }
        });
        list.setSwipeEnable(true);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 480 by 800.
        list.measure(480 | 1 << 30, 800 | 1 << 30);
        list.layout(0, 0, 480, 800);

        // Down at x 300 and up at x 150 half a second later make a 150 px leftward drag; y 10 lies
        // in row 0.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 150, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 150, 10, 0));
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(0);
        assertTrue(row.isOpen());

        row.getMenuView().getChildAt(0).performClick();
        assertEquals(0, clicked.get(0));
        assertEquals("a", clicked.get(1));
        assertEquals(0, clicked.get(2));
        assertFalse(row.isOpen());
    }
}
