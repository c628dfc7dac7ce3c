/*
 * Binds the two views an ExamineFragment needs and clears them again. bind looks up each id in the
 * source, casts the view and stores it in the matching field. unbind sets both fields back to
 * null.
 */
package com.weldano.hxyxt.examine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

public class ExamineFragment$$ViewBinder<T extends ExamineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a missing id can be reported against it.
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override
  public void unbind(T target) {
    target.pagerTabs = null;
    target.vpContext = null;
  }
}
