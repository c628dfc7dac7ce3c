/*
 * Builds the question-and-answer screen: a top bar and a tab strip linked to a view pager whose
 * pages come from a string array. The top bar's left icon opens the search screen and its right
 * icon opens the question-asking screen. initWidget wires everything once the layout exists, and
 * the event-bus subscription makes the top bar's background opaque whenever an alpha event is
 * delivered.
 */
package com.weldano.hxyxt.ask;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.adapter.AskFragmentAdapter;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithTop;
import com.weldano.hxyxt.main.SearchModuleActivity;
import com.weldano.hxyxt.utils.eventbus.MainTopViewAlphaEvent;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskFragment extends BaseFragmentWithTop {

    @Bind(R.id.pager_tabs)     PagerSlidingTabStrip pagerTabs;
    @Bind(R.id.vp_context)     ViewPager vpContext;
    private AskFragmentAdapter mAskFragmentAdapter;

    @Override
    protected int getLayoutId() { return R.layout.include_pagertabstrip_small; }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(getContext(), SearchModuleActivity.class)
                        .putExtra("INTENT_SEARCH_TYPE", 1));
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(getContext(), AskQuestionActivity.class));
            }
        };
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initWidget() {
        // Registration comes first so that a sticky alpha event already posted is delivered as
        // soon as this subscriber exists.
        registerEventBus();

        setTopBarTitle(R.string.ask);
        setTopBarBackImg(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        setTopRight1Img(R.drawable.ask_questioning, R.dimen.common_measure_22dp, R.dimen.common_measure_20dp);
        // There is one tab title per entry in the ask_maintitle array, and the child pages are
        // held by the child fragment manager, so they live inside this fragment.
        mAskFragmentAdapter
                = new AskFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.ask_maintitle));
        vpContext.setAdapter(mAskFragmentAdapter);
        // Up to five pages on each side of the current one stay alive, so swiping between tabs
        // does not destroy and recreate their list pages.
        vpContext.setOffscreenPageLimit(5);
        pagerTabs.setViewPager(vpContext);

    }

    @Override
    public void initData() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTopViewAlpha(MainTopViewAlphaEvent event){
        View parent = (View) mTopViewHolder.getTopbarTvRight1().getParent();
        parent.getBackground().setAlpha(255);
    }



}
