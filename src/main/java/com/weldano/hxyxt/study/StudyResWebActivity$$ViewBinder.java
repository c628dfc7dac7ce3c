/*
 * Binds the CustomWebView with id study_wv to the activity's studyWv field, failing when the view
 * is absent, and sets the field back to null on unbind.
 */
package com.weldano.hxyxt.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyResWebActivity$$ViewBinder<T extends StudyResWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_wv, "field 'studyWv'");
    target.studyWv = finder.castView(view, R.id.study_wv, "field 'studyWv'");
  }

  @Override public void unbind(T target) {
    target.studyWv = null;
  }
}
