/*
 * Shows a training class's courses as a RecyclerView list and opens StudyInfoActivity for the
 * course that is tapped. Each row view gets this adapter as its click listener when it is created.
 * onBindViewHolder stores the bound CourseEntity in the row's tag, and onClick reads that tag back
 * and puts it into the intent as the "Course" extra. The list given to the constructor is stored
 * as is and read by position on every bind.
 */
package com.weldano.hxyxt.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;

import java.util.List;

/***
 * 描    述：培训班课程adapter
 ***/
public class TrainClassCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<CourseEntity> mCourseEntityList;

    public TrainClassCourseAdapter(Context context,List<CourseEntity> courseEntityList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mCourseEntityList = courseEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // without attaching it, leaving RecyclerView to attach it itself.
        View view = mLayoutInflater.inflate(R.layout.recyclerview_train_course_item, parent, false);
        // One listener is shared by all rows; it tells them apart only by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewholder = (ViewHolder) holder;
            CourseEntity entity = mCourseEntityList.get(position);
            ImageLoad.getInstance().displayImage(mContext, viewholder.courseImg, entity.getCourseImg(), R.drawable.include_course_default, R.drawable.include_course_default);
            viewholder.courseName.setText(entity.getCourseName());
            viewholder.courseDesc.setText(entity.getCourseDesc());
            // Cuts the date at its last colon, so a value ending in hh:mm:ss shows as hh:mm. A
            // date with no colon is shown whole.
            viewholder.modifiedDate.setText(entity.getModifiedDate().replaceFirst(":[^:]*$", ""));
            // The empty-string prefix turns the view total into a String, so setText shows it as
            // text; a bare int would be read as a string resource id.
            viewholder.viewTotal.setText("" + entity.getViewTotal());
            // The tag is replaced on every bind, so a recycled row always opens the course it
            // currently shows.
            viewholder.itemView.setTag(entity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCourseEntityList.size();
    }

    @Override
    public void onClick(View v) {
        CourseEntity courseEntity = (CourseEntity) v.getTag();
        Intent intent = new Intent(mContext, StudyInfoActivity.class);
        intent.putExtra("Course", courseEntity);
        mContext.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView courseImg;

        @Bind(R.id.tv_course_name)
        TextView courseName;

        @Bind(R.id.tv_course_desc)
        TextView courseDesc;

        @Bind(R.id.tv_modified_date)
        TextView modifiedDate;

        @Bind(R.id.tv_view_total)
        TextView viewTotal;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
