/*
 * Supplies one answer page per question and later collects what the user entered on those pages.
 * getItem builds each page once, from its question and the three mode flags, and caches it by
 * position. instantiateItem also caches pages that the FragmentManager hands back.
 * getUserAnswerParam walks the cached pages, copies each page's answer list into its question, and
 * returns how many questions have a non-empty answer.
 */
package com.weldano.hxyxt.examine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weldano.hxyxt.examine.ExamineTestAnswerFragment;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：在线考试题目答题
 */
public class ExamineTestAnswerPagerAdapter extends FragmentPagerAdapter {

    private List<ExamineQuestionEntity> mExamineTestAnswer;
    /**
     * One fragment per position. getUserAnswerParam sees only pages already created through
     * getItem or restored by the FragmentManager (instantiateItem).
     */
    private Map<Integer, ExamineTestAnswerFragment> mFragmentMap = new HashMap<>();
    private List<Fragment> fragments;
    private int mTestTotalCount;
    private boolean isShowAnswer;//是否为答案解析状态
    private boolean isTest;//是否为答题
    private boolean isSurvey;//是否为问卷调查

    public ExamineTestAnswerPagerAdapter(FragmentManager fm, List<ExamineQuestionEntity> list, boolean isShowAnswer, boolean isTest, boolean isSurvey) {
        super(fm);
        this.mExamineTestAnswer = list;
        this.isShowAnswer = isShowAnswer;
        this.isTest = isTest;
        this.isSurvey = isSurvey;
    }

    @Override
    public int getCount() {
        return mExamineTestAnswer.size();
    }

    @Override
    public Fragment getItem(int position) {
        ExamineTestAnswerFragment fragment;
        if (mFragmentMap.containsKey(position)) {
            fragment = mFragmentMap.get(position);
        } else {
            // Each page gets the same three mode flags given to the constructor.
            fragment = ExamineTestAnswerFragment.newInstance(mExamineTestAnswer.get(position), isShowAnswer, isTest, isSurvey);
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page the FragmentManager restores (e.g. after rotation) does not go through getItem.
        ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) super.instantiateItem(container, position);
        // Overwrites any earlier entry, so the map holds the fragment actually attached at that
        // position.
        mFragmentMap.put(position, fragment);
        return fragment;
    }

    /**
     * 获取用户作答的问题数量
     */
    public int getUserAnswerParam() {
        int count = 0;
        if (mExamineTestAnswer != null) {
            // Only cached positions are visited, so questions whose page was never created add
            // nothing to the count.
            for (int key : mFragmentMap.keySet()) {
                ArrayList<Object> answer = mFragmentMap.get(key).getSaveUserAnswer();
                ExamineQuestionEntity questionEntity = mExamineTestAnswer.get(key);
                if (answer != null){
                    // One non-empty entry is enough: answers ["", "x"] count once and the loop
                    // stops at "x"; a question with no answer list counts zero.
                    for (Object s :answer){
                        if (!StrUtil.isEmpty(s.toString())){
                            questionEntity.setQuestionCorrect(true);
                            count++;
                            break;
                        }
                    }
                    // The answer list is stored only when the page returned one, but the page
                    // index is recorded on the question in either case.
                    questionEntity.setUserAnswer(answer);
                }
                questionEntity.setNumberTest(key);
            }
        }
        return count;
    }
}
