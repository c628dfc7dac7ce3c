/*
 * Connects the five views of a reply row to AskReplyAdapter.ViewHolder through ButterKnife. bind
 * requires each id in the source and casts it to the field's type, and unbind sets those fields
 * back to null.
 */
package com.weldano.hxyxt.ask.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AskReplyAdapter$ViewHolder$$ViewBinder<T extends AskReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
    target.tvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'tvReplyContent'");
    // The field rlReply is filled from the id ll_reply and cast to the field's RelativeLayout
    // type, so the view with this id must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.ll_reply, "field 'rlReply'");
    view = finder.findRequiredView(source, R.id.tv_date_reply, "field 'tvDateReply'");
    target.tvDateReply = finder.castView(view, R.id.tv_date_reply, "field 'tvDateReply'");
    view = finder.findRequiredView(source, R.id.iv_delete_reply, "field 'ivDeleteReply'");
    target.ivDeleteReply = finder.castView(view, R.id.iv_delete_reply, "field 'ivDeleteReply'");
    view = finder.findRequiredView(source, R.id.ask_reply_img, "field 'askReplyImg'");
    target.askReplyImg = finder.castView(view, R.id.ask_reply_img, "field 'askReplyImg'");
  }

  @Override public void unbind(T target) {
    target.tvReplyContent = null;
    target.rlReply = null;
    target.tvDateReply = null;
    target.ivDeleteReply = null;
    target.askReplyImg = null;
  }
}
