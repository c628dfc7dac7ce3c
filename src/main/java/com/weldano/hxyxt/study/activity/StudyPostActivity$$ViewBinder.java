/*
 * Fills StudyPostActivity's recyclerview and post_null fields from the views with ids recyclerview
 * and post_null when bind runs, and sets both back to null in unbind. findRequiredView fails with
 * the quoted field description if either id is missing from the source view.
 */
package com.weldano.hxyxt.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyPostActivity$$ViewBinder<T extends StudyPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.post_null, "field 'post_null'");
    target.post_null = finder.castView(view, R.id.post_null, "field 'post_null'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.post_null = null;
  }
}
