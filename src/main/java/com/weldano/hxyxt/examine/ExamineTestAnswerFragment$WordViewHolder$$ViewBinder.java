/*
 * Binds the holder's etTestWord field to the EditText with id et_test_qaetid in the given source.
 * The lookup is required, so a missing view makes binding fail. Unbind clears the field.
 */
package com.weldano.hxyxt.examine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class ExamineTestAnswerFragment$WordViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.WordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_test_qaetid, "field 'etTestWord'");
    target.etTestWord = (EditText) finder.castView(view, R.id.et_test_qaetid, "field 'etTestWord'");
  }

  @Override public void unbind(T target) {
    target.etTestWord = null;
  }
}
