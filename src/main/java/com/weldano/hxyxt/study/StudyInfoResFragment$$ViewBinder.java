/*
 * Binds the RecyclerView with id recyclerview to the fragment's recyclerview field, failing when
 * the view is absent, and sets the field back to null on unbind.
 */
package com.weldano.hxyxt.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyInfoResFragment$$ViewBinder<T extends StudyInfoResFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
