/*
 * Supplies the pages of the course detail pager, with the resource page at position 0 and the
 * description page elsewhere. It keeps both instances so data can be handed to them. Resource data
 * is stored with a pending flag and delivered once the resource fragment has a view, checked both
 * when the data is set and after each pager update in finishUpdate. Description data is passed on
 * at once, and the fragment is created early if needed.
 */
package com.weldano.hxyxt.study.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseExamEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.study.StudyInfoDescFragment;
import com.weldano.hxyxt.study.StudyInfoResFragment;

import java.util.List;

/**
 * 课程详情的页面：0 课程资源（测试与资源），1 课程简介
 */
public class StudyInfoAdapter extends FragmentPagerAdapter {

    private String[] tabTitle;
    private boolean isDownload;
    private StudyInfoResFragment mStudyInfoResFragment;
    private StudyInfoDescFragment mStudyInfoDescFragment;
    // 等资源页视图建好再交出的数据
    private boolean isResPending;
    private CourseEntity mCourseEntity;
    private List<CourseResEntity> mResList;
    private CourseExamEntity mPreCourseEntity;
    private CourseExamEntity mAfterCourseEntity;

    public StudyInfoAdapter(FragmentManager fm, String[] title, boolean isDownload) {
        super(fm);
        this.tabTitle = title;
        this.isDownload = isDownload;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Kept in a field so the same instance receives the data later. Any position other
            // than 0 gets the description page.
            if (mStudyInfoResFragment == null) {
                mStudyInfoResFragment = StudyInfoResFragment.newInstance(isDownload);
            }
            return mStudyInfoResFragment;
        }
        if (mStudyInfoDescFragment == null) {
            mStudyInfoDescFragment = new StudyInfoDescFragment();
        }
        return mStudyInfoDescFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    /**
     * 资源页的课程、资源与课前、课后测试：资源页的视图建好后交给它（只交一次）
     */
    public void setCourseResEntity(CourseEntity courseEntity, List<CourseResEntity> resList,
                                   CourseExamEntity preCourseEntity, CourseExamEntity afterCourseEntity) {
        mCourseEntity = courseEntity;
        mResList = resList;
        mPreCourseEntity = preCourseEntity;
        mAfterCourseEntity = afterCourseEntity;
        // Each call arms the flag again, so new data is delivered once more.
        isResPending = true;
        showCourseRes();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Runs after the pager has added or removed pages, which is the first moment the resource
        // page may have a view to fill.
        super.finishUpdate(container);
        showCourseRes();
    }

    private void showCourseRes() {
        if (isResPending && mStudyInfoResFragment != null && mStudyInfoResFragment.getView() != null) {
            // Cleared before delivery so the data is handed over only once.
            isResPending = false;
            mStudyInfoResFragment.setStudyResExamShow(mCourseEntity, mResList, mPreCourseEntity, mAfterCourseEntity);
        }
    }

    /**
     * 简介页的课程
     */
    public void setCourseDescEntity(CourseEntity courseEntity) {
        // Creating it here lets getItem return this same instance later, and that instance then
        // shows the course in initData.
        if (mStudyInfoDescFragment == null) {
            mStudyInfoDescFragment = new StudyInfoDescFragment();
        }
        mStudyInfoDescFragment.setCourseEntity(courseEntity);
    }
}
