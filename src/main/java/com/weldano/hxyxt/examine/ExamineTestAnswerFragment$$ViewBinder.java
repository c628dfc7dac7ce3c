/*
 * Binds the fragment's list view field to the view with id lv_content_examine in the given source
 * and clears it on unbind. A required lookup means a missing view makes binding fail instead of
 * leaving the field null.
 */
package com.weldano.hxyxt.examine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class ExamineTestAnswerFragment$$ViewBinder<T extends ExamineTestAnswerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content_examine, "field 'mLvContentExamine'");
    target.mLvContentExamine = finder.castView(view, R.id.lv_content_examine, "field 'mLvContentExamine'");
  }

  @Override public void unbind(T target) {
    target.mLvContentExamine = null;
  }
}
