/*
 * Binds survey entries to the shared examine_adp_item row using ExamineTestAdapter.ItemViewHolder.
 * Only the name and status views are filled, so the date view keeps whatever the layout gives it.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineSurveyEntity;

import java.util.List;

/**
 * 问卷调查列表：名称与是否已参与（状态 C）
 */
public class ExamineSurveyAdapter extends BaseListAdapter<ExamineSurveyEntity> {

    public ExamineSurveyAdapter(Context context, List<ExamineSurveyEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_item;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ExamineTestAdapter.ItemViewHolder(convertView);
    }

    @Override
    protected void initializeViews(ExamineSurveyEntity data, ViewHolder holder, int position) {
        ExamineTestAdapter.ItemViewHolder viewHolder = (ExamineTestAdapter.ItemViewHolder) holder;
        viewHolder.tvName.setText(data.getQnName());
        // Only a status of exactly "C" shows the done text. Null or any other value shows the
        // to-do text, and putting the constant first keeps a null status from throwing.
        viewHolder.tvStatus.setText("C".equals(data.getQnStatus()) ? R.string.examine_survey_done : R.string.examine_survey_todo);
    }
}
