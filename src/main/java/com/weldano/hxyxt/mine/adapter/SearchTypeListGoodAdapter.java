/*
 * Shows search results, one SearchSolrTypeListEntity per row, with a description, a store code and
 * two optional code names. The class extends BaseListAdapter but overrides getCount, getItem,
 * getItemId and getView itself. It reads its own reference to the list passed in and inflates its
 * own layout. The base class's getLayout, getViewHolder and initializeViews hooks are given empty
 * implementations here.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.OnPraiseClickListener;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.SearchSolrTypeListEntity;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.List;

public class SearchTypeListGoodAdapter extends BaseListAdapter<SearchSolrTypeListEntity> implements OnPraiseClickListener {

    private Context mContext;
    /**
     * Holds the same list object that is passed to super; getCount and getView read this field.
     */
    private List<SearchSolrTypeListEntity> mList;
    private LayoutInflater mInflater;
    private SearchTypeListGoodAdapter.ViewHolder mViewHolder;

    public SearchTypeListGoodAdapter(Context context, List<SearchSolrTypeListEntity> list) {
        super(context, list);
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SearchSolrTypeListEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is cleared first, then set from a new row or from the recycled row's tag, so
        // it always belongs to the view being returned.
        this.mViewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_search_type_good, null);
            mViewHolder = new SearchTypeListGoodAdapter.ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (SearchTypeListGoodAdapter.ViewHolder) convertView.getTag();
        }
        SearchSolrTypeListEntity searchSolrTypeListEntity = mList.get(position);
        mViewHolder.textViewDescription.setText(searchSolrTypeListEntity.getS_description());
        mViewHolder.textViewStoreCode.setText(searchSolrTypeListEntity.getS_store_code());
        // Both optional names follow the same rule: a non-empty value is shown, and an empty one
        // (as StrUtil.isEmpty judges it) hides the view with GONE. GONE also resets a recycled row
        // that had shown a value.
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getS_display_code_name())) {
            mViewHolder.textViewDisplay.setVisibility(View.VISIBLE);
            mViewHolder.textViewDisplay.setText(searchSolrTypeListEntity.getS_display_code_name());
        } else {
            mViewHolder.textViewDisplay.setVisibility(View.GONE);
        }
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getS_general_agent_code_name())) {
            mViewHolder.textViewGeneral.setVisibility(View.VISIBLE);
            mViewHolder.textViewGeneral.setText(searchSolrTypeListEntity.getS_general_agent_code_name());
        } else {
            mViewHolder.textViewGeneral.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Filled by the generated ViewBinder through ButterKnife.bind; this class is unrelated to
     * BaseListAdapter.ViewHolder.
     */
    static class ViewHolder {
        @Bind(R.id.textViewDescription)
        TextView textViewDescription;
        @Bind(R.id.textViewStoreCode)
        TextView textViewStoreCode;
        @Bind(R.id.textViewDisplay)
        TextView textViewDisplay;
        @Bind(R.id.textViewGeneral)
        TextView textViewGeneral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        return null;
    }

    @Override
    protected void initializeViews(SearchSolrTypeListEntity object, BaseListAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void zanSuccess(TextView tv, int zanId, int position) {

    }
}
