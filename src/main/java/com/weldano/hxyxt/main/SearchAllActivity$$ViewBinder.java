/*
 * Looks up the search screen's cancel label, title label, input box, search bar row and content
 * frame by resource id and stores each on the activity's matching field. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids fails at bind time with a message naming
 * the field from the description string, and castView converts the view to the field's declared
 * type.
 */
package com.weldano.hxyxt.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchAllActivity$$ViewBinder<T extends SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv_cancel, "field 'searchTvCancel'");
    target.searchTvCancel = finder.castView(view, R.id.search_tv_cancel, "field 'searchTvCancel'");
    view = finder.findRequiredView(source, R.id.search_tv_title, "field 'searchTvTitle'");
    target.searchTvTitle = finder.castView(view, R.id.search_tv_title, "field 'searchTvTitle'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.include_content_fl, "field 'includeContentFl'");
    target.includeContentFl = finder.castView(view, R.id.include_content_fl, "field 'includeContentFl'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity keeps no view references after it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.searchTvCancel = null;
    target.searchTvTitle = null;
    target.searchEt = null;
    target.searchLl = null;
    target.includeContentFl = null;
  }
}
