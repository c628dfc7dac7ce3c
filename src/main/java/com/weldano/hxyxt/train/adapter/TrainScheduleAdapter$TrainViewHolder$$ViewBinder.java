package com.weldano.hxyxt.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * Looks up the seven holder views by id. findRequiredView throws when the layout lacks an id, and
 * castView throws when the view has another class. The quoted field name is used in that message.
 * btn_teacher_survey is cast to TextView, so that layout element must be a TextView or a subclass
 * such as Button.
 */
public class TrainScheduleAdapter$TrainViewHolder$$ViewBinder<T extends TrainScheduleAdapter.TrainViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    target.tvThemeSchedule = (TextView) finder.castView(view, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
    target.tvStartTimeSchedule = (TextView) finder.castView(view, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'");
    target.tvEndTimeSchedule = (TextView) finder.castView(view, R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'");
    view = (View) finder.findRequiredView(source, R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'");
    target.tvTeacherSchedule = (TextView) finder.castView(view, R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_schedule, "field 'tvAddressSchedule'");
    target.tvAddressSchedule = (TextView) finder.castView(view, R.id.tv_address_schedule, "field 'tvAddressSchedule'");
    view = (View) finder.findRequiredView(source, R.id.iv_sign_schedule, "field 'ivSignSchedule'");
    target.ivSignSchedule = (ImageView) finder.castView(view, R.id.iv_sign_schedule, "field 'ivSignSchedule'");
    view = (View) finder.findRequiredView(source, R.id.btn_teacher_survey, "field 'btn_teacher_survey'");
    target.btn_teacher_survey = (TextView) finder.castView(view, R.id.btn_teacher_survey, "field 'btn_teacher_survey'");
  }

  /**
   * Drops all seven references so an unbound holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.tvThemeSchedule = null;
    target.tvStartTimeSchedule = null;
    target.tvEndTimeSchedule = null;
    target.tvTeacherSchedule = null;
    target.tvAddressSchedule = null;
    target.ivSignSchedule = null;
    target.btn_teacher_survey = null;
  }
}
