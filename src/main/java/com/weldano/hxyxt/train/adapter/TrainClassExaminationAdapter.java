/*
 * Lists a training class's examinations with each one's name, date range and status, and opens
 * ExamineTestDetailActivity for the row that is tapped. All rows share this adapter as their click
 * listener. onBindViewHolder stores the ExamineDetailEntity in the row's tag, and onClick reads it
 * back to pass its module id as "moduleId" along with "online". mContext is cast to Activity while
 * binding, so the adapter must be built with an Activity context or binding throws
 * ClassCastException.
 */
package com.weldano.hxyxt.train.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.examine.ExamineTestDetailActivity;
import com.weldano.hxyxt.model.app.examine.ExamineDetailEntity;
import com.weldano.hxyxt.utils.util.DisplayUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.List;

/***
 * 描    述：培训班考试adapter
 ***/
public class TrainClassExaminationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<ExamineDetailEntity> mExamineDetailEntityList;

    public TrainClassExaminationAdapter(Context context, List<ExamineDetailEntity> examineDetailEntityList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mExamineDetailEntityList = examineDetailEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the root layout params declared in the row layout are
        // dropped at inflate time.
        View view = mLayoutInflater.inflate(R.layout.recyclerview_train_text_item, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewholder = (ViewHolder) holder;
            ExamineDetailEntity entity = mExamineDetailEntityList.get(position);
            // Runs on every bind and recomputes the minimum width from the Activity through
            // DisplayUtil.getScreenWidth each time.
            viewholder.tv_examActivityName.setMinWidth(DisplayUtil.getScreenWidth((Activity) mContext));
            viewholder.tv_examActivityName.setText(entity.getExamActivityName());
            // Both dates must be non-empty before a range is shown. For example, start "A B" and
            // end "C D" give "A" + study_info_to + "C". If either date is missing the view becomes
            // INVISIBLE, which keeps its space so rows keep the same height.
            if (!StrUtil.isEmpty(entity.getExamStartDate()) && !StrUtil.isEmpty(entity.getExamEndDate())) {
                viewholder.tv_examDate.setVisibility(View.VISIBLE);
                viewholder.tv_examDate.setText(substringStr(entity.getExamStartDate()) + mContext.getString(R.string.study_info_to) + substringStr(entity.getExamEndDate()));
            } else {
                viewholder.tv_examDate.setVisibility(View.INVISIBLE);
            }
            initExamineState(viewholder.tv_examStatus, entity.getExamStatus());
            viewholder.itemView.setTag(entity);
        }
    }

    /**
     * Maps the status codes F, P, ASSESSING and NOTSTART to a string resource and the color_ec454f
     * color. Any other code, or null, leaves both at -1, and the view is then hidden with GONE so
     * it takes no space.
     */
    private void initExamineState(TextView tvState, String examStatus) {
        int state = -1;
        int color = -1;
        if (examStatus != null) {
            switch (examStatus) {
                case "F":
                    state = R.string.examine_state_not_pass;
                    color = mContext.getResources().getColor(R.color.color_ec454f);
                    break;
                case "P":
                    state = R.string.examine_state_pass;
                    color = mContext.getResources().getColor(R.color.color_ec454f);
                    break;
                case "ASSESSING":
                    state = R.string.examine_state_assessing;
                    color = mContext.getResources().getColor(R.color.color_ec454f);
                    break;
                case "NOTSTART":
                    state = R.string.examine_survey_answer_sheet;
                    color = mContext.getResources().getColor(R.color.color_ec454f);
                    break;
            }
        }
        if (state != -1 && color != -1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setTextColor(color);
            tvState.setText(state);
        } else {
            tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the text before the first space, so "date time" shows only "date". A value with no
     * space is shown whole.
     */
    private String substringStr(String date) {
        return date.split(" ")[0];
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mExamineDetailEntityList.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the entity that onBindViewHolder stored in the tag, so the module id is the one
        // for the row as last bound.
        ExamineDetailEntity entity = (ExamineDetailEntity) v.getTag();
        Intent intent = new Intent(mContext, ExamineTestDetailActivity.class);
        intent.putExtra("moduleId", entity.getModuleId());
        // "online" is set to true for every exam opened from this list.
        intent.putExtra("online", true);
        mContext.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_examActivityName)
        TextView tv_examActivityName;

        @Bind(R.id.tv_examDate)
        TextView tv_examDate;

        @Bind(R.id.tv_examStatus)
        TextView tv_examStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
