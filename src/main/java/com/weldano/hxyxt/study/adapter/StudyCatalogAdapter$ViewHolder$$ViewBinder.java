/*
 * Binds StudyCatalogAdapter.ViewHolder's four view fields to views in source found by their study_
 * ids, and clears them in unbind. The fields are the round image, the two RelativeLayouts and the
 * title text. findRequiredView throws, naming the quoted field, if an id is missing, so the row
 * layout must contain all four views.
 */
package com.weldano.hxyxt.study.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.CircleImageView;

public class StudyCatalogAdapter$ViewHolder$$ViewBinder<T extends StudyCatalogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_civ, "field 'studyIvCiv'");
    target.studyIvCiv = finder.castView(view, R.id.study_iv_civ, "field 'studyIvCiv'");
    view = finder.findRequiredView(source, R.id.study_rl_bgtop, "field 'studyRlBgtop'");
    target.studyRlBgtop = finder.castView(view, R.id.study_rl_bgtop, "field 'studyRlBgtop'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
    view = finder.findRequiredView(source, R.id.study_rl_bgbottom, "field 'studyRlBgbottom'");
    target.studyRlBgbottom = finder.castView(view, R.id.study_rl_bgbottom, "field 'studyRlBgbottom'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.studyIvCiv = null;
    target.studyRlBgtop = null;
    target.studyTvTitle = null;
    target.studyRlBgbottom = null;
  }
}
