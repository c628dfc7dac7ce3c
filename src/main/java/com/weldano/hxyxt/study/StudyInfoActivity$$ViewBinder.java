/*
 * Copies fourteen views from the activity's layout into its fields: bind looks each one up by id
 * in the given source and casts it to the field's type, and unbind sets the same fields back to
 * null. bind has to run after the layout holding these ids is in place, and the fields are usable
 * only between bind and unbind.
 */
package com.weldano.hxyxt.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * Typed to StudyInfoActivity or a subclass, so bind and unbind can write the activity's
 * package-visible fields directly.
 */
public class StudyInfoActivity$$ViewBinder<T extends com.weldano.hxyxt.study.StudyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and, in ButterKnife,
   * fails with an error citing the quoted field text if the id is absent. castView then converts
   * the view to the field's declared type. The first missing id stops binding, so later fields are
   * never set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each view from its lookup to its cast.
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
    target.studyIvImg = finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
    view = finder.findRequiredView(source, R.id.study_bv_img, "field 'studyBvImg'");
    target.studyBvImg = finder.castView(view, R.id.study_bv_img, "field 'studyBvImg'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    target.coordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    view = finder.findRequiredView(source, R.id.study_bt_zan, "field 'studyBtZan'");
    target.studyBtZan = finder.castView(view, R.id.study_bt_zan, "field 'studyBtZan'");
    view = finder.findRequiredView(source, R.id.study_bt_comment, "field 'studyBtComment'");
    target.studyBtComment = finder.castView(view, R.id.study_bt_comment, "field 'studyBtComment'");
    view = finder.findRequiredView(source, R.id.study_bt_note, "field 'studyBtNote'");
    target.studyBtNote = finder.castView(view, R.id.study_bt_note, "field 'studyBtNote'");
    view = finder.findRequiredView(source, R.id.study_ll_bottom, "field 'studyLlBottom'");
    target.studyLlBottom = finder.castView(view, R.id.study_ll_bottom, "field 'studyLlBottom'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
    view = finder.findRequiredView(source, R.id.study_tv_author, "field 'studyTvAuthor'");
    target.studyTvAuthor = finder.castView(view, R.id.study_tv_author, "field 'studyTvAuthor'");
    view = finder.findRequiredView(source, R.id.study_bt_score, "field 'studyBtScore'");
    target.studyBtScore = finder.castView(view, R.id.study_bt_score, "field 'studyBtScore'");
    view = finder.findRequiredView(source, R.id.study_bt_feedback, "field 'studyBtFeedback'");
    target.studyBtFeedback = finder.castView(view, R.id.study_bt_feedback, "field 'studyBtFeedback'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding view
   * references; code that reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.studyIvImg = null;
    target.studyBvImg = null;
    target.pagerTabs = null;
    target.appbarlayout = null;
    target.vpContext = null;
    target.coordinatorlayout = null;
    target.studyBtZan = null;
    target.studyBtComment = null;
    target.studyBtNote = null;
    target.studyLlBottom = null;
    target.studyTvTitle = null;
    target.studyTvAuthor = null;
    target.studyBtScore = null;
    target.studyBtFeedback = null;
  }
}
