/*
 * Shows a course's description on the detail screen's description tab. setCourseEntity may arrive
 * before or after the view exists, and both paths end in showCourseDesc.
 */
package com.weldano.hxyxt.study;

import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.model.app.study.CourseEntity;

/**
 * 课程详情的简介页
 */
public class StudyInfoDescFragment extends BaseFragment {

    private CourseEntity mCourseEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infodesc;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        // Shows a course that was set before the view was built.
        showCourseDesc();
    }

    /** 课程信息到了或变了：视图已建好时立即显示，否则建好视图时显示 */
    public void setCourseEntity(CourseEntity courseEntity) {
        mCourseEntity = courseEntity;
        if (mView != null) {
            showCourseDesc();
        }
    }

    private void showCourseDesc() {
        // Nothing is shown until a course has been set.
        if (mCourseEntity != null) {
            ((TextView) mView.findViewById(R.id.study_tv_desc)).setText(mCourseEntity.getCourseDesc());
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
