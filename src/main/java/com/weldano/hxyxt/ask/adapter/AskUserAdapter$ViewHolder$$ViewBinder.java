/*
 * Connects the five views of a user row to AskUserAdapter.ViewHolder through ButterKnife. bind
 * requires each id in the source and casts it to its field's type, such as RelativeLayout for
 * askRlUser. unbind clears the same fields.
 */
package com.weldano.hxyxt.ask.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class AskUserAdapter$ViewHolder$$ViewBinder<T extends AskUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, so when several ids are absent the first one listed here is the
    // one reported.
    view = finder.findRequiredView(source, R.id.ask_rl_user, "field 'askRlUser'");
    target.askRlUser = finder.castView(view, R.id.ask_rl_user, "field 'askRlUser'");
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    target.ivChoiceSelect = finder.castView(view, R.id.iv_choice_select, "field 'ivChoiceSelect'");
    view = finder.findRequiredView(source, R.id.tv_name_mine, "field 'tvNameMine'");
    target.tvNameMine = finder.castView(view, R.id.tv_name_mine, "field 'tvNameMine'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
  }

  /**
   * Sets each field that bind filled back to null, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.askRlUser = null;
    target.civHeadImg = null;
    target.ivChoiceSelect = null;
    target.tvNameMine = null;
    target.tvUserInfo = null;
  }
}
