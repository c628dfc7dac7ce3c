/*
 * Binds the four views of a resource row to the matching fields of a
 * TrainClassResAdapter.ViewHolder, looking each one up by id in the source view and casting it to
 * the field's type.
 */
package com.weldano.hxyxt.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class TrainClassResAdapter$ViewHolder$$ViewBinder<T extends TrainClassResAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which throws if the id is missing from the
   * source layout, so a layout without one of these ids fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_rl, "field 'studyRl'");
    target.studyRl = finder.castView(view, R.id.study_rl, "field 'studyRl'");
    view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
    target.studyIvImg = finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
    view = finder.findRequiredView(source, R.id.study_pb_download, "field 'studyPbDownload'");
    target.studyPbDownload = finder.castView(view, R.id.study_pb_download, "field 'studyPbDownload'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
  }

  /**
   * Clears every bound field so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.studyRl = null;
    target.studyIvImg = null;
    target.studyPbDownload = null;
    target.studyTvTitle = null;
  }
}
