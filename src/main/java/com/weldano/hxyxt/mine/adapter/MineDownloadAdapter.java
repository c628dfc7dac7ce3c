/*
 * Fills a list of downloaded courses, one row per CourseEntity, with the course image, name and
 * description and three counts of its resources: not downloaded, downloading and completed.
 * getView inflates or reuses a row and sorts each resource by its download state. setTextColorStr
 * then renders every count as a label followed by a number in two colors. The adapter works on the
 * caller's list object directly, so removeItem changes that same list before it asks the view to
 * redraw.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;
import com.weldano.hxyxt.utils.ColorArgbConstants;

import java.util.List;

public class MineDownloadAdapter extends BaseAdapter {
    private Context mContext;
    private List<CourseEntity> mCourseEntityList;
    private LayoutInflater mInflater;
    /**
     * Holder of the row getView is filling; it is overwritten on every getView call and only
     * meaningful during that call.
     */
    private ViewHolder mViewHolder = null;

    /**
     * One span per color, shared by every label and number this adapter builds.
     */
    private ForegroundColorSpan mNumberColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
    private ForegroundColorSpan mLabelColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999);

    public MineDownloadAdapter(Context context, List<CourseEntity> list) {
        mContext = context;
        mCourseEntityList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mCourseEntityList.size();
    }

    @Override
    public CourseEntity getItem(int location) {
        if (mCourseEntityList == null)
            return null;
        return mCourseEntityList.get(location);
    }

    public void removeItem(int index) {
        // Indexes outside 0..size-1 are ignored silently; for example, index 3 on a three-item
        // list changes nothing and triggers no redraw.
        if (mCourseEntityList != null && mCourseEntityList.size() > 0 && index >= 0 && index < mCourseEntityList.size()) {
            mCourseEntityList.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_adp_download, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was first
            // inflated, so the view lookups are not repeated.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        CourseEntity courseEntity = mCourseEntityList.get(position);
        mViewHolder.studyTvTitle.setText(courseEntity.getCourseName());
        mViewHolder.studyTvSubtitle.setText(courseEntity.getCourseDesc());
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, courseEntity.getCourseImg(),
                R.mipmap.include_course_default, R.mipmap.include_course_default);
        int completed = 0;
        int not = 0;
        // Counting example: five resources with states FINISH, FINISH, ERROR, NONE and any other
        // state give completed 2, not 2, and downloading 5 - 2 - 2 = 1. Every state besides those
        // four named ones is counted as downloading.
        if (courseEntity.getDownloadResList() != null) {
            for (int i = 0; i < courseEntity.getDownloadResList().size(); i++) {
                CourseResEntity courseResEntity = courseEntity.getDownloadResList().get(i);
                if (courseResEntity.getState() == DownloadInfo.FINISH) {
                    completed++;
                } else if (courseResEntity.getState() == DownloadInfo.NONE || courseResEntity.getState() == DownloadInfo.ERROR) {
                    not++;
                }
            }
            setTextColorStr(mViewHolder.studyTvLoading, R.string.mine_downlaod_loading, courseEntity.getDownloadResList().size() - completed - not);
        } else {
            // Without a resource list, all three counts show 0.
            setTextColorStr(mViewHolder.studyTvLoading, R.string.mine_downlaod_loading, 0);
        }
        setTextColorStr(mViewHolder.studyTvNot, R.string.mine_downlaod_not, not);
        setTextColorStr(mViewHolder.studyTvCompleted, R.string.mine_downlaod_completed, completed);
        return convertView;
    }

    /**
     * Builds label + num as one string, then colors the label part with the label span and the
     * digits with the number span. For a 4-character label and num 12, the label covers 0..4 and
     * the number covers 4..6.
     */
    private void setTextColorStr(TextView textView, @StringRes int labelId, int num) {
        String label = mContext.getResources().getString(labelId);
        SpannableString sp = new SpannableString(label + num);
        sp.setSpan(mLabelColorSpan, 0, label.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(mNumberColorSpan, label.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sp);
    }

    /**
     * The annotated fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.study_iv_img)
        ImageView studyIvImg;
        @Bind(R.id.study_tv_title)
        TextView studyTvTitle;
        @Bind(R.id.study_tv_subtitle)
        TextView studyTvSubtitle;
        @Bind(R.id.study_tv_not)
        TextView studyTvNot;
        @Bind(R.id.study_tv_loading)
        TextView studyTvLoading;
        @Bind(R.id.study_tv_completed)
        TextView studyTvCompleted;
        @Bind(R.id.study_rl_state)
        LinearLayout studyRlState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
