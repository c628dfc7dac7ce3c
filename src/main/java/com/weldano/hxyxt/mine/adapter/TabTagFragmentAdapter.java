/*
 * Supplies one fragment page per TagEntity to a ViewPager, and a single untitled page when the tag
 * list is empty. Subclasses build each page in getTagFragment. getItem caches the result by
 * position in map, so each position is built only once. Instead of detaching pages,
 * instantiateItem shows the fragment in a new transaction and destroyItem hides the cached one, so
 * the pages stay in the FragmentManager.
 */
package com.weldano.hxyxt.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.weldano.hxyxt.model.app.TagEntity;
import com.weldano.hxyxt.utils.log.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分标签的fragment
 */
public abstract class TabTagFragmentAdapter extends FragmentPagerAdapter {
    private List<TagEntity> mTabTagList;
    private FragmentManager manager;
    /**
     * Maps each position to its fragment. It is filled only when tags exist and is never cleared.
     */
    private Map<Integer, Fragment> map;

    public TabTagFragmentAdapter(FragmentManager fm, List<TagEntity> tabTagList) {
        super(fm);
        this.manager = fm;
        this.mTabTagList = tabTagList;
        this.map = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A cached position returns the same fragment instance, so getTagFragment runs at most
        // once per position while tags exist.
        if (map.containsKey(position)) {//map中已存在该Fragment，直接返回
            fragment = map.get(position);
        } else {
            if (mTabTagList.size() > 0) {
                TagEntity tabTag = mTabTagList.get(position);
                fragment = getTagFragment(position, tabTag);
                map.put(position, fragment);
            } else {
                // With no tags, getCount reports one page and getTagFragment receives a null tag.
                // That fragment is not cached, so each call builds a new one.
                fragment = getTagFragment(position, null);
            }
        }

        MyLog.d(fragment);
        return fragment;
    }

    abstract public Fragment getTagFragment(int position, TagEntity tabTag);

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        // The superclass finds or adds the fragment first; the result is then shown in a separate
        // transaction.
        Object obj = super.instantiateItem(container, position);
        if (obj != null && obj instanceof Fragment) {
            fragment = (Fragment) obj;
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (fragment != null) {
            fragmentTransaction.show(fragment).commit();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only fragments cached in map are hidden, and super.destroyItem is not called, so the
        // page stays attached instead of being removed.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        Fragment fragment = map.get(position);
        if (fragment != null) {
            fragmentTransaction.hide(fragment).commit();
        }
    }

    @Override
    public int getCount() {
        int count = mTabTagList.size();
        // Example: 3 tags give 3 pages; 0 tags give 1 page, whose title is the empty string.
        return count == 0 ? 1 : count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTagList.size() == 0 ? "" : mTabTagList.get(position).getTagName();
    }
}
