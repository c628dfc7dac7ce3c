/*
 * Looks up the view with id recyclerview in the bound source, casts it and assigns it to the
 * fragment's recyclerview field; unbind sets that field back to null so the fragment stops holding
 * the view.
 */
package com.weldano.hxyxt.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * Description: 培训日程的ViewBinder
 *
 */

public class TrainScheduleFragment$$ViewBinder<T extends TrainScheduleFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
    }

}
