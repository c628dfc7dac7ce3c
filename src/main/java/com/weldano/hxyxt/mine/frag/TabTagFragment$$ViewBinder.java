/*
 * Fills the pager and tab-strip fields of a TabTagFragment from its layout by view id, and clears
 * both fields again in unbind.
 */
package com.weldano.hxyxt.mine.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class TabTagFragment$$ViewBinder<T extends TabTagFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the message names the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.vp_context, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_context, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.pager_tabs, "field 'mTabStrip'");
  }

  @Override
  public void unbind(T target) {
    target.mVpContent = null;
    target.mTabStrip = null;
  }
}
