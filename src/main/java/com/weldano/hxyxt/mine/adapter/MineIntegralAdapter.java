/*
 * Shows a ranking list, one row per RankListEntity, with a rank badge, head image, name and total
 * integral. getView inflates a row once, stores its holder as the view's tag, and hands position,
 * item and holder to initializeViews. initializeViews writes every field on each call, so a
 * recycled row carries nothing over.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.mine.RankListEntity;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

public class MineIntegralAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<RankListEntity> mRankList;

    public MineIntegralAdapter(Context context, List<RankListEntity> mRankList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mRankList = mRankList;
    }

    @Override
    public int getCount() {
        return mRankList.size();
    }

    @Override
    public RankListEntity getItem(int position) {
        return mRankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder; a recycled convertView already has one
        // as its tag.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.mine_adp_integral, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        initializeViews(position, getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_rank_integral)
        TextView tvRankIntegral;
        @Bind(R.id.civ_head_integral)
        CircleImageView civHeadIntegral;
        @Bind(R.id.tv_name_integral)
        TextView tvNameIntegral;
        @Bind(R.id.tv_count_integral)
        TextView tvCountIntegral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The badge depends on the row position, not on getRanking. Rows 0, 1 and 2 get the rank1,
     * rank2 and rank3 backgrounds and empty text; every later row gets the rank_bj background with
     * its ranking as text. Example: position 4 with ranking 5 shows "5" on mine_integral_rank_bj.
     * Because each branch sets the background and the text is always set, a recycled row never
     * keeps an old badge.
     */
    private void initializeViews(int position,RankListEntity object, ViewHolder holder) {
        String rankText = String.valueOf(object.getRanking());
        switch (position){
            case 0:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank1);
                rankText = "";
                break;
            case 1:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank2);
                rankText = "";
                break;
            case 2:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank3);
                rankText = "";
                break;
            default:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank_bj);
                break;
        }
        ImageLoad.getInstance().displayImage(context, holder.civHeadIntegral,
                object.getImg(), R.drawable.head_img, R.drawable.head_img);
        holder.tvNameIntegral.setText(object.getName());
        holder.tvCountIntegral.setText(String.valueOf(object.getTotalIntegral()));
        holder.tvRankIntegral.setText(rankText);
    }
}
