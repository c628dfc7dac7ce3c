/*
 * Connects the three views of a fill-in-the-blank row to the holder's fields. bind looks up each
 * id in the source and casts the view to the field's type, and unbind sets the same fields back to
 * null.
 */
package com.weldano.hxyxt.examine.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class ExamineTestAnswerAdapter$FillBlankViewHolder$$ViewBinder<T extends ExamineTestAnswerAdapter.FillBlankViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.examine_ll_f, "field 'examineLlF'");
    target.examineLlF = finder.castView(view, R.id.examine_ll_f, "field 'examineLlF'");
    view = finder.findRequiredView(source, R.id.examine_tv_f, "field 'examineTvF'");
    target.examineTvF = finder.castView(view, R.id.examine_tv_f, "field 'examineTvF'");
    view = finder.findRequiredView(source, R.id.examine_et_f, "field 'examineEtF'");
    target.examineEtF = finder.castView(view, R.id.examine_et_f, "field 'examineEtF'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.examineLlF = null;
    target.examineTvF = null;
    target.examineEtF = null;
  }
}
