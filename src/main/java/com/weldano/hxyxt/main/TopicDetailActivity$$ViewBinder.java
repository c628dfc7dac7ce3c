/*
 * Assigns the view with id cwv_content_announce, cast to CustomWebView, to the activity's web view
 * field, failing at bind time if the layout lacks that id, and clears the field on unbind.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.CustomWebView;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cwv_content_announce, "field 'mCwvContentAnnounce'");
    target.mCwvContentAnnounce = finder.castView(view, R.id.cwv_content_announce, "field 'mCwvContentAnnounce'");
  }

  @Override
  public void unbind(T target) {
    target.mCwvContentAnnounce = null;
  }
}
