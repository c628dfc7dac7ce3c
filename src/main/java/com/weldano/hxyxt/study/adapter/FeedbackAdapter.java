/*
 * Shows a list of feedback entries, each with the author's avatar, name, formatted time and text,
 * on top of BaseListAdapter, which supplies holder creation and the shared mList and context. A
 * row written by the logged-in user gets a delete icon; it calls the server through AppActionImpl
 * and drops the entry on success. On anyone else's row, a tap hands reply details to the callback
 * set with setCallback. The target type given to the constructor travels with each delete request.
 */
package com.weldano.hxyxt.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.CommentType;
import com.weldano.hxyxt.base.OnClickReplyCallback;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.FeedbackEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;

import java.util.List;

public class FeedbackAdapter extends BaseListAdapter<FeedbackEntity> {
    /**
     * Sent with each delete request; the constructor replaces this empty default with the caller's
     * value.
     */
    protected String mTargetType = "";
    /**
     * Null until setCallback is called; while it is null, taps on other users' rows do nothing.
     */
    protected OnClickReplyCallback mCallback;
    private int mTargetId;
    private AppActionImpl mAppActionImpl;

    public FeedbackAdapter(Context context, List<FeedbackEntity> feedbackList,
                           AppActionImpl appActionImpl, int targetId, String targetType) {
        super(context, feedbackList);
        this.mAppActionImpl = appActionImpl;
        this.mTargetId = targetId;
        this.mTargetType = targetType;
    }

    @Override
    protected int getLayout() {
        return R.layout.feedback_detaillist;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final FeedbackEntity feedback, BaseListAdapter.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 填充自身已经获取的内容
        final UserEntity user = feedback.getUserEntity();
        // Tapping the avatar opens that author's profile by user id.
        ViewUtils.setHeadImg(viewHolder.civHeadImg, user.getUserImg());
        viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentJumpUtil.jumpPersonInfoIntent(context, user.getUserId());
            }
        });
        viewHolder.tvNameComment.setText(user.getNickName());
        // Times use the pattern year-month-day hour:minute in 24-hour form.
        viewHolder.tvDateComment.setText(DateUtil.getStringByFormat(feedback.getCreateDate(), "yyyy-MM-dd HH:mm"));
        viewHolder.tvContentComment.setText(feedback.getContent());
        // 如果当前登录用户的userId与评论用户的userId一致，则展示删除按钮
        if (user.getUserId() == AppConstants.loginUserEntity.getUserId()) {
            viewHolder.ivDeleteComment.setVisibility(View.VISIBLE);
            viewHolder.ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteFeedback(feedback.getId(), feedback);
                }
            });
            // Own rows get no reply action. Clearing the listener also drops a reply handler left
            // on this row view if it was earlier bound to another user's feedback.
            viewHolder.llItemComment.setOnClickListener(null);
        } else {
            // The delete icon is hidden for other users' feedback, so any listener it still holds
            // cannot be reached.
            viewHolder.ivDeleteComment.setVisibility(View.GONE);
            // 点他人的反馈即回复他
            viewHolder.llItemComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        // The callback receives the reply hint formatted with the author's
                        // nickname, the row position, the feedback id, the author and
                        // COMMENT_REPLY as the kind of comment.
                        mCallback.updateUI(context.getString(R.string.comment_reply_hint, user.getNickName()), position,
                                feedback.getId(), user, CommentType.COMMENT_REPLY);
                    }
                }
            });
        }
    }

    /**
     * 删除评论
     * @param deleteId
     * @param feedback
     */
    protected void deleteFeedback(int deleteId, final FeedbackEntity feedback) {
        mAppActionImpl.deleteFeedback(deleteId, mTargetType, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse responses) {
                // Any non-zero code leaves the list as it is, and onFailure does nothing, so a
                // failed delete shows no change.
                if (responses.getCode() == 0) { // 删除成功
                    // The deleted feedback itself is removed, wherever it is now, and then the
                    // whole list is redrawn.
                    mList.remove(feedback);
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        @Bind(R.id.fd_ll_item_comment)
        public RelativeLayout llItemComment;
        @Bind(R.id.fd_civ_head_img)
        public CircleImageView civHeadImg;
        @Bind(R.id.fd_tv_name_comment)
        public TextView tvNameComment;
        @Bind(R.id.fd_tv_date_comment)
        public TextView tvDateComment;
        @Bind(R.id.fd_iv_delete_comment)
        public ImageView ivDeleteComment;
        @Bind(R.id.fd_tv_content_comment)
        public TextView tvContentComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCallback(OnClickReplyCallback callback) {
        this.mCallback = callback;
    }

}
