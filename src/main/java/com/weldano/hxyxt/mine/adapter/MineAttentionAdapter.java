/*
 * Renders a list of users with avatar, nickname, department and follow state, and lets the follow
 * button toggle the relation through the action implementation. initializeViews fills each row
 * from its MineRelationEntity and wires two clicks: the avatar opens that user's info screen and
 * the button calls attentionOrCancelUser. On a successful reply the entity takes the returned
 * status and the list is redrawn; for search types outside a fixed set the row is also removed
 * first.
 */
package com.weldano.hxyxt.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

/**
 * 功能描述：关注列表adapter
 */
public class MineAttentionAdapter extends BaseListAdapter<MineRelationEntity> {
    private BaseFragment mBaseFragment;
    private BaseActivity mBaseActivity;
    private IMineActionImpl mActionImpl;
    private String mSearchType;
    /**
     * searchType decides whether a successful toggle keeps or removes the row; a null actionImpl
     * makes the follow button do nothing.
     */
    public MineAttentionAdapter(IMineActionImpl actionImpl,Context context, List<MineRelationEntity> list, String searchType) {
        super(context, list);
        mActionImpl = actionImpl;
        mSearchType = searchType;
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_attention;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void initializeViews(final MineRelationEntity attentionEntity, BaseListAdapter.ViewHolder holder, final int position) {
        final MineAttentionAdapter.ViewHolder viewHolder = (MineAttentionAdapter.ViewHolder) holder;
        ViewUtils.setHeadImg(viewHolder.civHeadImg,attentionEntity.getUserImg());
        viewHolder.tvNameMine.setText(attentionEntity.getNickName());
        viewHolder.tvUserInfo.setText(attentionEntity.getDepartPosition());
        int attentionStr = 0;
        int status = attentionEntity.getAttentionStatus();
        // Status 0 is not followed, 1 followed, 2 friend; any other value leaves attentionStr at
        // 0, so the text is not set and the view keeps what it had.
        switch (status) {
            case  0:
                attentionStr = R.string.mine_no_attention;
                break;
            case 1:
                attentionStr = R.string.mine_already_attention;
                break;
            case 2:
                attentionStr = R.string.mine_friend;
                break;
        }
        // The button is drawn selected for every non-zero status, including values outside 0 to 2.
        viewHolder.tvAttentionMine.setSelected(status !=0);
        if (attentionStr !=0){
            viewHolder.tvAttentionMine.setText(attentionStr);
        }

        viewHolder.tvAttentionMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionOrCancelUser(position, attentionEntity);
            }
        });

        viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(context,attentionEntity.getUserId());
            }
        });

    }

    private void attentionOrCancelUser(final int position, final MineRelationEntity attentionEntity) {
        if(mActionImpl!=null){
            mActionImpl.attentionOrCancelUser(attentionEntity.getUserId(), new IApiCallbackListener<MineAttentionApiResponse>() {
                @Override
                public void onSuccess(MineAttentionApiResponse attentionApiResponse) {
                    // Nothing changes on a non-zero code, a null search type or a failure.
                    if(attentionApiResponse.getCode()==0&&mSearchType!=null){
                        switch (mSearchType) {
                            // These five types keep the row and only refresh its status.
                            case "ALL":
                            case "EXPERT":
                            case "DEPART":
                            case "TALENT":
                            case "POSIT":
                                break;
                            default:
                                // Any other search type removes this entity's row, wherever
                                // earlier removals have moved it.
                                mList.remove(attentionEntity);
                                break;
                        }
                        // The status comes from the response rather than being flipped locally,
                        // and is set even on an entity just removed, before the redraw.
                        attentionEntity.setAttentionStatus(attentionApiResponse.getAttentionStatus());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            });

        }
    }

    /**
     * Looks up the four row views once per row view created by getViewHolder, so each later bind
     * reuses them.
     */
    protected class ViewHolder extends BaseListAdapter.ViewHolder {
        private CircleImageView civHeadImg;
        private TextView tvAttentionMine;
        private TextView tvNameMine;
        private TextView tvUserInfo;
        public ViewHolder(View view) {
            civHeadImg = (CircleImageView) view.findViewById(R.id.civ_head_img);
            tvAttentionMine = (TextView) view.findViewById(R.id.tv_attention_mine);

            tvNameMine = (TextView) view.findViewById(R.id.tv_name_mine);
            tvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);
        }
    }
}
