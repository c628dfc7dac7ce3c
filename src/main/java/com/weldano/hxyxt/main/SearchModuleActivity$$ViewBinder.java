/*
 * Finds the module search screen's back label, search label, input box and content frame by id and
 * assigns them to the activity's fields. Every id is required, so a layout without one fails at
 * bind time with the field name from the description string. unbind nulls the same four fields so
 * the activity keeps no view references.
 */
package com.weldano.hxyxt.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchModuleActivity$$ViewBinder<T extends SearchModuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    target.topbarTvLeft = finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    view = finder.findRequiredView(source, R.id.topbar_tv_search, "field 'topbarTvSearch'");
    target.topbarTvSearch = finder.castView(view, R.id.topbar_tv_search, "field 'topbarTvSearch'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.include_content_fl, "field 'includeContentFl'");
    target.includeContentFl = finder.castView(view, R.id.include_content_fl, "field 'includeContentFl'");
  }

  @Override
  public void unbind(T target) {
    target.topbarTvLeft = null;
    target.topbarTvSearch = null;
    target.searchEt = null;
    target.includeContentFl = null;
  }
}
