/*
 * Shows post courses in a RecyclerView as a zig-zag, with each row's content block half the screen
 * wide and alternating left and right, joined by connector lines. setData copies the given list
 * into the adapter's own list and refreshes, and onBindViewHolder asks the holder to fill itself
 * from the entry at that position. The holder tags its row with the entity. On a tap it builds a
 * CourseEntity holding only the parsed id and opens StudyInfoActivity with it.
 */
package com.weldano.hxyxt.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.PostCourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.utils.util.DisplayUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudyPostListRecyclerViewAdapter extends RecyclerView.Adapter<StudyPostListRecyclerViewAdapter.StudyPostHolder> {
    private Context mContext;
    /**
     * The adapter owns this list, and setData copies entries into it, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    private List<PostCourseEntity> mDataList;

    public StudyPostListRecyclerViewAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<PostCourseEntity>();
    }

    public void setData(List<PostCourseEntity> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public StudyPostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_study_post_list_item, parent, false);
        return new StudyPostHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyPostHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class StudyPostHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Half the screen width minus DisplayUtil.dip2px(mContext, 2.0F); for example, a 1080 px
         * screen gives 540 minus that margin. The cast requires mContext to be an Activity.
         */
        private int mWidth = DisplayUtil.getScreenWidth((Activity) mContext) / 2 - DisplayUtil.dip2px(mContext, 2.0F);
        @Bind(R.id.lineTop)
        View lineTop;
        @Bind(R.id.lineBottom)
        View lineBottom;
        @Bind(R.id.layoutContent)
        LinearLayout layoutContent;
        @Bind(R.id.imagview)
        CircleImageView imagview;
        @Bind(R.id.textViewProjectName)
        TextView textViewProjectName;
        @Bind(R.id.textViewDate)
        TextView textViewDate;
        @Bind(R.id.imageViewPostIndex)
        ImageView imageViewPostIndex;
        @Bind(R.id.imageViewStatus)
        ImageView imageViewStatus;

        public StudyPostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setData(int position) {
            PostCourseEntity p = mDataList.get(position);
            itemView.setTag(p);
            // Gravity is set through FrameLayout params, so layoutContent's parent must be a
            // FrameLayout or this cast fails.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();
            layoutParams.width = mWidth;
            // Even positions sit left and odd ones right (0 and 2 left, 1 and 3 right), which
            // makes the zig-zag.
            if (position % 2 == 0) {
                layoutParams.gravity = Gravity.LEFT;
            } else {
                layoutParams.gravity = Gravity.RIGHT;
            }

            // The first row hides its upper connector with INVISIBLE, which keeps its space so
            // rows stay aligned; lineBottom is never changed here.
            if (position == 0) {
                lineTop.setVisibility(View.INVISIBLE);
            } else {
                lineTop.setVisibility(View.VISIBLE);
            }

            // head_img is passed for both fallback drawables of the image load.
            ImageLoad.getInstance().displayImage(mContext, imagview, p.getImg(),
                    R.drawable.head_img, R.drawable.head_img);

            textViewProjectName.setText(p.getName());
            setStatus(p);
        }

        /**
         * Visibility and text colour are reset first because recycled holders keep the last row's
         * state. Only "attendance.status.completed" shows the pass icons and the ec454f title
         * colour, while every other status, including null, gets the past index icon and no status
         * image.
         */
        public void setStatus(PostCourseEntity p) {
            imageViewStatus.setVisibility(View.VISIBLE);
            textViewProjectName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            if ("attendance.status.completed".equals(p.getStatus())) {
                imageViewPostIndex.setImageResource(R.drawable.study_post_index_pass);
                imageViewStatus.setImageResource(R.drawable.study_post_pass);
                textViewProjectName.setTextColor(mContext.getResources().getColor(R.color.color_ec454f));
            } else if ("attendance.status.failed".equals(p.getStatus())) {
                imageViewPostIndex.setImageResource(R.drawable.study_post_index_past);
                imageViewStatus.setVisibility(View.GONE);
            } else if ("attendance.status.notstart".equals(p.getStatus())) {
                imageViewPostIndex.setImageResource(R.drawable.study_post_index_past);
                imageViewStatus.setVisibility(View.GONE);
            } else {
                imageViewPostIndex.setImageResource(R.drawable.study_post_index_past);
                imageViewStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            PostCourseEntity p = (PostCourseEntity) v.getTag();
            CourseEntity c = new CourseEntity();
            // Only the course id is filled in, and Integer.parseInt throws NumberFormatException
            // for a null or non-numeric id.
            c.setCourseId(Integer.parseInt(p.getId()));
            Intent intent = new Intent(mContext, StudyInfoActivity.class);
            // StudyInfoActivity receives the course under the "Course" extra, started from the
            // adapter's context.
            intent.putExtra("Course", c);
            mContext.startActivity(intent);
        }
    }
}
