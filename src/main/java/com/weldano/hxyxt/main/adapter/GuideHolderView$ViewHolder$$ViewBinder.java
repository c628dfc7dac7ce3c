/*
 * Binds the guide page's image and try button to the ViewHolder fields by id, failing through the
 * finder if either view is missing. Unbind sets both fields back to null.
 */
package com.weldano.hxyxt.main.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class GuideHolderView$ViewHolder$$ViewBinder<T extends GuideHolderView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img_guide, "field 'ivImgGuide'");
    target.ivImgGuide = finder.castView(view, R.id.iv_img_guide, "field 'ivImgGuide'");
    view = finder.findRequiredView(source, R.id.btn_try_guide, "field 'btnTryGuide'");
    target.btnTryGuide = finder.castView(view, R.id.btn_try_guide, "field 'btnTryGuide'");
  }

  @Override public void unbind(T target) {
    target.ivImgGuide = null;
    target.btnTryGuide = null;
  }
}
