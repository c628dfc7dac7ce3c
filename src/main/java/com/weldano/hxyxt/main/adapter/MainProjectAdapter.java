/*
 * Grid adapter for the function entries, built on a dynamic grid base adapter that receives the
 * project list and the value 3. getView reuses a recycled cell when one is given, reading its
 * ViewHolder from the view tag. Otherwise it inflates main_pw_adp_project and stores a new holder
 * as the tag. It then loads the entity's image into the circular view and shows its app name.
 */
package com.weldano.hxyxt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.widget.CircleImageView;
import com.weldano.hxyxt.utils.widget.dynamicgrid.BaseDynamicGridAdapter;

import java.util.List;

/**
 * 描述: 功能适配器
 */
public class MainProjectAdapter extends BaseDynamicGridAdapter {

    private Context mContext;
    /**
     * Shared field overwritten on every getView call; it holds only the holder of the cell
     * currently being filled.
     */
    private ViewHolder mViewHolder;
    private LayoutInflater mLayoutInflater;

    public MainProjectAdapter(Context context, List<ProjectEntity> projectList) {
        super(context, projectList, 3);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.main_pw_adp_project, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns Object, so the entity is cast back; every item in the list must be a
        // ProjectEntity.
        ProjectEntity mEntity = (ProjectEntity) getItem(position);

        // Resource 0 removes any background, so a reused cell carries none over from its previous
        // item before the image loads.
        mViewHolder.civProjectImg.setBackgroundResource(0);
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.civProjectImg, mEntity.getImg(),
                R.drawable.default_course_270, R.drawable.default_course_270);

        mViewHolder.tvProjectName.setText(mEntity.getAppName());

        // Logs the image address formed by putting the API base URL in front of the entity's image
        // path.
        MyLog.d("", "url==" + ApiConstants.API_URL + mEntity.getImg());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.civ_project_img)
        CircleImageView civProjectImg;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
