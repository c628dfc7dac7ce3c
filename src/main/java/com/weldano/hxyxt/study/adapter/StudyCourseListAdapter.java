/*
 * Presents catalogs and courses as one list, catalogs first, with both lists owned by the caller
 * and read live. Positions below getCatalogSize map to catalogs and the rest map to courses
 * shifted by that size, so getCount, getItem and getView all rely on the same split. A null
 * catalog list counts as zero catalogs.
 */
package com.weldano.hxyxt.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;

import java.util.List;

/**
 * 课程列表：先列子目录，再列课程（两个列表由页面持有，改动后 notifyDataSetChanged）
 */
public class StudyCourseListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CourseEntity> mCourseEntityList;
    private List<CatalogEntity> mCatalogEntityList;

    public StudyCourseListAdapter(Context context, List<CourseEntity> courseEntityList, List<CatalogEntity> catalogEntityList) {
        mContext = context;
        mCourseEntityList = courseEntityList;
        mCatalogEntityList = catalogEntityList;
    }

    /** 子目录数，课程从这个位置开始 */
    public int getCatalogSize() {
        return mCatalogEntityList == null ? 0 : mCatalogEntityList.size();
    }

    public boolean isHasCatalog() {
        return getCatalogSize() > 0;
    }

    @Override
    public int getCount() {
        // For example, 2 catalogs and 3 courses give 5 rows.
        return getCatalogSize() + mCourseEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < getCatalogSize()) {
            return mCatalogEntityList.get(position);
        }
        // With 2 catalogs, position 3 maps to course index 1.
        return mCourseEntityList.get(position - getCatalogSize());
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so both branches below set the image, title and description to leave no
        // old values.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.study_adp_course, parent, false);
        }
        ImageView ivImg = (ImageView) convertView.findViewById(R.id.study_iv_img);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.study_tv_title);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.study_tv_desc);
        Object item = getItem(position);
        // Catalog rows show a fixed hint to open them instead of a description, and use a
        // different placeholder image.
        if (item instanceof CatalogEntity) {
            CatalogEntity catalogEntity = (CatalogEntity) item;
            tvTitle.setText(catalogEntity.getCatalogName());
            tvDesc.setText(R.string.study_open_catalog);
            ImageLoad.getInstance().displayImage(mContext, ivImg, catalogEntity.getCatalogImg(),
                    R.drawable.default_course_270, R.drawable.default_course_270);
        } else {
            CourseEntity courseEntity = (CourseEntity) item;
            tvTitle.setText(courseEntity.getCourseName());
            tvDesc.setText(courseEntity.getCourseDesc());
            ImageLoad.getInstance().displayImage(mContext, ivImg, courseEntity.getCourseImg(),
                    R.mipmap.include_course_default, R.mipmap.include_course_default);
        }
        return convertView;
    }
}
