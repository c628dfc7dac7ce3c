/*
 * Binds BaseRelativeListActivity's title back text, title name, title image, list view and
 * pull-to-refresh frame by view id, and sets them back to null in unbind. findRequiredView fails
 * at bind time if an id is missing from the source, and castView casts the view to the field's
 * type. The quoted strings name the field in those error messages.
 */
package com.weldano.hxyxt.schoolmate;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * ButterKnife binder for BaseRelativeListActivity: its title bar, list and pull-to-refresh frame.
 * It writes package-private fields, so it stays in this package.
 */
public class BaseRelativeListActivity$$ViewBinder<T extends BaseRelativeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the activity or view being searched; target is the object whose fields are
        // set.
        view = finder.findRequiredView(source, R.id.include_title_back, "field 'mTVTitleBack'");
        target.mTVTitleBack = finder.castView(view, R.id.include_title_back, "field 'mTVTitleBack'");
        view = finder.findRequiredView(source, R.id.include_title_name, "field 'mTVTitleName'");
        target.mTVTitleName = finder.castView(view, R.id.include_title_name, "field 'mTVTitleName'");
        view = finder.findRequiredView(source, R.id.include_title_iv, "field 'mIVTitleImg'");
        target.mIVTitleImg = finder.castView(view, R.id.include_title_iv, "field 'mIVTitleImg'");
        view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the views; bind must run again before they are used.
        target.mTVTitleBack = null;
        target.mTVTitleName = null;
        target.mIVTitleImg = null;
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
    }
}
