/*
 * Binds the answer button and the bottom bar that holds it onto the question detail activity, then
 * clears both fields on unbind.
 */
package com.weldano.hxyxt.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AskInfoActivity$$ViewBinder<T extends com.weldano.hxyxt.ask.AskInfoActivity> extends com.weldano.hxyxt.base.app.BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the list screen's inherited views are bound before these
    // two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ask_bt_answer, "field 'askBtAnswer'");
    target.askBtAnswer = finder.castView(view, R.id.ask_bt_answer, "field 'askBtAnswer'");
    view = finder.findRequiredView(source, R.id.ask_ll_bottom, "field 'askLlBottom'");
    target.askLlBottom = finder.castView(view, R.id.ask_ll_bottom, "field 'askLlBottom'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The parent unbind runs first, then these two fields are nulled.
    target.askBtAnswer = null;
    target.askLlBottom = null;
  }
}
