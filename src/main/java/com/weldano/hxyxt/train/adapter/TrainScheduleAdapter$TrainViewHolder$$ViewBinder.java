/*
 * Binds the seven views of a schedule row to the fields of a TrainScheduleAdapter.TrainViewHolder,
 * looking up each one by id in the source view. findRequiredView throws if the layout lacks any of
 * the ids. castView converts each view to its field's declared type, which includes TextView for
 * the survey button. unbind sets the same seven fields back to null.
 */
package com.weldano.hxyxt.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class TrainScheduleAdapter$TrainViewHolder$$ViewBinder<T extends TrainScheduleAdapter.TrainViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, and the library uses it in the error it
   * raises when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    target.tvThemeSchedule = finder.castView(view, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    view = finder.findRequiredView(source, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
    target.tvStartTimeSchedule = finder.castView(view, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
    view = finder.findRequiredView(source, R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'");
    target.tvEndTimeSchedule = finder.castView(view, R.id.tv_end_time_schedule, "field 'tvEndTimeSchedule'");
    view = finder.findRequiredView(source, R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'");
    target.tvTeacherSchedule = finder.castView(view, R.id.tv_teacher_schedule, "field 'tvTeacherSchedule'");
    view = finder.findRequiredView(source, R.id.tv_address_schedule, "field 'tvAddressSchedule'");
    target.tvAddressSchedule = finder.castView(view, R.id.tv_address_schedule, "field 'tvAddressSchedule'");
    view = finder.findRequiredView(source, R.id.iv_sign_schedule, "field 'ivSignSchedule'");
    target.ivSignSchedule = finder.castView(view, R.id.iv_sign_schedule, "field 'ivSignSchedule'");
    view = finder.findRequiredView(source, R.id.btn_teacher_survey, "field 'btn_teacher_survey'");
    target.btn_teacher_survey = finder.castView(view, R.id.btn_teacher_survey, "field 'btn_teacher_survey'");
  }

  /**
   * Clears all seven fields bound in bind.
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
