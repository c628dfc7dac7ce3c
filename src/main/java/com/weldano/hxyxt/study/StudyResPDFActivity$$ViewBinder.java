/*
 * Binds the PDFView with id pdfView to the activity's pdfView field, failing when the view is
 * absent, and sets the field back to null on unbind.
 */
package com.weldano.hxyxt.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class StudyResPDFActivity$$ViewBinder<T extends StudyResPDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override public void unbind(T target) {
    target.pdfView = null;
  }
}
