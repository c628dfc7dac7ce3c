/*
 * Hosts the exam screen: a tabbed pager whose pages come from ExamineFragmentAdapter, under a top
 * bar with a title, a back action and a right-hand icon. initWidget gives the adapter the tab
 * titles, attaches the pager to the tab strip and routes tab clicks back to this fragment. A click
 * on tab index 3 and a tap on the right icon both open the error-question activity. The bound
 * fields pagerTabs and vpContext must be filled before initWidget runs, because it uses both.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithTop;
import com.weldano.hxyxt.examine.adapter.ExamineFragmentAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

public class ExamineFragment extends BaseFragmentWithTop implements PagerSlidingTabStrip.OnTabClickListener {

    /**
     * Package-private rather than private, so the binder in the same package can assign it.
     */
    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip pagerTabs;
    @Bind(R.id.vp_context)
    ViewPager vpContext;

    private ExamineFragmentAdapter mFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.examine_title);
        String[] tabTitles = getResources().getStringArray(R.array.examine_tab_title);
        mFragmentAdapter = new ExamineFragmentAdapter(getChildFragmentManager(), tabTitles, getContext());
        vpContext.setAdapter(mFragmentAdapter);
        // Keeps every page alive, not just the neighbours; with four titles the limit is 4, so no
        // page is destroyed while swiping.
        vpContext.setOffscreenPageLimit(tabTitles.length);
        pagerTabs.setViewPager(vpContext);
        // Tab clicks arrive in onTabClckListener below.
        pagerTabs.setOnTabClickListener(this);
        setTopRight1Visible(true);
        setTopRight1Img(R.drawable.cuotiji,R.dimen.common_measure_22dp,R.dimen.common_measure_20dp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Reuses the tab path with index 3, so the icon and that tab open the same screen.
                onTabClckListener(3);
            }
        };
    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        };
    }

    @Override
    public void onTabClckListener(int position) {
        // Only index 3 has an action here; other positions do nothing in this method.
        if (3 == position) {
            Intent intent = new Intent(getContext(),ExamineErrorQuestioinActivity.class);
            // Fixed extras: id "0", an empty type, and a literal title string rather than a
            // resource.
            intent.putExtra(AppConstants.ACTIVITY_ID,"0");
            intent.putExtra(AppConstants.ACTIVITY_TYPE,"");
            intent.putExtra(AppConstants.ACTIVITY_TITLE,"错题库");
            getContext().startActivity(intent);
        }
    }
}
