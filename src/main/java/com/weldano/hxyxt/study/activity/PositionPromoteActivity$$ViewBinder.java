/*
 * Connects PositionPromoteActivity's webView field to the layout view with id url_content when
 * bind runs. It sets that field back to null on unbind, so the activity no longer holds the view.
 */
package com.weldano.hxyxt.study.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class PositionPromoteActivity$$ViewBinder<T extends PositionPromoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.url_content, "field 'webView'");
    target.webView = finder.castView(view, R.id.url_content, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
