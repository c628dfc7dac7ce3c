/*
 * Turns single taps on RecyclerView rows into item clicks by passing every touch through a gesture
 * detector and mapping the tap point to a child and its adapter position.
 */
package com.weldano.hxyxt.base;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 的单击条目监听
 */
public class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final GestureDetectorCompat mDetector;
    private RecyclerView mRecyclerView;

    public OnRecyclerItemClickListener(Context context, final OnItemClickListener listener) {
        mDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION while the adapter has changes
                    // that are not yet laid out.
                    listener.onItemClick(child, mRecyclerView.getChildAdapterPosition(child));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mRecyclerView = rv;
        mDetector.onTouchEvent(e);
        // Returning false never steals the gesture, so scrolling and the rows' own clicks keep
        // working; mRecyclerView is set here before the detector can fire.
        return false;
    }
}
