/*
 * Links the two views of a section-title row to the TitleViewHolder fields by looking up each id
 * in the source and casting it to the field's type, while unbind clears both fields so the holder
 * stops referencing the row's views.
 */
package com.weldano.hxyxt.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyInfoResAdapter$TitleViewHolder$$ViewBinder<T extends StudyInfoResAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the title layout must contain both ids.
    view = finder.findRequiredView(source, R.id.study_iv_topimg, "field 'studyIvTopimg'");
    target.studyIvTopimg = finder.castView(view, R.id.study_iv_topimg, "field 'studyIvTopimg'");
    view = finder.findRequiredView(source, R.id.study_tv_toptitle, "field 'studyTvToptitle'");
    target.studyTvToptitle = finder.castView(view, R.id.study_tv_toptitle, "field 'studyTvToptitle'");
  }

  @Override public void unbind(T target) {
    target.studyIvTopimg = null;
    target.studyTvToptitle = null;
  }
}
