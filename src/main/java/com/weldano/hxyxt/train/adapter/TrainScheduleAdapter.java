/*
 * Shows a list of training sessions in a RecyclerView. Each row gets its topic, start and end
 * times, teacher and place formatted through string resources. A sign-in icon appears only for
 * sessions already signed. A teacher-survey button appears only once the session's end time has
 * passed, and tapping it opens CordovaTeacherSurveyActivity with the training id.
 */
package com.weldano.hxyxt.train.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.cordovaPlugin.CordovaTeacherSurveyActivity;
import com.weldano.hxyxt.model.app.train.TrainingListEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrainScheduleAdapter extends RecyclerView.Adapter{
    private Activity context;
    private List<TrainingListEntity> list;


    public TrainScheduleAdapter(Activity context, List<TrainingListEntity> list){
        this.context = context;
        this.list = list;
    }

    /**
     * A null entity returns without touching the holder, so a recycled row keeps the content of
     * its previous bind.
     */
    protected void initializeViews(final TrainingListEntity trainingListEntity, TrainViewHolder viewHolder, int position){

        if(trainingListEntity!=null){
            viewHolder.tvThemeSchedule.setText(context.getString(R.string.train_schedule_theme,trainingListEntity.getTraningTopic()));
            viewHolder.tvStartTimeSchedule.setText(context.getString(R.string.train_schedule_start_time,trainingListEntity.getTraningStartTime()));
            viewHolder.tvEndTimeSchedule.setText(context.getString(R.string.train_schedule_end_time,trainingListEntity.getTraningEndTime()));
            viewHolder.tvTeacherSchedule.setText(context.getString(R.string.train_schedule_teacher,trainingListEntity.getTeacher()));
            viewHolder.tvAddressSchedule.setText(context.getString(R.string.train_schedule_address,trainingListEntity.getTraningPlace()));

            // The end-time string must match this pattern. It is read in the device's default time
            // zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // A new listener is set on every bind, capturing this row's entity so a recycled
            // button opens the survey for the right training.
            viewHolder.btn_teacher_survey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CordovaTeacherSurveyActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID,trainingListEntity.getTraningId());
                    context.startActivity(intent);
                }
            });
            // The button is hidden while the current time is before the end time and shown once
            // the end time is reached or passed. For example, an end time one minute in the future
            // hides it.
            try {
                Date endTime = sdf.parse(trainingListEntity.getTraningEndTime());
                Date now = new Date();
                if(now.getTime() < endTime.getTime()){
                    //活动未结束
                    viewHolder.btn_teacher_survey.setVisibility(View.GONE);
                }else {
                    viewHolder.btn_teacher_survey.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                // When parsing fails, the visibility is not set, so the button keeps whatever
                // state the recycled holder had.
                e.printStackTrace();
            }




            // Only the value 1 shows the sign-in icon, and any other value hides it.
            if (trainingListEntity.getAlreadySign() == 1){
                viewHolder.ivSignSchedule.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivSignSchedule.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with a null parent, so the layout params of its root element
        // are not applied.
        View convertView = context.getLayoutInflater().inflate(R.layout.train_adp_schedule, null);
        return new TrainViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder is cast because the adapter is declared with the raw RecyclerView.Adapter type.
        initializeViews(list.get(position),(TrainViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set before any
     * bind call reaches initializeViews.
     */
    static class TrainViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_theme_schedule)
        TextView tvThemeSchedule;
        @Bind(R.id.tv_start_time_schedule)
        TextView tvStartTimeSchedule;
        @Bind(R.id.tv_end_time_schedule)
        TextView tvEndTimeSchedule;
        @Bind(R.id.tv_teacher_schedule)
        TextView tvTeacherSchedule;
        @Bind(R.id.tv_address_schedule)
        TextView tvAddressSchedule;
        @Bind(R.id.iv_sign_schedule)
        ImageView ivSignSchedule;
        @Bind(R.id.btn_teacher_survey)
        TextView btn_teacher_survey;

        public TrainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
