/*
 * Fills the list fragment's four view fields: the list view, the pull-to-refresh frame, the
 * catalog menu toggle button and the layout that holds the catalog buttons. bind finds each view
 * by id, fails if it is absent, and casts it to the field's type. unbind nulls all four fields so
 * the fragment keeps no reference to the views of a destroyed layout.
 */
package com.weldano.hxyxt.ask;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

public class AskListFragment$$ViewBinder<T extends AskListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        // The last two fields back the catalog filter menu, and binding fails if the layout lacks
        // either id.
        view = finder.findRequiredView(source, R.id.buttons_show_hide_button, "field 'buttons_show_hide_button'");
        target.buttons_show_hide_button = finder.castView(view, R.id.buttons_show_hide_button, "field 'buttons_show_hide_button'");
        view = finder.findRequiredView(source, R.id.buttons_wrapper_layout, "field 'buttons_wrapper_layout'");
        target.buttons_wrapper_layout = finder.castView(view, R.id.buttons_wrapper_layout, "field 'buttons_wrapper_layout'");
    }

    @Override public void unbind(T target) {
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
        target.buttons_show_hide_button = null;
        target.buttons_wrapper_layout = null;
    }
}
