/*
 * Fills the five fields of a TrainClassListAdapter.ViewHolder from the row view by id: training
 * image, name, course description, date and enrollment state. unbind sets all five back to null.
 * Each findRequiredView fails if its id is missing from the row layout, and castView casts to the
 * field's declared type. The description uses the tv_course_desc id, the same id
 * TrainClassCourseAdapter's binder looks up in its own row layout.
 */
package com.weldano.hxyxt.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * Description: 培训课程列表项的ViewBinder
 *
 */

public class TrainClassListAdapter$ViewHolder$$ViewBinder<T extends TrainClassListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_train_img, "field 'ivTrainImg'");
        target.ivTrainImg = finder.castView(view, R.id.iv_train_img, "field 'ivTrainImg'");
        view = finder.findRequiredView(source, R.id.tv_name_train, "field 'tvNameTrain'");
        target.tvNameTrain = finder.castView(view, R.id.tv_name_train, "field 'tvNameTrain'");
        view = finder.findRequiredView(source, R.id.tv_course_desc, "field 'tvDescCourse'");
        target.tvDescCourse = finder.castView(view, R.id.tv_course_desc, "field 'tvDescCourse'");
        view = finder.findRequiredView(source, R.id.tv_date_train, "field 'tvDateTrain'");
        target.tvDateTrain = finder.castView(view, R.id.tv_date_train, "field 'tvDateTrain'");
        view = finder.findRequiredView(source, R.id.tv_state_train, "field 'tvStateTrain'");
        target.tvStateTrain = finder.castView(view, R.id.tv_state_train, "field 'tvStateTrain'");
    }

    @Override
    public void unbind(T target) {
        target.ivTrainImg = null;
        target.tvNameTrain = null;
        target.tvDescCourse = null;
        target.tvDateTrain = null;
        target.tvStateTrain = null;
    }

}
