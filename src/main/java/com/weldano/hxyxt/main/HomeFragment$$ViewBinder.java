/*
 * Binds HomeFragment's four top-bar views from the layout, after the base list fragment's binder
 * has bound its own fields. On unbind it clears them again, so the fragment holds no view
 * references once its view is gone.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragmentWithList$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends com.weldano.hxyxt.main.HomeFragment> extends BaseFragmentWithList$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent. castView throws
    // when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
    target.ivDot = finder.castView(view, R.id.iv_dot, "field 'ivDot'");
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivScan = null;
    target.ivDot = null;
    target.tvSearchTitle = null;
    target.rlTop = null;
  }
}
