/*
 * Shows a training class's items as rows in a RecyclerView, where each item is either a course
 * resource or a survey. onBindViewHolder reads the item's type and fills the title and icon
 * through fillViewByRes or fillViewBySurvey. Every row shares one click listener, which reads the
 * position stored on the row's holder and forwards it to the listener given through
 * setOnItemClickListener. The holder's download callbacks update the ring progress bar and its
 * icon, but both fill methods hide that bar on every bind.
 */
package com.weldano.hxyxt.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.core.download.DownloadItemViewHolder;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.model.app.train.TrainSurveyEntity;
import com.weldano.hxyxt.utils.widget.RingProgressBar;

import java.util.List;

public class TrainClassResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter keeps the list passed to the constructor rather than a copy of it, so
     * getItemCount and every bind read its current contents.
     */
    private List<StudyInfoEntity> mStudyInfoList;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * These are the values stored in StudyInfoEntity.mType and returned by getItemViewType.
     */
    public static final int TYPE_RES_RES=0;
    public static final int TYPE_RES_SURVEY=1;

    public TrainClassResAdapter(Context context, List<StudyInfoEntity> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mStudyInfoList = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so resources and surveys differ only in what
        // the fill methods write. With a null parent, the layout's root layout params are not
        // applied.
        View itemView = mLayoutInflater.inflate(R.layout.study_adp_infores, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // The position is stored on the holder so the shared click listener can report which
            // item was tapped.
            viewHolder.position=position;
            // The holder is set as the row's tag because itemOnClickListener recovers the holder
            // from the clicked view's tag.
            viewHolder.studyRl.setTag(viewHolder);
            viewHolder.studyRl.setOnClickListener(itemOnClickListener);
            // A type other than the two constants matches no case, so a recycled row keeps the
            // text and icon from its previous bind.
            switch (mStudyInfoList.get(position).mType){
                case TYPE_RES_RES:
                    fillViewByRes(viewHolder,mStudyInfoList.get(position).mCourseResEntity,position);
                    break;
                case TYPE_RES_SURVEY:
                    fillViewBySurvey(viewHolder,mStudyInfoList.get(position).mSurveyEntity);
                    break;
            }
        }
    }

    /**
     * Uses the survey entity without a null check, so a survey item must have mSurveyEntity set.
     */
    private void fillViewBySurvey(ViewHolder viewHolder,TrainSurveyEntity surveyEntity){
        viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_test_res);
        viewHolder.studyTvTitle.setText(surveyEntity.getModuleName());
        viewHolder.studyPbDownload.setVisibility(View.GONE);
    }

    /**
     * A null or non-"VIDEO" resource type takes the else branch, because the constant is the
     * receiver of equals. The progress bar is hidden in both branches.
     */
    private void fillViewByRes(ViewHolder viewHolder,CourseResEntity courseResEntity,int position){
        viewHolder.studyTvTitle.setText(courseResEntity.getModuleName());
        viewHolder.studyPbDownload.setVisibility(View.GONE);
        if ("VIDEO".equals(courseResEntity.getResType())) {
            viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_video);
        }
        else {
            viewHolder.studyPbDownload.setVisibility(View.GONE); // 非视频资源不显示进度条
            viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_test);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mStudyInfoList.get(position).mType;
    }

    @Override
    public int getItemCount() {
        return mStudyInfoList.size();
    }

    /**
     * Receives the download callbacks defined by DownloadItemViewHolder and shows their progress
     * and state on the ring bar.
     */
    static class ViewHolder extends DownloadItemViewHolder {
        @Bind(R.id.study_rl)
        RelativeLayout studyRl;
        @Bind(R.id.study_iv_img)
        ImageView studyIvImg;
        @Bind(R.id.study_pb_download)
        RingProgressBar studyPbDownload;
        @Bind(R.id.study_tv_title)
        TextView studyTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A negative progress is clamped to zero, so -5 is drawn as 0 out of a fixed maximum of
         * 100. Values above 100 are passed through unchanged.
         */
        private void updateProgress(int progress) {
            if(progress<0){
                progress=0;
            }
            studyPbDownload.setMax(100);
            studyPbDownload.setProgress(progress);
        }

        @Override
        public void updateDownloadProgress(int progress) {
            updateProgress(progress);
            studyPbDownload.setRingDrawable(R.drawable.study_down_pause);
        }

        @Override
        public void updateDownloadPaused(int progress) {
            updateProgress(progress);
            studyPbDownload.setRingDrawable(R.drawable.study_down_continue);
        }

        @Override
        public void onError() {

        }

        @Override
        public void onFinish() {
            studyPbDownload.setRingDrawable(R.drawable.study_down_completed);
        }
    }

    /**
     * There is no null check on mOnItemClickListener, so setOnItemClickListener must be called
     * before any row can be clicked. Only the position argument carries data; the parent and view
     * are passed as null and the id as 0.
     */
    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                mOnItemClickListener.onItemClick(null, null, viewHolder.position, 0);
            }
        }
    };

    /**
     * mType decides which of the two entity fields onBindViewHolder reads: mCourseResEntity for
     * TYPE_RES_RES and mSurveyEntity for TYPE_RES_SURVEY.
     */
    public static class StudyInfoEntity{
        public int mType;
        public CourseResEntity mCourseResEntity;
        public TrainSurveyEntity mSurveyEntity;

        public StudyInfoEntity(int type){
            mType=type;
        }
    }
}
