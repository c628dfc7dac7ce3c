/*
 * Feeds a RecyclerView a flat list of StudyInfoEntity rows, where each row's mType picks one of
 * six view types: three section titles and three content kinds (pre-exam, post-exam, resource).
 * getItemViewType hands mType to onCreateViewHolder, which inflates a title or a content layout,
 * and onBindViewHolder fills the holder by the same type. In course mode a video resource can show
 * a ring download control. Tapping the ring checks the network, then passes the course, the row's
 * resource, the video list and the holder to DownloadTaskManager, and the holder's overridden
 * update methods redraw the ring. Row taps go to the listener given to setOnItemClickListener,
 * with the row position.
 */
package com.weldano.hxyxt.study.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.weldano.hxyxt.core.download.DownloadTaskListener;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseExamEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.model.app.train.TrainSurveyEntity;
import com.weldano.hxyxt.utils.JumpPermissionUtil;
import com.weldano.hxyxt.utils.util.Network;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.RingProgressBar;

import java.util.List;

/**
 * 课程详情适配器
 */
public class StudyInfoResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes stored in StudyInfoEntity.mType and returned as view types;
     * onCreateViewHolder and onBindViewHolder both switch on these same values.
     */
    public static final int TYPE_PREXAM_TITLE = 0;
    public static final int TYPE_PREXAM_CONTENT = 1;
    public static final int TYPE_AFEXAM_TITLE = 2;
    public static final int TYPE_AFEXAM_CONTENT = 3;
    public static final int TYPE_RES_TITLE = 4;
    public static final int TYPE_RES_CONTENT = 5;
    /**
     * True after the course constructor and false after the survey one; when false, fillViewByRes
     * hides the download ring on every video row.
     */
    private boolean mIsCourse = true;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private CourseEntity mCourseEntity;
    private TrainSurveyEntity mSurveyEntity;
    private List<StudyInfoEntity> mStudyInfoList;
    /**
     * Set only by the course constructor; startDownLoad and removeResListener both hand this same
     * list to DownloadTaskManager.
     */
    private List<CourseResEntity> mVideoResList;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Course mode: video rows may offer downloads, using courseEntity for the permission check and
     * videoResList for the manager.
     */
    public StudyInfoResAdapter(Context context, CourseEntity courseEntity, List<StudyInfoEntity> studyInfoList, List<CourseResEntity> videoResList) {
        this.mContext = context;
        this.mCourseEntity = courseEntity;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mStudyInfoList = studyInfoList;
        this.mVideoResList = videoResList;
        this.mIsCourse = true;
    }

    /**
     * Survey mode: mCourseEntity and mVideoResList stay null, and no row shows a download ring.
     */
    public StudyInfoResAdapter(Context context, TrainSurveyEntity surveyEntity, List<StudyInfoEntity> studyInfoList) {
        this.mContext = context;
        this.mSurveyEntity = surveyEntity;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mStudyInfoList = studyInfoList;
        this.mIsCourse = false;
    }

    /**
     * itemOnClickListener calls this listener with null parent and view, the row position and id
     * 0, so it must be set before a content row is tapped.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_AFEXAM_CONTENT:
            case TYPE_PREXAM_CONTENT:
            case TYPE_RES_CONTENT:
                // All three content types share one layout and one holder class; only the binding
                // step tells them apart.
                view = mLayoutInflater.inflate(R.layout.study_adp_infores, null);
                holder = new ViewHolder(view);
                break;
            case TYPE_AFEXAM_TITLE:
            case TYPE_PREXAM_TITLE:
            case TYPE_RES_TITLE:
                view = mLayoutInflater.inflate(R.layout.study_adp_inforestop, null);
                holder = new TitleViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The position is stored on the holder and the holder becomes the row's tag, so the
            // shared click listener can recover which entry was tapped.
            viewHolder.position = position;
            viewHolder.studyRl.setTag(viewHolder);
            viewHolder.studyRl.setOnClickListener(itemOnClickListener);
            // 填充内容
            switch (mStudyInfoList.get(position).mType) {
                case TYPE_PREXAM_CONTENT:
                case TYPE_AFEXAM_CONTENT:
                    // Both exam kinds render alike; only the title row above them says which exam
                    // it is.
                    fillViewByTest(viewHolder, mStudyInfoList.get(position).mCourseExamEntity);
                    break;
                case TYPE_RES_CONTENT:
                    fillViewByRes(viewHolder, mStudyInfoList.get(position).mCourseResEntity, position);
                    break;
            }
        } else if (holder instanceof TitleViewHolder) {
            // 填充标题
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            switch (mStudyInfoList.get(position).mType) {
                case TYPE_PREXAM_TITLE:
                    fillTitleView(viewHolder, R.drawable.study_info_test, R.string.study_info_prtitle);
                    break;
                case TYPE_AFEXAM_TITLE:
                    fillTitleView(viewHolder, R.drawable.study_info_test, R.string.study_info_aftitle);
                    break;
                case TYPE_RES_TITLE:
                    fillTitleView(viewHolder, R.drawable.study_info_res, R.string.study_info_restitle);
                    break;
            }
        }
    }

    /**
     * The icon is applied as the view's background rather than its image source.
     */
    private void fillTitleView(TitleViewHolder viewHolder, int imgResId, int txtResId) {
        viewHolder.studyIvTopimg.setBackgroundResource(imgResId);
        viewHolder.studyTvToptitle.setText(txtResId);
    }

    /**
     * Exam rows never download, so the ring is hidden; this also hides a ring left visible when a
     * recycled holder last showed a video row.
     */
    private void fillViewByTest(ViewHolder viewHolder, CourseExamEntity courseExamEntity) {
        viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_test_res);
        viewHolder.studyTvTitle.setText(courseExamEntity.getModuleName());
        viewHolder.studyPbDownload.setVisibility(View.GONE);
    }

    private void fillViewByRes(ViewHolder viewHolder, CourseResEntity courseResEntity, int position) {
        viewHolder.studyTvTitle.setText(courseResEntity.getModuleName());
        // 显示学习状态
        String studyStatus = courseResEntity.getStudyStatus();
        Log.i("HttpEngine", "studyStatus  " + studyStatus);
        // A null or empty status hides the label; any other text is shown exactly as given.
        if (TextUtils.isEmpty(studyStatus)) {
            viewHolder.studyTvStatus.setVisibility(View.GONE);
        } else {
            viewHolder.studyTvStatus.setVisibility(View.VISIBLE);
            viewHolder.studyTvStatus.setText(studyStatus);
        }
        // Only a resType equal to "VIDEO" gets the video icon and may get a ring; any other value,
        // including null, is drawn as a test resource without a ring.
        if ("VIDEO".equals(courseResEntity.getResType())) {
            viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_video);
            if (!mIsCourse) {
                viewHolder.studyPbDownload.setVisibility(View.GONE);
            } else {
                // The ring is hidden when there is no course or when getStudyResDownloadPermission
                // returns true for the course's allowDownload value, and it shows only when that
                // call returns false.
                if (mCourseEntity == null || JumpPermissionUtil.getStudyResDownloadPermission(mCourseEntity.getAllowDownload())) {
                    viewHolder.studyPbDownload.setVisibility(View.GONE);
                } else {
                    viewHolder.studyPbDownload.setVisibility(View.VISIBLE);
                    // The listener and tag are set again on every bind because holders are
                    // recycled across positions; the tag lets taskActionOnClickListener get this
                    // holder back.
                    viewHolder.studyPbDownload.setOnClickListener(taskActionOnClickListener);
                    viewHolder.studyPbDownload.setTag(viewHolder);
                    // A new DownloadTaskListener is attached first, then the holder receives the
                    // download info that DownloadTaskManager returns for this course and resource.
                    viewHolder.setDownloadListener(new DownloadTaskListener());
                    viewHolder.setDownloadInfo(DownloadTaskManager.getImpl().getResDownloadInfo(mCourseEntity, courseResEntity));
                }
            }
        } else {
            viewHolder.studyPbDownload.setVisibility(View.GONE);
            viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_test);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's mType doubles as the view type, so every mType must be one of the six codes
        // above.
        return mStudyInfoList.get(position).mType;
    }

    @Override
    public int getItemCount() {
        return mStudyInfoList.size();
    }

    /**
     * Shared by all content rows; the clicked view's tag is the ViewHolder set in
     * onBindViewHolder, and its stored position is what gets reported.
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

    private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                // Wi-Fi downloads directly and mobile networks depend on the Wi-Fi-only setting.
                // No network shows the no-network toast and nothing is downloaded.
                switch (Network.getConnectedType(mContext)) {
                    case Network.WIFI:
                        startDownLoad(v);
                        break;
                    // 移动网络：未开启仅WiFi下载时才下载
                    case Network.MOBILE:
                    case Network.MOBILE_4G:
                        if (!IMineActionImpl.getWifiState(mContext)) {
                            startDownLoad(v);
                        } else {
                            ToastUtil.showToast(mContext, R.string.alert_network_mobile_pd);
                        }
                        break;
                    default:
                        ToastUtil.showToast(mContext, R.string.alert_network_none);
                        break;
                }
            }
        }
    };

    /**
     * The tag set in fillViewByRes is the row ViewHolder, a DownloadItemViewHolder, so its
     * position selects the resource entry that is passed to the manager along with the holder
     * itself.
     */
    private void startDownLoad(View v) {
        DownloadItemViewHolder holder = (DownloadItemViewHolder) v.getTag();
        DownloadTaskManager.getImpl().download(mCourseEntity, mStudyInfoList.get(holder.position).mCourseResEntity, mVideoResList, holder);
    }

    /**
     * Passes the same video list that startDownLoad hands to the manager; in survey mode that list
     * is null.
     */
    public void removeResListener() {
        DownloadTaskManager.getImpl().removeResListener(mVideoResList);
    }

    /**
     * One list row: mType gives its view type, and only the matching payload is read,
     * mCourseExamEntity for exam content and mCourseResEntity for resource content, while title
     * rows use neither.
     */
    public static class StudyInfoEntity {
        public int mType;
        public CourseExamEntity mCourseExamEntity;
        public CourseResEntity mCourseResEntity;

        public StudyInfoEntity(int type) {
            this.mType = type;
        }
    }

    /**
     * 标题ViewHolder
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.study_iv_topimg)
        ImageView studyIvTopimg;
        @Bind(R.id.study_tv_toptitle)
        TextView studyTvToptitle;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 课程资源ViewHolder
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
        @Bind(R.id.study_tv_status)
        TextView studyTvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Clamps negative progress to 0 on a fixed 0 to 100 scale; for example, -5 draws an empty
         * ring and 40 draws 40 of 100.
         */
        private void updateProgress(int progress) {
            if (progress < 0) {
                progress = 0;
            }
            studyPbDownload.setMax(100);
            studyPbDownload.setProgress(progress);
        }

        @Override
        public void updateDownloadProgress(int progress) {
            // While downloading, the ring carries the pause icon; updateDownloadPaused sets the
            // same progress but swaps in the continue icon.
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
            // Finishing only swaps the icon and leaves the progress value as last set.
            studyPbDownload.setRingDrawable(R.drawable.study_down_completed);
        }
    }
}
