/*
 * Supplies the tab pages of a training class detail pager: TrainClassResFragment,
 * TrainScheduleFragment, TrainClassCourseFragment and TrainClassExaminationFragment at positions 0
 * to 3. Each fragment is created on its first request and cached in a field. This lets
 * setCourseDetailEntity push a detail response into the same instances the pager is showing. Page
 * count and titles both come from the title array, so a position past 3 gets null from getItem.
 */
package com.weldano.hxyxt.train.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.train.TrainClassResFragment;
import com.weldano.hxyxt.train.TrainScheduleFragment;
import com.weldano.hxyxt.train.fragment.TrainClassCourseFragment;
import com.weldano.hxyxt.train.fragment.TrainClassExaminationFragment;
import com.weldano.hxyxt.utils.log.MyLog;

/**
 * 描述：培训班学中心Adapter
 */

public class TrainClassDetailAdapter extends FragmentPagerAdapter {

    private TrainClassResFragment mTrainClassResFragment;

    private TrainScheduleFragment mTrainScheduleFragment;

    private TrainClassCourseFragment mTrainClassCourseFragment;

    private TrainClassExaminationFragment mTrainClassExaminationFragment;

    private String[] tabTitle;

    public TrainClassDetailAdapter(FragmentManager fm, String[] title) {
        super(fm);
        this.tabTitle = title;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 3. It also stays null when creating a fragment
        // throws, because the catch only logs the message.
        Fragment ft = null;
        try {
            switch (position) {
                case 0:
                    if (mTrainClassResFragment == null) {
                        mTrainClassResFragment = new TrainClassResFragment();
                    }
                    ft = mTrainClassResFragment;
                    break;
                case 1:
                    if (mTrainScheduleFragment == null) {
                        mTrainScheduleFragment = new TrainScheduleFragment();
                    }
                    ft = mTrainScheduleFragment;
                    break;
                case 2:
                    if (mTrainClassCourseFragment == null) {
                        mTrainClassCourseFragment = TrainClassCourseFragment.newInstance();
                    }
                    ft = mTrainClassCourseFragment;
                    break;
                case 3:
                    if (mTrainClassExaminationFragment == null) {
                        mTrainClassExaminationFragment = TrainClassExaminationFragment.newInstance();
                    }
                    ft = mTrainClassExaminationFragment;
                    break;
            }
        } catch (Exception ex) {
            MyLog.e("zh", "exception:" + ex.getMessage());
        }
        return ft;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

    @Override
    public int getCount() {
        // The page count is the title array's length, not the four fragment slots, so the array
        // decides how many tabs appear.
        return tabTitle.length;
    }

    public void setCourseDetailEntity(TrainClassDetailApiResponse object) {
        // Only the position-0 fragment is checked for null, and the other three are called
        // directly. The call therefore needs getItem to have created all four fragments first.
        if (mTrainClassResFragment != null) {
            mTrainClassResFragment.setTrainResOrSurvey(object);
            mTrainScheduleFragment.setTrainScheduleList(object.getTraningList());
            mTrainClassCourseFragment.setTrainCourseList(object.getCourseList());
            mTrainClassExaminationFragment.setTrainExaminationList(object.getTestList());
        }
    }

}
