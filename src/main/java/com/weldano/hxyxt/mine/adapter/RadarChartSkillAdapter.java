/*
 * Binds each skill row from a map. The name string goes to the text view, and two Boolean flags
 * set the arrow image's visibility and its selected state.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：技能图谱旁的技能列表。每行一个 Map："name" 为“技能：分数”，"isShow" 为是否显示箭头，
 * "status" 为分数是否提高（箭头选中）。
 */
public class RadarChartSkillAdapter extends BaseListAdapter<Map<String, Object>> {

    public RadarChartSkillAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_radar_skill;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(Map<String, Object> object, BaseListAdapter.ViewHolder holder, int position) {
        // The cast holds because getViewHolder creates this ViewHolder class.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSkillName.setText((String) object.get("name"));
        // Boolean.TRUE.equals treats a missing key, null or a non-Boolean value as false. A hidden
        // arrow uses INVISIBLE, so the row keeps the arrow's space.
        viewHolder.ivSkillStatus.setVisibility(Boolean.TRUE.equals(object.get("isShow")) ? View.VISIBLE : View.INVISIBLE);
        // The same false rule applies to status, so a missing flag shows the unselected arrow
        // image.
        viewHolder.ivSkillStatus.setSelected(Boolean.TRUE.equals(object.get("status")));
    }

    protected static class ViewHolder extends BaseListAdapter.ViewHolder {
        private TextView tvSkillName;
        private ImageView ivSkillStatus;

        public ViewHolder(View view) {
            tvSkillName = (TextView) view.findViewById(R.id.tv_skill_name);
            ivSkillStatus = (ImageView) view.findViewById(R.id.iv_skill_status);
        }
    }
}
