/*
 * Abstract base for a screen that shows one page per tag in a ViewPager, with a tab strip linked
 * to it. Callers add tags through the chainable addSiftList methods. initData hands that list to
 * an adapter, and the adapter asks the subclass's getTagFragment for each tag's page. The pager
 * and tab strip are bound from the layout by id before initData uses them.
 */
package com.weldano.hxyxt.mine.frag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.mine.adapter.TabTagFragmentAdapter;
import com.weldano.hxyxt.model.app.TagEntity;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表页面
 */

public abstract class TabTagFragment extends BaseFragment {
    @Bind(R.id.vp_context)
    ViewPager mVpContent;
    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip mTabStrip;

    private TabTagFragmentAdapter mAdapter;
    /**
     * Shared with the adapter built in initData, which takes its tags from this list.
     */
    private List<TagEntity> mSiftList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_small;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void initWidget() {
        showContent();
    }

    @Override
    public void initData() {
        // The anonymous adapter forwards each page request to this fragment's abstract
        // getTagFragment, so subclasses decide what each tag shows.
        mAdapter = new TabTagFragmentAdapter(getChildFragmentManager(), mSiftList) {
            @Override
            public Fragment getTagFragment(int position, TagEntity tabTag) {
                return TabTagFragment.this.getTagFragment(position, tabTag);
            }
        };
        mVpContent.setAdapter(mAdapter);
        // The pager gets its adapter first, then the tab strip is linked to the pager.
        mTabStrip.setViewPager(mVpContent);
    }

    public abstract Fragment getTagFragment(int position, TagEntity tabTag);

    public TabTagFragmentAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A null list is ignored. Returns this so calls can be chained.
     */
    public TabTagFragment addSiftList(List<TagEntity> tagListEntities) {
        if (tagListEntities != null) {
            mSiftList.addAll(tagListEntities);
        }
        return this;
    }

    /**
     * Adds the tag as given, with no null check, and returns this for chaining.
     */
    public TabTagFragment addSiftList(TagEntity tabTag) {
        mSiftList.add(tabTag);
        return this;
    }
}
