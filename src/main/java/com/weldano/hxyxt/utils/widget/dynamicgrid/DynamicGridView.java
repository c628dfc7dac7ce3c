/*
 * While a drag position is set, the grid takes over touch handling. Each move over another cell
 * asks the adapter to move the dragged item into that cell and follows it there. Lifting or
 * cancelling clears the drag and then calls the drop listener. With no drag position, touches go
 * to the normal grid handling.
 */
package com.weldano.hxyxt.utils.widget.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 可拖动排序的表格：startEditMode 后按住的条目随手指移到经过的位置，松手时交给 OnDropListener。
 * 适配器须是 BaseDynamicGridAdapter。
 */
public class DynamicGridView extends GridView {

    public interface OnDropListener {
        void onActionDrop();
    }

    private OnDropListener mDropListener;
    private int mDragPosition = INVALID_POSITION;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDropListener(OnDropListener dropListener) {
        mDropListener = dropListener;
    }

    /** 开始拖动 position 位置的条目 */
    public void startEditMode(int position) {
        mDragPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                // Moves over empty space or over the same cell change nothing. After a move the
                // dragged item sits at the new position, so tracking continues from there.
                if (position != INVALID_POSITION && position != mDragPosition) {
                    ((BaseDynamicGridAdapter) getAdapter()).reorderItems(mDragPosition, position);
                    mDragPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                if (mDropListener != null) {
                    mDropListener.onActionDrop();
                }
                break;
            default:
                break;
        }
        // Consuming every event in edit mode keeps the grid from scrolling or clicking during a
        // drag.
        return true;
    }
}
