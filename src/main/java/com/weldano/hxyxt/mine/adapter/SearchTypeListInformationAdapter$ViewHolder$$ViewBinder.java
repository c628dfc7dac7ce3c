/*
 * Connects the image field and three text fields of the information search row holder to views
 * found by id, and clears them again. bind finds each view with findRequiredView and casts it to
 * the field type with castView, passing the field name along for error text. unbind nulls all four
 * fields.
 */
package com.weldano.hxyxt.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchTypeListInformationAdapter$ViewHolder$$ViewBinder<T extends SearchTypeListInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The image field is looked up by study_iv_img. Each lookup is required, so a missing id fails
     * here instead of leaving the field null.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
        target.studyIvImg = finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
        view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.textViewCategory, "field 'textViewCategory'");
        target.textViewCategory = finder.castView(view, R.id.textViewCategory, "field 'textViewCategory'");
        view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
        target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    }

    @Override public void unbind(T target) {
        target.studyIvImg = null;
        target.textViewTitle = null;
        target.textViewCategory = null;
        target.textViewTime = null;
    }
}
