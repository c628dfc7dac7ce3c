/*
 * Binds the four views of a ranking row (rank text, round head image, name and count) into
 * MineIntegralAdapter.ViewHolder by layout id, casting each to its field type, and nulls all four
 * on unbind. The quoted field names appear in ButterKnife's errors when a required view is
 * missing.
 */
package com.weldano.hxyxt.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class MineIntegralAdapter$ViewHolder$$ViewBinder<T extends MineIntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank_integral, "field 'tvRankIntegral'");
    target.tvRankIntegral = finder.castView(view, R.id.tv_rank_integral, "field 'tvRankIntegral'");
    view = finder.findRequiredView(source, R.id.civ_head_integral, "field 'civHeadIntegral'");
    target.civHeadIntegral = finder.castView(view, R.id.civ_head_integral, "field 'civHeadIntegral'");
    view = finder.findRequiredView(source, R.id.tv_name_integral, "field 'tvNameIntegral'");
    target.tvNameIntegral = finder.castView(view, R.id.tv_name_integral, "field 'tvNameIntegral'");
    view = finder.findRequiredView(source, R.id.tv_count_integral, "field 'tvCountIntegral'");
    target.tvCountIntegral = finder.castView(view, R.id.tv_count_integral, "field 'tvCountIntegral'");
  }

  /**
   * After unbind the holder's fields are null, so the holder must be bound again before it is
   * used.
   */
  @Override
  public void unbind(T target) {
    target.tvRankIntegral = null;
    target.civHeadIntegral = null;
    target.tvNameIntegral = null;
    target.tvCountIntegral = null;
  }
}
