/*
 * Renders information search results as ListView rows, each with a thumbnail, a title and a time.
 * getView inflates listview_search_type_information only when no recycled view is given, stores a
 * ViewHolder in the row tag, then fills it from the SearchSolrTypeListEntity at that position. The
 * picture is loaded through the ImageLoad singleton, with a default course image resource passed
 * for both fallback arguments. Count, item and id all come straight from the list passed to the
 * constructor.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.OnPraiseClickListener;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.SearchSolrTypeListEntity;

import java.util.List;

/**
 * 资讯检索列表 Adapter
 */
public class SearchTypeListInformationAdapter extends BaseListAdapter<SearchSolrTypeListEntity> implements OnPraiseClickListener {
    private Context mContext;
    private List<SearchSolrTypeListEntity> mList;
    private LayoutInflater mInflater;
    /**
     * Holds only the holder of the row currently being filled.
     */
    private ViewHolder mViewHolder;

    public SearchTypeListInformationAdapter(Context context, List<SearchSolrTypeListEntity> list) {
        super(context, list);
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list yields no rows.
        return mList.size();
    }

    @Override
    public SearchSolrTypeListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reset on every call; the holder is either taken from the tag or created, never carried
        // over from the last row.
        mViewHolder = null;
        if (convertView == null) {
            // A new row is inflated and bound only when there is no view to reuse, and the holder
            // is kept in its tag for later calls.
            convertView = mInflater.inflate(R.layout.listview_search_type_information, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        SearchSolrTypeListEntity searchSolrTypeListEntity = mList.get(position);

        // The image is requested again on every call, so a recycled row does not keep the previous
        // entry's picture.
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, searchSolrTypeListEntity.getImagurl(),R.mipmap.include_course_default, R.mipmap.include_course_default);
        mViewHolder.textViewTitle.setText(searchSolrTypeListEntity.getI_title());
        // The time text is shown exactly as stored in the entity; no formatting is done here.
        mViewHolder.textViewTime.setText(searchSolrTypeListEntity.getI_modifydate());

        return convertView;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View itemView) {
        return null;
    }

    @Override
    protected void initializeViews(SearchSolrTypeListEntity object, BaseListAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void zanSuccess(TextView tvPraise, int zanId, int position) {

    }

    /**
     * Field names must match what the binder class assigns; the constructor binds all four fields
     * at once.
     */
    static class ViewHolder {
        @Bind(R.id.study_iv_img)
        ImageView studyIvImg;
        @Bind(R.id.textViewTitle)
        TextView textViewTitle;
        @Bind(R.id.textViewCategory)
        TextView textViewCategory;
        @Bind(R.id.textViewTime)
        TextView textViewTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
