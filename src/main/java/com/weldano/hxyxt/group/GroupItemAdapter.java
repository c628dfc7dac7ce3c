/*
 * Base adapter for rows in group_adp_item, left abstract so each screen supplies initializeViews.
 * Its static show fills any holder of this ViewHolder type, including the topic header that sits
 * outside an adapter.
 */
package com.weldano.hxyxt.group;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;

import java.util.List;

/**
 * 小组话题、话题回复共用的一行（group_adp_item）：标题、发布人与时间、内容
 */
public abstract class GroupItemAdapter<T> extends BaseListAdapter<T> {

    public GroupItemAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.group_adp_item;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /** 填一行；content 为 html，null 时不显示 */
    static void show(BaseListAdapter.ViewHolder holder, String title, String info, String content) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(title);
        viewHolder.tvInfo.setText(info);
        // When content is null the view is hidden rather than blanked, so a recycled row or the
        // header never keeps text from an earlier item.
        viewHolder.tvContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
        if (content != null) {
            // Content is parsed as HTML, so its markup is rendered as styled text instead of being
            // shown raw.
            viewHolder.tvContent.setText(Html.fromHtml(content));
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvTitle;
        TextView tvInfo;
        TextView tvContent;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.group_tv_title);
            tvInfo = (TextView) view.findViewById(R.id.group_tv_info);
            tvContent = (TextView) view.findViewById(R.id.group_tv_content);
        }
    }
}
