/*
 * Supplies the exam center tab pages. Positions 0 and 1 create the test fragment with arguments
 * "0" and "1", 2 creates the survey fragment, and any other position gets a blank Fragment. Titles
 * and page count both come from the tabTitle array, so its length sets how many tabs appear.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.hxyxt.examine.ExamineSimulationTestFragment;
import com.weldano.hxyxt.examine.ExamineSurveyFragment;

/**
 * 考试中心的标签页：0 在线考试、1 模拟练习、2 问卷调查；3 错题库只是标签，点击由
 * ExamineFragment 打开错题页面，这里给一个空页；两个考试页由参数分别列出在线考试与模拟练习
 */
public class ExamineFragmentAdapter extends FragmentPagerAdapter {

    private String[] tabTitle;

    /**
     * context is accepted but not kept.
     */
    public ExamineFragmentAdapter(FragmentManager fm, String[] tabTitle, Context context) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ExamineSimulationTestFragment.newInstance("0");
            case 1:
                return ExamineSimulationTestFragment.newInstance("1");
            case 2:
                return ExamineSurveyFragment.newInstance("0");
            default:
                // Covers position 3 and beyond; a blank page keeps that tab in the pager.
                return new Fragment();
        }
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
