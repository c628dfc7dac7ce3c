/*
 * List adapter for announcements. The base adapter inflates main_adp_announce rows, asks
 * getViewHolder for a holder and calls initializeViews to fill it from each AnnounceEntity. Holder
 * fields are bound through ButterKnife. Each row shows the title, image, modified date, like count
 * and comment count.
 */
package com.weldano.hxyxt.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.home.AnnounceEntity;

import java.util.List;

/**
 * 描述:公告列表适配器
 */
public class AnnounceListAdapter extends BaseListAdapter<AnnounceEntity> {

    public AnnounceListAdapter(Context context, List<AnnounceEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.main_adp_announce;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(AnnounceEntity object, BaseListAdapter.ViewHolder holder, int position) {
        // The base class hands over its own holder type; the cast holds because getViewHolder
        // always creates this subclass.
        final AnnounceListAdapter.ViewHolder mViewHolder = (AnnounceListAdapter.ViewHolder) holder;

        mViewHolder.tvTitleInfo.setText(object.getTitle());

        // The same default drawable serves as both the placeholder and the error image for the
        // head picture.
        ImageLoad.getInstance().displayImage(context, mViewHolder.ivHeadInfo, object.getImg(), R.drawable.include_course_default, R.drawable.include_course_default);

        mViewHolder.tvDateInfo.setText(object.getModifiedDate());
        // Counts go through String.valueOf so setText gets text; a bare int would be read by
        // TextView as a string resource id.
        mViewHolder.tvPraiseInclude.setText(String.valueOf(object.getZanTotal()));
        mViewHolder.tvCommentInclude.setText(String.valueOf(object.getCommentTotal()));
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @Bind(R.id.iv_head_info)
        ImageView ivHeadInfo;
        @Bind(R.id.tv_title_info)
        TextView tvTitleInfo;
        @Bind(R.id.tv_date_info)
        TextView tvDateInfo;
        @Bind(R.id.tv_praise_include)
        TextView tvPraiseInclude;
        @Bind(R.id.tv_comment_include)
        TextView tvCommentInclude;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
