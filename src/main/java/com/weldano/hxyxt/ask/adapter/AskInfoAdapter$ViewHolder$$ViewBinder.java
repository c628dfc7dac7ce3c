/*
 * Connects the row views of an answer row to the fields of AskInfoAdapter.ViewHolder through
 * ButterKnife's ViewBinder contract. bind looks up each id in the source view with
 * findRequiredView, casts it to the field's declared type, and stores it on the target holder.
 * unbind clears the same twenty fields in the same order. The holder's constructor triggers bind,
 * so every field is filled before getView reads it.
 */
package com.weldano.hxyxt.ask.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.CircleImageView;
import com.weldano.hxyxt.utils.widget.NoScrollGridView;
import com.weldano.hxyxt.utils.widget.NoScrollListView;

/**
 * The class name follows ButterKnife's naming convention for holder classes, which is how the
 * library finds this binder for AskInfoAdapter.ViewHolder.
 */
public class AskInfoAdapter$ViewHolder$$ViewBinder<T extends AskInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string argument names the target field, so a layout that lacks the id fails with an error
   * naming that field instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // askViewLine is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ask_view_line, "field 'askViewLine'");
    target.askViewLine = view;
    view = finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'");
    // castView converts the found view to CircleImageView, which is the field's declared type.
    target.askCivHead = finder.castView(view, R.id.ask_civ_head, "field 'askCivHead'");
    view = finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'");
    target.askTvName = finder.castView(view, R.id.ask_tv_name, "field 'askTvName'");
    view = finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'");
    target.askTvTime = finder.castView(view, R.id.ask_tv_time, "field 'askTvTime'");
    view = finder.findRequiredView(source, R.id.ask_tv_zannum, "field 'askTvZannum'");
    target.askTvZannum = finder.castView(view, R.id.ask_tv_zannum, "field 'askTvZannum'");
    view = finder.findRequiredView(source, R.id.ask_ll_zan, "field 'askLlZan'");
    target.askLlZan = finder.castView(view, R.id.ask_ll_zan, "field 'askLlZan'");
    view = finder.findRequiredView(source, R.id.ask_iv_best, "field 'askIvBest'");
    target.askIvBest = finder.castView(view, R.id.ask_iv_best, "field 'askIvBest'");
    view = finder.findRequiredView(source, R.id.ask_bt_setbest, "field 'askBtSetbest'");
    target.askBtSetbest = finder.castView(view, R.id.ask_bt_setbest, "field 'askBtSetbest'");
    view = finder.findRequiredView(source, R.id.ask_tv_context, "field 'askTvContext'");
    target.askTvContext = finder.castView(view, R.id.ask_tv_context, "field 'askTvContext'");
    view = finder.findRequiredView(source, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    // The grid of attached answer images is a NoScrollGridView, the same custom widget type that
    // the holder field declares.
    target.askNsgvImg = finder.castView(view, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    view = finder.findRequiredView(source, R.id.ask_ll_content, "field 'askLlContent'");
    target.askLlContent = finder.castView(view, R.id.ask_ll_content, "field 'askLlContent'");
    view = finder.findRequiredView(source, R.id.ask_tv_zanlist, "field 'askTvZanlist'");
    target.askTvZanlist = finder.castView(view, R.id.ask_tv_zanlist, "field 'askTvZanlist'");
    view = finder.findRequiredView(source, R.id.ask_ll_zanlist, "field 'askLlZanlist'");
    target.askLlZanlist = finder.castView(view, R.id.ask_ll_zanlist, "field 'askLlZanlist'");
    view = finder.findRequiredView(source, R.id.ask_iv_del, "field 'askIvDel'");
    target.askIvDel = finder.castView(view, R.id.ask_iv_del, "field 'askIvDel'");
    view = finder.findRequiredView(source, R.id.ask_iv_zan, "field 'askIvZan'");
    target.askIvZan = finder.castView(view, R.id.ask_iv_zan, "field 'askIvZan'");
    view = finder.findRequiredView(source, R.id.ask_tv_reply, "field 'askTVReply'");
    target.askTVReply = finder.castView(view, R.id.ask_tv_reply, "field 'askTVReply'");
    view = finder.findRequiredView(source, R.id.ask_ll_comment, "field 'askLlComment'");
    target.askLlComment = finder.castView(view, R.id.ask_ll_comment, "field 'askLlComment'");
    // vLineComment is a plain View like askViewLine, so it too is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_line_comment, "field 'vLineComment'");
    target.vLineComment = view;
    view = finder.findRequiredView(source, R.id.lv_reply_comment, "field 'lvReplyComment'");
    // The nested reply list is a NoScrollListView, and the adapter later fills it with an
    // AskReplyAdapter.
    target.lvReplyComment = finder.castView(view, R.id.lv_reply_comment, "field 'lvReplyComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tv_comment_include'");
    // The description keeps the field's own name, underscores included, so error messages match
    // the field exactly.
    target.tv_comment_include = finder.castView(view, R.id.tv_comment_include, "field 'tv_comment_include'");
  }

  /**
   * Clears every field set in bind, so a released holder no longer refers to the row's views; a
   * field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.askViewLine = null;
    target.askCivHead = null;
    target.askTvName = null;
    target.askTvTime = null;
    target.askTvZannum = null;
    target.askLlZan = null;
    target.askIvBest = null;
    target.askBtSetbest = null;
    target.askTvContext = null;
    target.askNsgvImg = null;
    target.askLlContent = null;
    target.askTvZanlist = null;
    target.askLlZanlist = null;
    target.askIvDel = null;
    target.askIvZan = null;
    target.askTVReply = null;
    target.askLlComment = null;
    target.vLineComment = null;
    target.lvReplyComment = null;
    target.tv_comment_include = null;
  }
}
