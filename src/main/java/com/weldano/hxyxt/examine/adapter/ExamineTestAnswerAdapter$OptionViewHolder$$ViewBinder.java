/*
 * Connects the six views of an option row to an option holder's fields: the clickable container,
 * marker image and label of the option, and the container, bar image and percentage text of the
 * progress row. bind looks up each id in the source and casts the view to the field's type; unbind
 * clears the same six fields, so the two must name the same fields.
 */
package com.weldano.hxyxt.examine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class ExamineTestAnswerAdapter$OptionViewHolder$$ViewBinder<T extends ExamineTestAnswerAdapter.OptionViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.examine_ll_option, "field 'examineLlOption'");
    target.examineLlOption = finder.castView(view, R.id.examine_ll_option, "field 'examineLlOption'");
    view = finder.findRequiredView(source, R.id.examine_iv_option, "field 'examineIvOption'");
    target.examineIvOption = finder.castView(view, R.id.examine_iv_option, "field 'examineIvOption'");
    view = finder.findRequiredView(source, R.id.examine_tv_option, "field 'examineTvOption'");
    target.examineTvOption = finder.castView(view, R.id.examine_tv_option, "field 'examineTvOption'");
    // The progress views are required as well, so the option layout must contain them even when
    // showProgress hides that row.
    view = finder.findRequiredView(source, R.id.examine_ll_progress, "field 'examineLlProgress'");
    target.examineLlProgress = finder.castView(view, R.id.examine_ll_progress, "field 'examineLlProgress'");
    view = finder.findRequiredView(source, R.id.examine_iv_progress, "field 'examineIvProgress'");
    target.examineIvProgress = finder.castView(view, R.id.examine_iv_progress, "field 'examineIvProgress'");
    view = finder.findRequiredView(source, R.id.examine_tv_progress, "field 'examineTvProgress'");
    target.examineTvProgress = finder.castView(view, R.id.examine_tv_progress, "field 'examineTvProgress'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.examineLlOption = null;
    target.examineIvOption = null;
    target.examineTvOption = null;
    target.examineLlProgress = null;
    target.examineIvProgress = null;
    target.examineTvProgress = null;
  }
}
