/*
 * Fills the eight view fields of a post-course list holder by looking up each id in the source.
 * lineTop and lineBottom are plain View fields, so they are assigned without a cast, and every
 * other view is cast to its field's type. unbind nulls all eight so the holder drops its view
 * references.
 */
package com.weldano.hxyxt.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyPostListRecyclerViewAdapter$StudyPostHolder$$ViewBinder<T extends StudyPostListRecyclerViewAdapter.StudyPostHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an absent id, so the list item layout must define all eight ids.
    view = finder.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.imagview, "field 'imagview'");
    target.imagview = finder.castView(view, R.id.imagview, "field 'imagview'");
    view = finder.findRequiredView(source, R.id.textViewProjectName, "field 'textViewProjectName'");
    target.textViewProjectName = finder.castView(view, R.id.textViewProjectName, "field 'textViewProjectName'");
    view = finder.findRequiredView(source, R.id.textViewDate, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textViewDate, "field 'textViewDate'");
    view = finder.findRequiredView(source, R.id.imageViewPostIndex, "field 'imageViewPostIndex'");
    target.imageViewPostIndex = finder.castView(view, R.id.imageViewPostIndex, "field 'imageViewPostIndex'");
    view = finder.findRequiredView(source, R.id.imageViewStatus, "field 'imageViewStatus'");
    target.imageViewStatus = finder.castView(view, R.id.imageViewStatus, "field 'imageViewStatus'");
  }

  /**
   * Clears the same eight fields that bind fills, in the same order.
   */
  @Override public void unbind(T target) {
    target.lineTop = null;
    target.lineBottom = null;
    target.layoutContent = null;
    target.imagview = null;
    target.textViewProjectName = null;
    target.textViewDate = null;
    target.imageViewPostIndex = null;
    target.imageViewStatus = null;
  }
}
