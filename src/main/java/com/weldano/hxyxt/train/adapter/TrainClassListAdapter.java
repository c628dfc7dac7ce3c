/*
 * Shows a list of training classes with image, date range, name, description and enrollment state,
 * on top of BaseListAdapter. This class supplies the row layout through getLayout and the holder
 * through getViewHolder. initializeViews fills each row. ENROLLED, APPROVING and REJECTED each map
 * to their own message in color_ec454f, and any other status falls through to a fourth message in
 * color_BBBAB5.
 */
package com.weldano.hxyxt.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.app.train.CourseListEntity;

import java.util.List;

/**
 * @描述 培训班课程列表
 */
public class TrainClassListAdapter extends BaseListAdapter<CourseListEntity> {

    private AppActionImpl mActionImpl;
    private Context mContext;

    public TrainClassListAdapter(Context context, List<CourseListEntity> courseEntity) {
        super(context, courseEntity);
        this.mContext = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_list;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    protected void initializeViews(CourseListEntity object, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, viewHolder.ivTrainImg, object.getCourseImg(), R.drawable.include_course_default, R.drawable.include_course_default);
        // Keeps only the text before the first space of each date, so start "A B" and end "C D"
        // show as "A" + study_info_to + "C".
        String[] startDate = object.getStartDate().split(" ");
        String[] endDate = object.getEndDate().split(" ");
        // split drops trailing empty strings, so a date made only of spaces yields an empty array.
        // When that happens the date text is not set, and a recycled row keeps the range it showed
        // before.
        if (startDate.length > 0 && endDate.length > 0) {
            viewHolder.tvDateTrain.setText(startDate[0] + mContext.getString(R.string.study_info_to) + endDate[0]);
        }
        viewHolder.tvNameTrain.setText(object.getCourseName());
        viewHolder.tvDescCourse.setText(object.getCourseDesc());

        // Calling equals on the constants keeps a null status from throwing; null falls through to
        // the final branch.
        String enrollStatus = object.getEnrollStatus();
        if ("ENROLLED".equals(enrollStatus)) {
            viewHolder.tvStateTrain.setTextColor(mContext.getResources().getColor(R.color.color_ec454f));
            viewHolder.tvStateTrain.setText(R.string.train_enroll_pass);
        } else if ("APPROVING".equals(enrollStatus)) {
            viewHolder.tvStateTrain.setTextColor(mContext.getResources().getColor(R.color.color_ec454f));
            viewHolder.tvStateTrain.setText(R.string.train_enroll_reply);
        } else if ("REJECTED".equals(enrollStatus)) {
            viewHolder.tvStateTrain.setTextColor(mContext.getResources().getColor(R.color.color_ec454f));
            viewHolder.tvStateTrain.setText(R.string.train_enroll_refused);
        } else {
            viewHolder.tvStateTrain.setTextColor(mContext.getResources().getColor(R.color.color_BBBAB5));
            viewHolder.tvStateTrain.setText(R.string.train_enroll_fall);
        }

    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @Bind(R.id.iv_train_img)
        ImageView ivTrainImg;

        @Bind(R.id.tv_name_train)
        TextView tvNameTrain;

        @Bind(R.id.tv_course_desc)
        TextView tvDescCourse;

        @Bind(R.id.tv_date_train)
        TextView tvDateTrain;

        @Bind(R.id.tv_state_train)
        TextView tvStateTrain;

        /**
         * Relies on the implicit call to BaseListAdapter.ViewHolder's no-argument constructor,
         * then binds the five fields from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
