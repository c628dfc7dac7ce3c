/*
 * Turns a list of question entities into rows built from one reused row layout. getView inflates a
 * row only when no view is recycled, keeps a ViewHolder in the view's tag, and then fills avatar,
 * name, time, title, gold-coin reward, answer count, status and pinned background from the entity
 * at that position. The constructor reads two status labels from a string array, and tapping the
 * avatar opens the asker's profile.
 */
package com.weldano.hxyxt.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

/**
 * 问答列表
 */
public class AskListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<KnowQuestionEntity> mKnowQuestionList;
	private String solvedStr, pendingStr;
	private ViewHolder mViewHolder = null;

	static class ViewHolder {
		@Bind(R.id.ask_civ_head)
		CircleImageView askCivHead;
		@Bind(R.id.ask_tv_name)
		TextView askTvName;
		@Bind(R.id.ask_tv_time)
		TextView askTvTime;
		@Bind(R.id.ask_tv_title)
		TextView askTvTitle;
		@Bind(R.id.ask_tv_reward)
		TextView askTvReward;
		@Bind(R.id.ask_tv_rewardnum)
		TextView askTvRewardnum;
		@Bind(R.id.ask_tv_answer)
		TextView askTvAnswer;
		@Bind(R.id.ask_tv_answernum)
		TextView askTvAnswernum;
		@Bind(R.id.ask_tv_state)
		TextView askTvState;
		@Bind(R.id.ask_rl_item)
		RelativeLayout askRlItem;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Items 3 and 4 of ask_maintitle become the solved and pending labels, so that array needs at
	 * least five entries.
	 */
	public AskListAdapter(Context context, List<KnowQuestionEntity> knowQuestionList) {
		this.mContext = context;
		this.mKnowQuestionList = knowQuestionList;
		this.mInflater = LayoutInflater.from(mContext);
		String[] mArrays = mContext.getResources().getStringArray(R.array.ask_maintitle);
		solvedStr = mArrays[3];
		pendingStr = mArrays[4];

	}

	@Override
	public int getCount() {
		return mKnowQuestionList.size();
	}

	@Override
	public Object getItem(int position) {
		return mKnowQuestionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is adapter-wide state. It is reset here and reassigned below, so during a
		// call it refers only to the row being bound.
		mViewHolder = null;
		if (convertView == null) {
			// A new row gets its holder stored as the tag. A recycled convertView already carries
			// one, which the else branch reads back.
			convertView = mInflater.inflate(R.layout.ask_adp_asklist, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		final KnowQuestionEntity knowQuestion = (KnowQuestionEntity) getItem(position);

		ViewUtils.setHeadImg(mViewHolder.askCivHead, knowQuestion.getUserEntity().getUserImg());
		// The listener captures this call's entity, so a reused row's avatar opens the profile for
		// the question it now shows.
		mViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntentJumpUtil.jumpPersonInfoIntent(mContext, knowQuestion.getUserEntity().getUserId());
			}
		});

		mViewHolder.askTvName.setText(knowQuestion.getUserEntity().getNickName());
		
		mViewHolder.askTvTime.setText(DateUtil.getStringByFormat(knowQuestion.getCreateDate(), "yyyy-MM-dd HH:mm"));
		// 标题
		mViewHolder.askTvTitle.setText(knowQuestion.getTitle());
		// 奖励
		mViewHolder.askTvRewardnum.setText(String.valueOf(knowQuestion.getGoldCoins()));
		// 回答
		mViewHolder.askTvAnswernum.setText(String.valueOf(knowQuestion.getAnswerTotal()));
		// 状态 
		if ("SOLVED".equals(knowQuestion.getKnowStatus())) { //已解决
			mViewHolder.askTvState.setTextColor(mContext.getResources().getColor(R.color.color_BBBAB5));
			mViewHolder.askTvState.setText(solvedStr);
		} else if ("PENDING".equals(knowQuestion.getKnowStatus())) { // 待解决
			mViewHolder.askTvState.setTextColor(mContext.getResources().getColor(R.color.color_EE524D));
			mViewHolder.askTvState.setText(pendingStr);
		}
		
		//置顶
		if (knowQuestion.getFlgTop() == 1) {
			mViewHolder.askRlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
		} else {
			mViewHolder.askRlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
		}
		return convertView;
	}
}
