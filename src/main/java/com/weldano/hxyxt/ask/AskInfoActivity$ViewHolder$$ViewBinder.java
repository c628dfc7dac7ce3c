/*
 * Finds the thirteen views of the question header layout inside a source view and assigns each to
 * the matching holder field, then nulls all of them on unbind. Every lookup is required, so a
 * layout missing any of these ids makes bind fail with the quoted field description rather than
 * leaving a field null.
 */
package com.weldano.hxyxt.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AskInfoActivity$ViewHolder$$ViewBinder<T extends com.weldano.hxyxt.ask.AskInfoActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no parent binder here, so the holder gets only the views listed below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each pair finds the view by id and then casts it to the field's declared type; the quoted
    // string appears only in the error raised when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'");
    target.askCivHead = finder.castView(view, R.id.ask_civ_head, "field 'askCivHead'");
    view = finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'");
    target.askTvName = finder.castView(view, R.id.ask_tv_name, "field 'askTvName'");
    view = finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'");
    target.askTvTime = finder.castView(view, R.id.ask_tv_time, "field 'askTvTime'");
    view = finder.findRequiredView(source, R.id.ask_iv_goldicon, "field 'askIvGoldicon'");
    target.askIvGoldicon = finder.castView(view, R.id.ask_iv_goldicon, "field 'askIvGoldicon'");
    view = finder.findRequiredView(source, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    target.askTvRewardnum = finder.castView(view, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    view = finder.findRequiredView(source, R.id.ask_tv_reward, "field 'askTvReward'");
    target.askTvReward = finder.castView(view, R.id.ask_tv_reward, "field 'askTvReward'");
    view = finder.findRequiredView(source, R.id.ask_tv_context, "field 'askTvContext'");
    target.askTvContext = finder.castView(view, R.id.ask_tv_context, "field 'askTvContext'");
    view = finder.findRequiredView(source, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    target.askNsgvImg = finder.castView(view, R.id.ask_nsgv_img, "field 'askNsgvImg'");
    view = finder.findRequiredView(source, R.id.ask_tv_addtext, "field 'askTvAddtext'");
    target.askTvAddtext = finder.castView(view, R.id.ask_tv_addtext, "field 'askTvAddtext'");
    view = finder.findRequiredView(source, R.id.ask_ll_content, "field 'askLlContent'");
    target.askLlContent = finder.castView(view, R.id.ask_ll_content, "field 'askLlContent'");
    view = finder.findRequiredView(source, R.id.ask_bt_addquestion, "field 'askBtAddquestion'");
    target.askBtAddquestion = finder.castView(view, R.id.ask_bt_addquestion, "field 'askBtAddquestion'");
    view = finder.findRequiredView(source, R.id.ask_rl_addquestion, "field 'askRlAddquestion'");
    target.askRlAddquestion = finder.castView(view, R.id.ask_rl_addquestion, "field 'askRlAddquestion'");
    view = finder.findRequiredView(source, R.id.ask_iv_del, "field 'askIvDel'");
    target.askIvDel = finder.castView(view, R.id.ask_iv_del, "field 'askIvDel'");
  }

  /**
   * Nulling the fields drops the holder's references to the header views, so an unbound holder no
   * longer points into the old layout.
   */
  @Override public void unbind(T target) {
    target.askCivHead = null;
    target.askTvName = null;
    target.askTvTime = null;
    target.askIvGoldicon = null;
    target.askTvRewardnum = null;
    target.askTvReward = null;
    target.askTvContext = null;
    target.askNsgvImg = null;
    target.askTvAddtext = null;
    target.askLlContent = null;
    target.askBtAddquestion = null;
    target.askRlAddquestion = null;
    target.askIvDel = null;
  }
}
