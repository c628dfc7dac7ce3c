/*
 * Binds the four text views of a search result row into SearchTypeListGoodAdapter.ViewHolder by
 * layout id, casting each to its field type, and sets the same four fields to null on unbind. Each
 * required lookup fails with the quoted field name when its view is absent from the row.
 */
package com.weldano.hxyxt.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchTypeListGoodAdapter$ViewHolder$$ViewBinder<T extends SearchTypeListGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewDescription, "field 'textViewDescription'");
    target.textViewDescription = finder.castView(view, R.id.textViewDescription, "field 'textViewDescription'");
    view = finder.findRequiredView(source, R.id.textViewStoreCode, "field 'textViewStoreCode'");
    target.textViewStoreCode = finder.castView(view, R.id.textViewStoreCode, "field 'textViewStoreCode'");
    view = finder.findRequiredView(source, R.id.textViewDisplay, "field 'textViewDisplay'");
    target.textViewDisplay = finder.castView(view, R.id.textViewDisplay, "field 'textViewDisplay'");
    view = finder.findRequiredView(source, R.id.textViewGeneral, "field 'textViewGeneral'");
    target.textViewGeneral = finder.castView(view, R.id.textViewGeneral, "field 'textViewGeneral'");
  }

  /**
   * Once unbound, the holder references no views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.textViewDescription = null;
    target.textViewStoreCode = null;
    target.textViewDisplay = null;
    target.textViewGeneral = null;
  }
}
