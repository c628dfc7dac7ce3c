/*
 * Shows one row per exam attempt in the shared examine_adp_item layout. Rows are numbered by
 * position, and each attempt gets one of three status texts.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineResultHistoryEntity;

import java.util.List;

/**
 * 考试历史：第几次、交卷时间、得分（考核中、未交卷时显示状态）
 */
public class ExamineTestHistoryAdapter extends BaseListAdapter<ExamineResultHistoryEntity> {

    public ExamineTestHistoryAdapter(Context context, List<ExamineResultHistoryEntity> list) {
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
    protected void initializeViews(ExamineResultHistoryEntity data, ViewHolder holder, int position) {
        ExamineTestAdapter.ItemViewHolder viewHolder = (ExamineTestAdapter.ItemViewHolder) holder;
        // The label is the 1-based position, so row 0 reads as attempt 1 whatever order the list
        // arrives in.
        viewHolder.tvName.setText(context.getString(R.string.examine_history_item, position + 1));
        viewHolder.tvDate.setText(data.getSubmitTime());
        // The checks run in order. An ASSESSING status wins even over an unsubmitted flag, then
        // isSubmit 0 shows not-submitted, and only the remaining cases show a score.
        if ("ASSESSING".equals(data.getHistoryStatus())) {
            viewHolder.tvStatus.setText(R.string.hint_examine_assessing);
        } else if (data.getIsSubmit() == 0) {
            viewHolder.tvStatus.setText(R.string.hint_examine_not_submit);
        } else {
            // Math.rint rounds ties to even before the int cast, so 88.5 shows 88 and 89.5 shows
            // 90.
            viewHolder.tvStatus.setText(context.getString(R.string.examine_final_score, (int) Math.rint(data.getFinalScore())));
        }
    }
}
