/*
 * Fills the answer-sheet grid. Each cell's root view is itself the TextView; it shows the 1-based
 * question number and is marked selected when isCorrect is 1.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionResultEntity;

import java.util.List;

/**
 * 答题卡：题号，isCorrect 为 1（答对，答题中为已作答）时选中
 */
public class ExamineTestSearchAdapter extends BaseListAdapter<ExamineQuestionResultEntity> {

    public ExamineTestSearchAdapter(Context context, List<ExamineQuestionResultEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_search;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        NumberViewHolder viewHolder = new NumberViewHolder();
        // The inflated examine_adp_search root is cast directly, so that layout's root must be a
        // TextView.
        viewHolder.tvNumber = (TextView) convertView;
        return viewHolder;
    }

    @Override
    protected void initializeViews(ExamineQuestionResultEntity data, ViewHolder holder, int position) {
        TextView tvNumber = ((NumberViewHolder) holder).tvNumber;
        tvNumber.setText(String.valueOf(position + 1));
        // Any value other than 1, including 0, clears the selected state. This matters when a
        // recycled cell was selected before.
        tvNumber.setSelected(data.getIsCorrect() == 1);
    }

    static class NumberViewHolder extends ViewHolder {
        TextView tvNumber;
    }
}
