/*
 * ButterKnife binder that finds the required include_edit_desc view in source, casts it and stores
 * it in the activity's includeEditDesc field. unbind sets that field back to null.
 */
package com.weldano.hxyxt.ask;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/** 追问 **/
public class AskAddTextActivity$$ViewBinder<T extends AskAddTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_edit_desc, "field 'includeEditDesc'");
    target.includeEditDesc = finder.castView(view, R.id.include_edit_desc, "field 'includeEditDesc'");
  }

  @Override public void unbind(T target) {
    target.includeEditDesc = null;
  }
}
