/*
 * Fills the two view fields of an AskFragment from its inflated layout and clears them again. bind
 * looks up each view by id, fails if the view is absent, and casts it to the field's type, while
 * unbind sets both fields back to null.
 */
package com.weldano.hxyxt.ask;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

public class AskFragment$$ViewBinder<T extends AskFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
        target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
        view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
        target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
    }

    @Override public void unbind(T target) {
        target.pagerTabs = null;
        target.vpContext = null;
    }
}
