/*
 * Adapts a list of catalog entries to adapter-view rows, each showing the catalog name and its
 * image loaded through ImageLoad. getView reuses a recycled row by reading the ViewHolder stored
 * in its tag. It inflates a new row with its holder only when none is passed in.
 */
package com.weldano.hxyxt.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

public class StudyCatalogAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    /**
     * Held as given, not copied; count and items are read from it on every call.
     */
    private List<CatalogEntity> mCatalogEntityList;

    public StudyCatalogAdapter(Context context, List<CatalogEntity> catalogEntityList) {
        mContext = context ;
        mCatalogEntityList = catalogEntityList ;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mCatalogEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCatalogEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The shared field is reset and then set again on every call, so it always refers to the
        // holder of the row being built.
        mViewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.study_adp_catalog, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        CatalogEntity catalogEntity = (CatalogEntity) getItem(position) ;
        mViewHolder.studyTvTitle.setText(catalogEntity.getCatalogName());

        // The same default_course_270 drawable is passed for both drawable arguments of the image
        // load.
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvCiv, catalogEntity.getCatalogImg(),
                R.drawable.default_course_270, R.drawable.default_course_270);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.study_iv_civ)
        CircleImageView studyIvCiv;
        @Bind(R.id.study_rl_bgtop)
        RelativeLayout studyRlBgtop;
        @Bind(R.id.study_tv_title)
        TextView studyTvTitle;
        @Bind(R.id.study_rl_bgbottom)
        RelativeLayout studyRlBgbottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
