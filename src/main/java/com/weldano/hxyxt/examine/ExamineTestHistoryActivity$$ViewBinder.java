/*
 * Binds the four score-header views of the history screen onto the activity's fields once the base
 * list binder has bound its own views, and clears those fields again on unbind.
 */
package com.weldano.hxyxt.examine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList$$ViewBinder;
import com.weldano.hxyxt.utils.widget.RingProgressBar;

public class ExamineTestHistoryActivity$$ViewBinder<T extends ExamineTestHistoryActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited list views are bound before these;
    // findRequiredView throws if any of the four ids is missing from the layout.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
    view = finder.findRequiredView(source, R.id.tv_final_score, "field 'tvFinalScore'");
    target.tvFinalScore = finder.castView(view, R.id.tv_final_score, "field 'tvFinalScore'");
    view = finder.findRequiredView(source, R.id.tv_hint_score, "field 'tvHintScore'");
    target.tvHintScore = finder.castView(view, R.id.tv_hint_score, "field 'tvHintScore'");
    view = finder.findRequiredView(source, R.id.pb_test_score, "field 'pbTestScore'");
    target.pbTestScore = finder.castView(view, R.id.pb_test_score, "field 'pbTestScore'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first, then the activity's references to the four header views are
    // dropped, so the activity must not touch them after this.
    super.unbind(target);
    target.tvScoreType = null;
    target.tvFinalScore = null;
    target.tvHintScore = null;
    target.pbTestScore = null;
  }
}
