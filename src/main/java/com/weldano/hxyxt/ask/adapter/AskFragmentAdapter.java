/*
 * Supplies the pages and tab titles for a pager of question lists. getItem maps positions 0 to 4
 * to an AskListFragment, each with its own filter key. Each fragment is created on first request
 * and kept in a field, so later calls for the same position return the same instance. getCount and
 * getPageTitle both read the title array given to the constructor, so its length decides how many
 * pages the pager asks for.
 */
package com.weldano.hxyxt.ask.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.hxyxt.ask.AskListFragment;
import com.weldano.hxyxt.utils.log.MyLog;

public class AskFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Its length is the page count, but getItem builds pages only for positions 0 to 4, so any
     * further position gets null.
     */
    private String[] tabTitle;
    private AskListFragment mAskListFragment;       //问答列表
    private AskListFragment mAskMineAskFragment;    //我提供的问答
    private AskListFragment mAskMineAnswerFragment; //我回答的问答
    private AskListFragment mAskResolvedFragment;   //已解决的问答
    private AskListFragment mAskNotResolvedListFragment;  //未解决的问答

    public AskFragmentAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null when the position matches no case or when creating the fragment throws.
        Fragment ft = null;
        try {
            // Each case creates its fragment only on first use and reuses the cached field
            // afterwards.
            switch (position) {
                case 0: {
                    if (mAskListFragment == null) {
                        mAskListFragment = AskListFragment.newInstance("ALL");
                    }
                    ft = mAskListFragment;
                    break;
                }
                case 1: {
                    if (mAskMineAskFragment == null) {
                        mAskMineAskFragment = AskListFragment.newInstance("MYPROVIDE");
                    }
                    ft = mAskMineAskFragment;
                    break;
                }
                case 2: {
                    if (mAskMineAnswerFragment == null) {
                        mAskMineAnswerFragment = AskListFragment.newInstance("MYANSWER");
                    }
                    ft = mAskMineAnswerFragment;
                    break;
                }
                case 3: {
                    if (mAskResolvedFragment == null) {
                        mAskResolvedFragment = AskListFragment.newInstance("SOLVED");
                    }
                    ft = mAskResolvedFragment;
                    break;
                }
                case 4: {
                    if (mAskNotResolvedListFragment == null) {
                        mAskNotResolvedListFragment = AskListFragment.newInstance("PENDING");
                    }
                    ft = mAskNotResolvedListFragment;
                    break;
                }
            }
        } catch (Exception e) {
            // A failure while creating a fragment is only logged, and the method then returns null
            // for that position.
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return ft;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }
}
