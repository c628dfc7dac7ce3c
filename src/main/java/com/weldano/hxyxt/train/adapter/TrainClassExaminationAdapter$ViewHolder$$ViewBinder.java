/*
 * Binds the three TextViews of a TrainClassExaminationAdapter.ViewHolder from the row view by id:
 * activity name, exam date and exam status. unbind sets them back to null. findRequiredView fails
 * when an id is missing from the row layout, and castView casts to the field's type, so each id
 * must be a TextView there.
 */
package com.weldano.hxyxt.train.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * Description: 培训考试列表项ViewBinder
 *
 */

public class TrainClassExaminationAdapter$ViewHolder$$ViewBinder<T extends TrainClassExaminationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_examActivityName, "field 'tv_examActivityName'");
        target.tv_examActivityName = finder.castView(view, R.id.tv_examActivityName, "field 'tv_examActivityName'");
        view = finder.findRequiredView(source, R.id.tv_examDate, "field 'tv_examDate'");
        target.tv_examDate = finder.castView(view, R.id.tv_examDate, "field 'tv_examDate'");
        view = finder.findRequiredView(source, R.id.tv_examStatus, "field 'tv_examStatus'");
        target.tv_examStatus = finder.castView(view, R.id.tv_examStatus, "field 'tv_examStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tv_examActivityName = null;
        target.tv_examDate = null;
        target.tv_examStatus = null;
    }

}
