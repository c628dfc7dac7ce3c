/*
 * A frame holding a ViewPager with a row of dot images laid over its bottom center. setPages
 * installs an adapter that builds each page from a fresh Holder made by the creator and binds it
 * to that page's data item. Selecting a page rebuilds the dots, so the current page uses the
 * second indicator image. startTurning posts a runnable that advances one page and reposts itself
 * until stopTurning removes it. No dots appear until both setPages and setPageIndicator have been
 * called.
 */
package com.weldano.hxyxt.utils.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldano.hxyxt.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.hxyxt.utils.widget.convenientbanner.holder.Holder;
import com.weldano.hxyxt.utils.widget.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * 广告栏：每页由 Holder 建出，底部一排圆点指示当前页，startTurning 后定时翻页（到末页回到第一页）。
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private CBViewHolderCreator mCreator;
    private List<T> mDatas;
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private long mInterval;
    private final Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            // Example with three pages: current page 2 becomes (2+1)%3 = 0. With no data it skips
            // the move but still reposts, so the loop keeps running until stopped.
            if (mDatas != null && mDatas.size() > 0) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            }
            postDelayed(this, mInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first, so the indicator added after it is drawn on top.
        addView(mViewPager);
        mIndicator = new LinearLayout(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page gets its own new Holder, so views are not reused between positions.
                Holder<T> holder = (Holder<T>) mCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mDatas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index passed is the page position, which equals the data index
                        // because the count is the data size.
                        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object here is the view instantiateItem returned, which is also why
                // isViewFromObject can compare the two directly.
                container.removeView((View) object);
            }
        });
        updateIndicator();
        return this;
    }

    /** 圆点图：[0] 其他页，[1] 当前页 */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        updateIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void startTurning(long interval) {
        // Removing any pending turn first keeps repeated calls from running parallel loops.
        stopTurning();
        mInterval = interval;
        postDelayed(mTurning, interval);
    }

    public void stopTurning() {
        removeCallbacks(mTurning);
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        // Returns after clearing, so until both the images and the data are set, no dots show.
        if (mIndicatorIds == null || mDatas == null) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Index 1 marks the current page and 0 all others, so the array needs at least two
            // entries.
            dot.setImageResource(mIndicatorIds[i == mViewPager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 5, 5, 5);
            mIndicator.addView(dot);
        }
    }
}
