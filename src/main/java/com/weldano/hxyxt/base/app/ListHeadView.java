/*
 * Builds a list header from list_head_view. The constructor inflates the layout unattached, sets
 * the nickname, and loads the user's avatar through ImageLoad, passing include_head_default for
 * both fallback images. One click listener is shared by the background and avatar views, so
 * callers tell the two apart by the view clicked. getHeadView gives the view to add to a list.
 */
package com.weldano.hxyxt.base.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.model.app.UserEntity;

/**
 * 列表头部：背景图、用户头像与昵称；背景与头像的点击交给 listener。
 */
public class ListHeadView {

    private final View mHeadView;
    private final HeadViewHolder mHeadViewHolder;

    public ListHeadView(Context context, View.OnClickListener listener, UserEntity user) {
        // Null root: the list that takes the header supplies its layout params.
        mHeadView = View.inflate(context, R.layout.list_head_view, null);
        mHeadViewHolder = new HeadViewHolder(mHeadView);
        mHeadViewHolder.ivSchoolmateBj.setOnClickListener(listener);
        mHeadViewHolder.civHeadImg.setOnClickListener(listener);
        // user must be non-null; its nickname and image path are read here only and not kept.
        mHeadViewHolder.tvHeadName.setText(user.getNickName());
        ImageLoad.getInstance().displayImage(context, mHeadViewHolder.civHeadImg, user.getUserImg(),
                R.drawable.include_head_default, R.drawable.include_head_default);
    }

    public View getHeadView() {
        return mHeadView;
    }

    public HeadViewHolder getHeadViewHolder() {
        return mHeadViewHolder;
    }

    /**
     * Holds the three header views found by id; only the background view has a getter.
     */
    public static class HeadViewHolder {
        private final ImageView ivSchoolmateBj;
        private final ImageView civHeadImg;
        private final TextView tvHeadName;

        HeadViewHolder(View view) {
            ivSchoolmateBj = (ImageView) view.findViewById(R.id.iv_schoolmate_bj);
            civHeadImg = (ImageView) view.findViewById(R.id.civ_head_img);
            tvHeadName = (TextView) view.findViewById(R.id.tv_head_name);
        }

        public ImageView getIvSchoolmateBj() {
            return ivSchoolmateBj;
        }
    }
}
