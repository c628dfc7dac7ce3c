/*
 * Fills the five view fields of a TrainClassCourseAdapter.ViewHolder from the row view by id:
 * image, course name, description, modified date and view total. unbind sets all five back to
 * null. findRequiredView fails when an id is missing from the row layout, so renaming an id means
 * changing both the layout and this binder.
 */
package com.weldano.hxyxt.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * 描    述：课程列表项ViewBinder
 */
public class TrainClassCourseAdapter$ViewHolder$$ViewBinder<T extends TrainClassCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is followed by castView, which casts to the field's declared type. The
        // layout must therefore hold an ImageView at iv_img and TextViews at the tv_ ids.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'courseImg'");
        target.courseImg = finder.castView(view, R.id.iv_img, "field 'courseImg'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'courseName'");
        target.courseName = finder.castView(view, R.id.tv_course_name, "field 'courseName'");
        view = finder.findRequiredView(source, R.id.tv_course_desc, "field 'courseDesc'");
        target.courseDesc = finder.castView(view, R.id.tv_course_desc, "field 'courseDesc'");
        view = finder.findRequiredView(source, R.id.tv_modified_date, "field 'modifiedDate'");
        target.modifiedDate = finder.castView(view, R.id.tv_modified_date, "field 'modifiedDate'");
        view = finder.findRequiredView(source, R.id.tv_view_total, "field 'viewTotal'");
        target.viewTotal = finder.castView(view, R.id.tv_view_total, "field 'viewTotal'");
    }

    @Override
    public void unbind(T target) {
        target.courseImg = null;
        target.courseName = null;
        target.courseDesc = null;
        target.modifiedDate = null;
        target.viewTotal = null;
    }

}
