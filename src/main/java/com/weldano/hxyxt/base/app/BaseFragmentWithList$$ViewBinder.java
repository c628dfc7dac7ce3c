/*
 * ButterKnife view binder for BaseFragmentWithList. bind looks up the list and the PTR frame by id
 * in the source view and assigns them to the target's fields; unbind sets both fields back to
 * null.
 */
package com.weldano.hxyxt.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * ButterKnife binder for BaseFragmentWithList: the list and its pull-to-refresh frame.
 */
public class BaseFragmentWithList$$ViewBinder<T extends BaseFragmentWithList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the string names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
    }
}
