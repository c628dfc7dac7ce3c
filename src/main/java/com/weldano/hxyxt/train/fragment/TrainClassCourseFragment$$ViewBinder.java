/*
 * Sets the fragment's recyclerview field from the view with id recyclerview on bind, and sets it
 * back to null on unbind.
 */
package com.weldano.hxyxt.train.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class TrainClassCourseFragment$$ViewBinder<T extends TrainClassCourseFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
