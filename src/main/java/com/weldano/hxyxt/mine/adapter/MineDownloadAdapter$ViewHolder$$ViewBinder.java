/*
 * Copies the views of one download row into the fields of MineDownloadAdapter.ViewHolder, one
 * lookup per field by layout id, and clears the same seven fields on unbind. Each bind step first
 * finds the required view in source and then casts it to the field's type. The quoted text names
 * the field in ButterKnife's error message when a view is missing or has the wrong type.
 * ButterKnife.bind in the holder's constructor is what runs bind. Unbinding sets every field to
 * null, which drops the holder's references to the row's views.
 */
package com.weldano.hxyxt.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class MineDownloadAdapter$ViewHolder$$ViewBinder<T extends MineDownloadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
    target.studyIvImg = finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
    view = finder.findRequiredView(source, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
    target.studyTvSubtitle = finder.castView(view, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
    view = finder.findRequiredView(source, R.id.study_tv_not, "field 'studyTvNot'");
    target.studyTvNot = finder.castView(view, R.id.study_tv_not, "field 'studyTvNot'");
    view = finder.findRequiredView(source, R.id.study_tv_loading, "field 'studyTvLoading'");
    target.studyTvLoading = finder.castView(view, R.id.study_tv_loading, "field 'studyTvLoading'");
    view = finder.findRequiredView(source, R.id.study_tv_completed, "field 'studyTvCompleted'");
    target.studyTvCompleted = finder.castView(view, R.id.study_tv_completed, "field 'studyTvCompleted'");
    view = finder.findRequiredView(source, R.id.study_rl_state, "field 'studyRlState'");
    target.studyRlState = finder.castView(view, R.id.study_rl_state, "field 'studyRlState'");
  }

  @Override
  public void unbind(T target) {
    target.studyIvImg = null;
    target.studyTvTitle = null;
    target.studyTvSubtitle = null;
    target.studyTvNot = null;
    target.studyTvLoading = null;
    target.studyTvCompleted = null;
    target.studyRlState = null;
  }
}
