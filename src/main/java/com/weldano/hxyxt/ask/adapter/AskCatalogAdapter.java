/*
 * Shows each question category's name, with a check mark on the one whose id equals selectId. Rows
 * are bound through BaseListAdapter, which creates holders with getViewHolder and fills them in
 * initializeViews.
 */
package com.weldano.hxyxt.ask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.ask.QuestionCatalogEntity;

import java.util.List;

/**
 * 问答分类选择列表：选中的分类打勾
 */
public class AskCatalogAdapter extends BaseListAdapter<QuestionCatalogEntity> {

    /**
     * Defaults to 0, so no row is checked unless a category has id 0.
     */
    private int selectId;

    public AskCatalogAdapter(Context context, List<QuestionCatalogEntity> list) {
        super(context, list);
    }

    /**
     * Does not redraw anything; rows show the new value only on their next bind.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    @Override
    protected int getLayout() {
        return R.layout.ask_adp_catalog;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(QuestionCatalogEntity catalog, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tvCatalog.setText(catalog.getCatelogName());
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether a row
        // is checked or not.
        vh.ivSelect.setVisibility(catalog.getCatelogId() == selectId ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvCatalog;
        ImageView ivSelect;

        ViewHolder(View view) {
            tvCatalog = (TextView) view.findViewById(R.id.ask_tv_catalog);
            ivSelect = (ImageView) view.findViewById(R.id.ask_iv_catalog);
        }
    }
}
