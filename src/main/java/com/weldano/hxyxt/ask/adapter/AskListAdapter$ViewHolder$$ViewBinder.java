/*
 * Connects each view in an ask-list row to the matching field of AskListAdapter.ViewHolder through
 * ButterKnife, and later releases those fields. bind finds every id in the source and casts it to
 * its field's type. unbind sets the same ten fields back to null. The holder's fields can be read
 * only after bind has run, and the quoted field names serve only to label failures.
 */
package com.weldano.hxyxt.ask.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AskListAdapter$ViewHolder$$ViewBinder<T extends AskListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the id to exist in source, then casts that view to the
   * field's declared type, such as CircleImageView for askCivHead. The description string names
   * the field in the error raised when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ask_civ_head, "field 'askCivHead'");
    target.askCivHead = finder.castView(view, R.id.ask_civ_head, "field 'askCivHead'");
    view = finder.findRequiredView(source, R.id.ask_tv_name, "field 'askTvName'");
    target.askTvName = finder.castView(view, R.id.ask_tv_name, "field 'askTvName'");
    view = finder.findRequiredView(source, R.id.ask_tv_time, "field 'askTvTime'");
    target.askTvTime = finder.castView(view, R.id.ask_tv_time, "field 'askTvTime'");
    view = finder.findRequiredView(source, R.id.ask_tv_title, "field 'askTvTitle'");
    target.askTvTitle = finder.castView(view, R.id.ask_tv_title, "field 'askTvTitle'");
    view = finder.findRequiredView(source, R.id.ask_tv_reward, "field 'askTvReward'");
    target.askTvReward = finder.castView(view, R.id.ask_tv_reward, "field 'askTvReward'");
    view = finder.findRequiredView(source, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    target.askTvRewardnum = finder.castView(view, R.id.ask_tv_rewardnum, "field 'askTvRewardnum'");
    view = finder.findRequiredView(source, R.id.ask_tv_answer, "field 'askTvAnswer'");
    target.askTvAnswer = finder.castView(view, R.id.ask_tv_answer, "field 'askTvAnswer'");
    view = finder.findRequiredView(source, R.id.ask_tv_answernum, "field 'askTvAnswernum'");
    target.askTvAnswernum = finder.castView(view, R.id.ask_tv_answernum, "field 'askTvAnswernum'");
    view = finder.findRequiredView(source, R.id.ask_tv_state, "field 'askTvState'");
    target.askTvState = finder.castView(view, R.id.ask_tv_state, "field 'askTvState'");
    view = finder.findRequiredView(source, R.id.ask_rl_item, "field 'askRlItem'");
    target.askRlItem = finder.castView(view, R.id.ask_rl_item, "field 'askRlItem'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.askCivHead = null;
    target.askTvName = null;
    target.askTvTime = null;
    target.askTvTitle = null;
    target.askTvReward = null;
    target.askTvRewardnum = null;
    target.askTvAnswer = null;
    target.askTvAnswernum = null;
    target.askTvState = null;
    target.askRlItem = null;
  }
}
