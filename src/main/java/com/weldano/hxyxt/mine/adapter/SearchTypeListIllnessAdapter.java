/*
 * Renders illness search results in a ListView, one SearchSolrTypeListEntity per row. getView
 * inflates listview_search_type_illness only when no recycled view is offered, keeps a ViewHolder
 * in the row's tag, and refills it from the entity at that position. Name and alias come straight
 * from the entity. textViewKe joins d_fon and d_son, and textViewPart joins d_firstplacename and
 * d_secondplacename; each drops the slash when one side is empty and hides when both are. The
 * common and chronic badges appear only when their flag is the string "1".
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

/**
 * 疾病检索列表 Adapter
 */
public class SearchTypeListIllnessAdapter extends BaseListAdapter<SearchSolrTypeListEntity> implements OnPraiseClickListener {
    private Context mContext;
    /**
     * The adapter reads this list live in getCount, getItem and getView, so its size and order at
     * the time of each call decide what each row shows.
     */
    private List<SearchSolrTypeListEntity> mList;
    private LayoutInflater mInflater;
    /**
     * Holds only the holder of the row being filled; getView resets it on every call, so it
     * carries nothing from one row to the next.
     */
    private SearchTypeListIllnessAdapter.ViewHolder mViewHolder;

    public SearchTypeListIllnessAdapter(Context context, List<SearchSolrTypeListEntity> list) {
        super(context, list);
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return mList.size();
    }

    @Override
    public SearchSolrTypeListEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not tied to entities and change when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        mViewHolder = null;
        if (convertView == null) {
            // The holder binds its fields once here and travels in the view's tag, so reused rows
            // skip the id lookups.
            convertView = mInflater.inflate(R.layout.listview_search_type_illness, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            // The cast relies on every recycled view having been created by this method with a
            // ViewHolder tag.
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        SearchSolrTypeListEntity searchSolrTypeListEntity = mList.get(position);

        mViewHolder.textViewTitle.setText(searchSolrTypeListEntity.getD_name());
        // The label is the string resource prefix followed by the alias. When the alias is empty
        // the line is hidden, so the prefix never shows on its own.
        mViewHolder.textViewAliasname.setText(mContext.getString(R.string.search_secondplacename) + searchSolrTypeListEntity.getD_aliasname());
        mViewHolder.textViewAliasname.setVisibility(StrUtil.isEmpty(searchSolrTypeListEntity.getD_aliasname()) ? View.GONE : View.VISIBLE);
        mViewHolder.textViewKe.setText(searchSolrTypeListEntity.getD_firstplacename());

        // Example: fon "A" and son "B" give "A/B"; fon "A" with son empty gives "A"; both empty
        // hide the view. Visibility is set in every branch because a recycled row may have been
        // hidden before.
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_fon()) && !StrUtil.isEmpty(searchSolrTypeListEntity.getD_son())){
            mViewHolder.textViewKe.setVisibility(View.VISIBLE);
            mViewHolder.textViewKe.setText(searchSolrTypeListEntity.getD_fon()+"/"+searchSolrTypeListEntity.getD_son());
        }else if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_fon())){
            mViewHolder.textViewKe.setVisibility(View.VISIBLE);
            mViewHolder.textViewKe.setText(searchSolrTypeListEntity.getD_fon());
        }else if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_son())){
            mViewHolder.textViewKe.setVisibility(View.VISIBLE);
            mViewHolder.textViewKe.setText(searchSolrTypeListEntity.getD_son());
        }else {
            mViewHolder.textViewKe.setVisibility(View.GONE);
        }

        // Same joining rule as above, using the first and second place names. Example: "X" and "Y"
        // give "X/Y"; only "Y" gives "Y".
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_firstplacename()) && !StrUtil.isEmpty(searchSolrTypeListEntity.getD_secondplacename())){
            mViewHolder.textViewPart.setVisibility(View.VISIBLE);
            mViewHolder.textViewPart.setText(searchSolrTypeListEntity.getD_firstplacename()+"/"+searchSolrTypeListEntity.getD_secondplacename());
        }else if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_firstplacename())){
            mViewHolder.textViewPart.setVisibility(View.VISIBLE);
            mViewHolder.textViewPart.setText(searchSolrTypeListEntity.getD_firstplacename());
        }else if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_secondplacename())){
            mViewHolder.textViewPart.setVisibility(View.VISIBLE);
            mViewHolder.textViewPart.setText(searchSolrTypeListEntity.getD_secondplacename());
        }else {
            mViewHolder.textViewPart.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the badge; "0", "true" or an empty value hide it. The
        // else branch resets rows that were recycled with the badge visible.
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_iscommon()) && "1".equals(searchSolrTypeListEntity.getD_iscommon())){
            mViewHolder.textViewCommonDisease.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.textViewCommonDisease.setVisibility(View.GONE);
        }

        // Same rule for the chronic badge, checked independently, so a row can show both badges,
        // one, or none.
        if (!StrUtil.isEmpty(searchSolrTypeListEntity.getD_ischronic()) && "1".equals(searchSolrTypeListEntity.getD_ischronic())){
            mViewHolder.textViewChronicDisease.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.textViewChronicDisease.setVisibility(View.GONE);
        }


        // The returned view still carries the holder in its tag, which is what the reuse branch
        // above reads.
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
     * Fields are package-visible so the binder class can assign them; the constructor binds all
     * six in one call.
     */
    static class ViewHolder {
        @Bind(R.id.textViewTitle)
        TextView textViewTitle;
        @Bind(R.id.textViewAliasname)
        TextView textViewAliasname;
        @Bind(R.id.textViewKe)
        TextView textViewKe;
        @Bind(R.id.textViewPart)
        TextView textViewPart;
        @Bind(R.id.textViewChronicDisease)
        TextView textViewChronicDisease;
        @Bind(R.id.textViewCommonDisease)
        TextView textViewCommonDisease;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
