/*
 * Lists users as rows with avatar, name and position, and lets rows add users to or remove them
 * from AskQuestionActivity's static mAlreadyMap, keyed by user id. searchType is fixed at
 * construction and picks the mode for every row. With ALREADY, a delete icon drops the user from
 * the map and the list. With any other value, the icon is hidden and tapping the row adds the
 * user.
 */
package com.weldano.hxyxt.ask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.AskQuestionActivity;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

public class AskUserAdapter extends BaseListAdapter<MineRelationEntity> {

	private String searchType;

	public AskUserAdapter(Context context, List<MineRelationEntity> list, String searchType) {
		super(context, list);
		this.searchType = searchType;
	}

	@Override
	protected int getLayout() {
		return R.layout.ask_adp_user;
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void initializeViews(final MineRelationEntity attentionEntity, BaseListAdapter.ViewHolder holder, final int position) {
		final ViewHolder vh = (ViewHolder) holder;

		// Any exception while binding is logged and swallowed, so a bad entity leaves its row
		// partly filled rather than stopping the list.
		try {
			//头像
			ViewUtils.setHeadImg(vh.civHeadImg,attentionEntity.getUserImg());
			// 姓名
			vh.tvNameMine.setText(attentionEntity.getNickName());
			//头像
			vh.civHeadImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentJumpUtil.jumpPersonInfoIntent(context, attentionEntity.getUserId());
				}
			});


			// 职位
			vh.tvUserInfo.setText(attentionEntity.getDepartPosition());
				
			if ("ALREADY".equals(searchType)) {
				vh.ivChoiceSelect.setImageResource(R.drawable.ask_user_delete);
				vh.ivChoiceSelect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position was captured when the row was bound. notifyDataSetChanged
						// rebinds the remaining rows, so their listeners hold the shifted
						// positions.
						AskQuestionActivity.mAlreadyMap.remove(attentionEntity.getUserId());
						mList.remove(position);
						notifyDataSetChanged();
					}
				});
			} else {
				vh.ivChoiceSelect.setVisibility(View.GONE);
				
				vh.askRlUser.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// put replaces any entry with the same user id, so tapping a user twice
						// keeps one entry, though the toast shows each time.
						AskQuestionActivity.mAlreadyMap.put(attentionEntity.getUserId(), attentionEntity);
						ToastUtil.showToast(context, R.string.ask_already_choice);
					}
				});
			}
			
			
		} catch (Exception e) {
			MyLog.e(e);
			e.printStackTrace();
		}

	}

	protected class ViewHolder extends BaseListAdapter.ViewHolder {

		@Bind(R.id.civ_head_img)
		CircleImageView civHeadImg;
		@Bind(R.id.tv_name_mine)
		TextView tvNameMine;
		@Bind(R.id.tv_user_info)
		TextView tvUserInfo;
		@Bind(R.id.iv_choice_select)
		ImageView ivChoiceSelect;
		@Bind(R.id.ask_rl_user)
		RelativeLayout askRlUser;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
