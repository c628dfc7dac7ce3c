/*
 * Binds the five views of an announcement row holder by resource id and clears them again on
 * unbind. Each field is found with findRequiredView and cast to its declared type. The quoted
 * string names the field in the error the finder raises when the view is missing from the row
 * layout.
 */
package com.weldano.hxyxt.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AnnounceListAdapter$ViewHolder$$ViewBinder<T extends AnnounceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo'");
    target.ivHeadInfo = finder.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
    target.tvDateInfo = finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
    view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
    target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
  }

  /**
   * Nulls every bound field, so the holder keeps no references to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivHeadInfo = null;
    target.tvTitleInfo = null;
    target.tvDateInfo = null;
    target.tvPraiseInclude = null;
    target.tvCommentInclude = null;
  }
}
