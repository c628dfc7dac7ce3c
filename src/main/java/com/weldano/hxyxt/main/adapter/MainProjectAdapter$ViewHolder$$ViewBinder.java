/*
 * Binds the project grid cell's circular image and name label to the holder by id and clears both
 * on unbind. A missing view makes findRequiredView fail, citing the field named in the description
 * string.
 */
package com.weldano.hxyxt.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.CircleImageView;

public class MainProjectAdapter$ViewHolder$$ViewBinder<T extends MainProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_project_img, "field 'civProjectImg'");
    target.civProjectImg = finder.castView(view, R.id.civ_project_img, "field 'civProjectImg'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
  }

  @Override public void unbind(T target) {
    target.civProjectImg = null;
    target.tvProjectName = null;
  }
}
