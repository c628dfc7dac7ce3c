/*
 * ButterKnife binder for the answer screen. bind finds the required rv_image_include and
 * include_edit_desc views in source, casts them and stores them in rvImageInclude and
 * includeEditDesc. unbind sets both fields back to null. findRequiredView throws if a view id is
 * missing, so binding fails rather than leaving a null field.
 */
package com.weldano.hxyxt.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/** 回复 **/
public class AskAnswerActivity$$ViewBinder<T extends AskAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_image_include, "field 'rvImageInclude'");
    target.rvImageInclude = finder.castView(view, R.id.rv_image_include, "field 'rvImageInclude'");
    view = finder.findRequiredView(source, R.id.include_edit_desc, "field 'includeEditDesc'");
    target.includeEditDesc = finder.castView(view, R.id.include_edit_desc, "field 'includeEditDesc'");
  }

  @Override public void unbind(T target) {
    target.rvImageInclude = null;
    target.includeEditDesc = null;
  }
}
