/*
 * Connects the six TextView fields of the illness search row holder to views found by id in a row
 * layout, and clears them again. bind looks up each id with findRequiredView, then casts the
 * result to the field's type with castView. The quoted field name is passed along for use in error
 * messages. unbind sets the same six fields back to null.
 */
package com.weldano.hxyxt.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchTypeListIllnessAdapter$ViewHolder$$ViewBinder<T extends SearchTypeListIllnessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here rather than
     * leaving a field null. Each view is found and then cast before the next id is tried.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.textViewAliasname, "field 'textViewAliasname'");
        target.textViewAliasname = finder.castView(view, R.id.textViewAliasname, "field 'textViewAliasname'");
        view = finder.findRequiredView(source, R.id.textViewKe, "field 'textViewKe'");
        target.textViewKe = finder.castView(view, R.id.textViewKe, "field 'textViewKe'");
        view = finder.findRequiredView(source, R.id.textViewPart, "field 'textViewPart'");
        target.textViewPart = finder.castView(view, R.id.textViewPart, "field 'textViewPart'");
        view = finder.findRequiredView(source, R.id.textViewChronicDisease, "field 'textViewChronicDisease'");
        target.textViewChronicDisease = finder.castView(view, R.id.textViewChronicDisease, "field 'textViewChronicDisease'");
        view = finder.findRequiredView(source, R.id.textViewCommonDisease, "field 'textViewCommonDisease'");
        target.textViewCommonDisease = finder.castView(view, R.id.textViewCommonDisease, "field 'textViewCommonDisease'");
    }

    /**
     * Nulling the fields drops the holder's references to the row's views, so the holder must be
     * bound again before it is used.
     */
    @Override public void unbind(T target) {
        target.textViewTitle = null;
        target.textViewAliasname = null;
        target.textViewKe = null;
        target.textViewPart = null;
        target.textViewChronicDisease = null;
        target.textViewCommonDisease = null;
    }
}
