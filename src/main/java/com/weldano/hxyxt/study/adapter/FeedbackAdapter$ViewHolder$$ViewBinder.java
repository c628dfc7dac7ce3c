/*
 * Binds FeedbackAdapter.ViewHolder's six public view fields to the row views found in source by
 * their fd_ ids, and clears them again in unbind. Each lookup goes through findRequiredView, which
 * throws with the quoted field name if the id is absent. castView then converts the found View to
 * the field's declared type, such as RelativeLayout or CircleImageView.
 */
package com.weldano.hxyxt.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.CircleImageView;

public class FeedbackAdapter$ViewHolder$$ViewBinder<T extends FeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fd_ll_item_comment, "field 'llItemComment'");
    target.llItemComment = finder.castView(view, R.id.fd_ll_item_comment, "field 'llItemComment'");
    view = finder.findRequiredView(source, R.id.fd_civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.fd_civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.fd_tv_name_comment, "field 'tvNameComment'");
    target.tvNameComment = finder.castView(view, R.id.fd_tv_name_comment, "field 'tvNameComment'");
    view = finder.findRequiredView(source, R.id.fd_tv_date_comment, "field 'tvDateComment'");
    target.tvDateComment = finder.castView(view, R.id.fd_tv_date_comment, "field 'tvDateComment'");
    view = finder.findRequiredView(source, R.id.fd_iv_delete_comment, "field 'ivDeleteComment'");
    target.ivDeleteComment = finder.castView(view, R.id.fd_iv_delete_comment, "field 'ivDeleteComment'");
    view = finder.findRequiredView(source, R.id.fd_tv_content_comment, "field 'tvContentComment'");
    target.tvContentComment = finder.castView(view, R.id.fd_tv_content_comment, "field 'tvContentComment'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null lets the holder drop its references to the row views once they
    // are no longer used.
    target.llItemComment = null;
    target.civHeadImg = null;
    target.tvNameComment = null;
    target.tvDateComment = null;
    target.ivDeleteComment = null;
    target.tvContentComment = null;
  }
}
