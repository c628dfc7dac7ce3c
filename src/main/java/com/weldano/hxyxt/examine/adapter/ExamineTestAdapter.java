/*
 * Binds exam entries to examine_adp_item rows and defines ItemViewHolder. This adapter, the survey
 * adapter and the history adapter all create that holder in getViewHolder, so all three depend on
 * the same three view ids.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineTestEntity;

import java.util.List;

/**
 * 考试列表：名称与考试时间
 */
public class ExamineTestAdapter extends BaseListAdapter<ExamineTestEntity> {

    public ExamineTestAdapter(Context context, List<ExamineTestEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_item;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ItemViewHolder(convertView);
    }

    @Override
    protected void initializeViews(ExamineTestEntity data, ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvName.setText(data.getExamActivityName());
        // The start and end dates are the two format arguments of examine_detail_date. The status
        // view is left untouched here.
        viewHolder.tvDate.setText(context.getString(R.string.examine_detail_date, data.getExamStartDate(), data.getExamEndDate()));
    }

    /**
     * 考试、问卷、考试历史的列表行：名称、时间、状态
     */
    static class ItemViewHolder extends ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvStatus;

        /**
         * Looks up each view once per inflated row. A view is null if the layout lacks its id, and
         * each caller writes only the views it needs.
         */
        ItemViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.examine_tv_name);
            tvDate = (TextView) view.findViewById(R.id.examine_tv_date);
            tvStatus = (TextView) view.findViewById(R.id.examine_tv_status);
        }
    }
}
