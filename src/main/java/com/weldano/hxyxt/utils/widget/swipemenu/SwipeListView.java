/*
 * Extends ListView so each row can slide out a menu. The caller's adapter is wrapped in a
 * SwipeMenuAdapter that builds menus through a SwipeMenuCreator and forwards menu taps.
 * onTouchEvent measures each gesture from its ACTION_DOWN point and classifies it as horizontal or
 * vertical once it passes the touch slop. Horizontal moves drive the touched SwipeMenuLayout, and
 * vertical moves close any open menu and scroll the list. A gesture detector marks leftward flings
 * so the release can settle the menu. The view registers itself as its own scroll listener and
 * forwards every scroll callback to the listener the caller sets.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

public class SwipeListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * -1 means no gesture is being tracked. onTouchEvent reseeds this from the first event it sees
     * and resets it to -1 when a gesture ends.
     */
    private float mLastY = -1; // save event y
    private Interpolator mSwipeInterpolator;

    private AbsListView.OnScrollListener mScrollListener;

    private SwipeMenuAdapter mSwipeMenuAdapter;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Adapter position under the last ACTION_DOWN. It is compared with the previous value to tell
     * whether a new row was touched.
     */
    private int mTouchPosition;
    private int mTotalItemCount;
    /**
     * Row whose menu the current gesture drives. It is kept across gestures so an open menu can be
     * closed when another row is touched.
     */
    private SwipeMenuLayout mTouchView;
    private Scroller mScroller;
    private float mDownX;
    private float mDownY;
    /**
     * Offsets of the latest ACTION_MOVE from the ACTION_DOWN point. disX is read again at release
     * to settle the menu.
     */
    private float disX;
    private float disY;
    /**
     * Set by the gesture detector when the gesture counts as a leftward fling, and read at
     * release.
     */
    private boolean isFling;
    private int MIN_FLING;
    private int MAX_VELOCITYX;
    private boolean swipeEnable;
    private int touchSlop;
    private GestureDetector.OnGestureListener mGestureListener;
    private GestureDetectorCompat mGestureDetector;
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    /**
     * One of the TOUCH_STATE_* values: the axis the current gesture was classified into after it
     * passed the touch slop.
     */
    private int mTouchState;
    private Context context;

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public SwipeListView(Context context) {
        super(context);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        this.context = context;
        // Swiping is off until setSwipeEnable(true), so rows slide their menus only when the
        // caller opts in.
        swipeEnable = false;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MIN_FLING = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        MAX_VELOCITYX = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mScroller = new Scroller(context,
                new DecelerateInterpolator());
        // Registers this view as the real scroll listener. The overridden setOnScrollListener only
        // stores the caller's listener, which then receives calls forwarded from onScroll and
        // onScrollStateChanged.
        super.setOnScrollListener(this);
        mTotalItemCount = 0;
        mGestureListener = new GestureDetector.SimpleOnGestureListener() {

            // 按下(一次单独的ACTION_DOWN)
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new gesture starts as a non-fling. Returning true keeps the detector
                // receiving the rest of the gesture.
                isFling = false;
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (null == e1 || null == e2) return super.onFling(e1, e2, velocityX, velocityY);

                // Only leftward motion counts, and the pixel distance is compared against the
                // scaled minimum fling velocity. For example, a start x of 300 and an end x of 100
                // give 200, which must exceed MIN_FLING.
                if (e1.getX() - e2.getX() > MIN_FLING && velocityX < MAX_VELOCITYX) {
                    isFling = true;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

        };
        mGestureDetector = new GestureDetectorCompat(getContext(), mGestureListener);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wraps the caller's adapter so every row can carry a swipe menu. Menu content comes from
        // mMenuCreator, and menu taps go to mMenuItemClickListener before the touched row's menu
        // is closed.
        super.setAdapter(mSwipeMenuAdapter = new SwipeMenuAdapter(getContext(), adapter) {
            @Override
            public void createMenu(SwipeMenu menu, Object item, int position) {
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu, item, position);
                }
            }

            @Override
            public void onItemClick(SwipeMenuView view, SwipeMenu menu, Object item, int index) {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, item, index);
                }
                if (mTouchView != null) {
                    mTouchView.smoothCloseMenu();
                }
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        // Returns the caller's own adapter rather than the wrapper, so callers see the data they
        // supplied.
        return mSwipeMenuAdapter != null ? mSwipeMenuAdapter.getWrappedAdapter()
                : super.getAdapter();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnXScrollListener) {
            OnXScrollListener l = (OnXScrollListener) mScrollListener;
            l.onXScrolling(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event reaches the detector first, so isFling is already current when the release
        // branch reads it.
        mGestureDetector.onTouchEvent(ev);

        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY(); //单指按下 记录单指按下时Y坐标
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Keeps the previous row's position to decide whether this touch lands on a
                // different row.
                int oldPos = mTouchPosition;
                mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Off any row, pointToPosition yields INVALID_POSITION, which gives a negative
                // child index. getChildAt then returns null, and mTouchView keeps its previous
                // value.
                View view = getChildAt(mTouchPosition - getFirstVisiblePosition());
                // Touching a different row while a menu is open or moving closes that menu, so it
                // does not stay open on the old row.
                if (swipeEnable && mTouchView != null && (mTouchView.isOpen() || mTouchView.isActive()) && oldPos != mTouchPosition) {
                    mTouchView.smoothCloseMenu();
                    mTouchView = null;
                    mTouchState = TOUCH_STATE_NONE;
                }
                if (view instanceof SwipeMenuLayout) {
                    mTouchView = (SwipeMenuLayout) view;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float rawY = ev.getRawY();
                float offset = rawY - mLastY;
                mLastY = ev.getRawY();
                disX = ev.getX() - mDownX;
                disY = ev.getY() - mDownY;

                // A disabled row consumes the move, so neither the menu nor the list reacts.
                if (mTouchView != null && mTouchView.getDisable()) return true;
                // The gesture counts as horizontal once the x offset passes the touch slop and
                // exceeds the y offset.
                if (Math.abs(disX) > touchSlop && Math.abs(disX) > Math.abs(disY)) { // 横向滑动大于Y坐标的变化
                    Log.d("MyTag", "TOUCH_STATE_X");
                    mTouchState = TOUCH_STATE_X;
                    if (swipeEnable && mTouchView != null) {
                        Log.d("MyTag", "侧滑菜单移动=" + disX);
                        // Negated so a leftward drag becomes a positive slide value. For example,
                        // down at x 400 and move to x 340 give disX -60, so the slide value is 60.
                        mTouchView.swipeMenuSlide((int) -disX);
                        // While the row reports active, the move is consumed and the ListView
                        // itself never sees it.
                        if (mTouchView.isActive()) return true;
                    }
                } else if (Math.abs(disY) > touchSlop && Math.abs(disY) > Math.abs(disX)) { // 纵向滑动大于X坐标的变化 更新
                    Log.d("MyTag", "TOUCH_STATE_Y");
                    // && binds tighter than ||, so the menu is closed when it is open or active,
                    // in either case only with swiping enabled and a touched row.
                    if (swipeEnable && mTouchView != null && mTouchView.isOpen() || swipeEnable && mTouchView != null && mTouchView.isActive()) {
                        mTouchView.smoothCloseMenu();
                        mTouchView = null;
                        mTouchState = TOUCH_STATE_NONE;
                    }
                    mTouchState = TOUCH_STATE_Y;
                    return super.onTouchEvent(ev);
                }
                break;
            // Handles ACTION_UP, ACTION_CANCEL and every other action, ending the gesture.
            default:
                Log.d("MyTag", "抬起mTouchState = " + mTouchState);
                mLastY = -1; // reset
                switch (mTouchState) {
                    case TOUCH_STATE_X:
                        if (swipeEnable && mTouchView != null) {
                            // Settles the menu using the detector's fling flag and the final
                            // horizontal offset, negated as in the move branch.
                            mTouchView.swipeMenuFling(isFling, (int) -disX);
                            mTouchState = TOUCH_STATE_NONE;
                            if (mTouchView.isActive()) return true;
                        }
                        break;
                    case TOUCH_STATE_Y:
                        // Vertical gestures go straight to ListView, returning before mTouchState
                        // is reset.
                        return super.onTouchEvent(ev);
                }
                mTouchState = TOUCH_STATE_NONE;
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While mScroller still reports an offset, the view redraws and notifies an
        // OnXScrollListener on each frame.
        if (mScroller.computeScrollOffset()) {
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener. The view stays registered as its own listener from
        // initWithContext and forwards calls to this one.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Caches the total item count from the latest scroll callback.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Overload taking this class's own OnItemClickListener. A null listener installs a wrapper
     * that ignores clicks instead of clearing the listener.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public SwipeMenuLayout getTouchView() {
        return mTouchView;
    }

    public boolean isSwipeMenuOpen() {
        // Counts a menu that is still moving as open, not only a fully opened one.
        return mTouchView != null && (mTouchView.isOpen() || mTouchView.isActive());
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setSwipeMenuInterpolator(Interpolator interpolator) {
        mSwipeInterpolator = interpolator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemClickListener) {
        mMenuItemClickListener = itemClickListener;
    }

    public static interface OnSwipeListener {
        public void onSwipeStart(int position);

        public void onSwipeEnd(int position);
    }

    /**
     * Within this class, this nested type shadows the package-level OnMenuItemClickListener, and
     * setOnMenuItemClickListener accepts this one.
     */
    public static interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, Object item, int index);
    }

    public static interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * 加了一个滑动监听
     */
    public static interface OnXScrollListener extends OnScrollListener {
        /**
         * Called from computeScroll only when the registered scroll listener implements this
         * interface.
         */
        public void onXScrolling(View view);
    }

}
