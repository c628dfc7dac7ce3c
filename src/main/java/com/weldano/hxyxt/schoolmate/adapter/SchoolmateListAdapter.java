/*
 * Binds each schoolmate dynamic to a recycled row and handles the row's actions. initializeViews
 * fills in the poster, content, image grid, time, praise count and comment count. It also builds
 * one freshly inflated view per comment or reply through getReplyView. Deleting a dynamic or a
 * reply calls the AppActionImpl service, and only a zero response code changes the shared list or
 * the dynamic before notifyDataSetChanged rebinds the rows. Praise goes through
 * ViewUtils.praiseOperate, which gets this adapter as its listener so zanSuccess can update the
 * count, while reply input is handed to the OnClickReplyCallback.
 */
package com.weldano.hxyxt.schoolmate.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.CommentType;
import com.weldano.hxyxt.base.OnClickReplyCallback;
import com.weldano.hxyxt.base.OnPraiseClickListener;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.hxyxt.schoolmate.SchoolmateShareActivity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 校友动态：头像（点开此人的分享）、昵称、内容、图片网格（点开预览）、时间、赞与评论数；
 * 自己的动态与评论可删除；点评论按钮或他人的评论、回复，经 OnClickReplyCallback 打开回复栏。
 */
public class SchoolmateListAdapter extends BaseListAdapter<SchoolmateDynamicEntity> implements OnPraiseClickListener {

    /** 动态的对象类别 */
    private static final String TARGET_TYPE = "D";
    /**
     * Used only to lay out the image grid; the inherited context serves everything else.
     */
    private Activity mActivity;
    /**
     * Sends the delete requests for dynamics and replies.
     */
    private AppActionImpl mAppActionImpl;
    private OnClickReplyCallback mReplyCallback;

    public SchoolmateListAdapter(Activity activity, List<SchoolmateDynamicEntity> list, ISchoolmateActionImpl actionImpl) {
        super(activity, list);
        this.mActivity = activity;
        this.mAppActionImpl = new AppActionImpl(activity.getApplicationContext());
    }

    /** 没有设置时不显示评论按钮，评论与回复只能看 */
    public void setReplyCallback(OnClickReplyCallback replyCallback) {
        // Read on every bind, so it should be set before the list is shown; rows already bound
        // keep their comment button visibility until they are bound again.
        this.mReplyCallback = replyCallback;
    }

    @Override
    protected int getLayout() {
        return R.layout.schoolmate_adp_list;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final SchoolmateDynamicEntity dynamic, BaseListAdapter.ViewHolder holder, final int position) {
        // Rows are recycled, so every visibility, text and listener below is set on each bind, in
        // both branches, to clear what the previous dynamic left behind.
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserEntity user = dynamic.getUserEntity();
        ViewUtils.setHeadImg(viewHolder.civHeadImg, user.getUserImg());
        viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens that user's share list, with the nickname as the screen title and the user
                // id as its id.
                Intent intent = new Intent(context, SchoolmateShareActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, user.getNickName());
                intent.putExtra(AppConstants.ACTIVITY_ID, user.getUserId());
                context.startActivity(intent);
            }
        });
        viewHolder.tvName.setText(user.getNickName());
        viewHolder.tvContent.setText(dynamic.getContent());
        viewHolder.tvDate.setText(DateUtil.getStringByFormat(dynamic.getCreateDate(), "yyyy-MM-dd HH:mm"));

        ArrayList<String> imgList = dynamic.getShareImgList();
        // A null or empty image list hides the grid, so a recycled row shows no old pictures.
        if (imgList != null && imgList.size() > 0) {
            viewHolder.gvImg.setVisibility(View.VISIBLE);
            ViewUtils.showImages(mActivity, viewHolder.gvImg, imgList, context.getResources().getDimensionPixelSize(R.dimen.photo_item_size));
        } else {
            viewHolder.gvImg.setVisibility(View.GONE);
        }

        // 自己的动态显示删除
        if (dynamic.getIsAuthor() == 1) {
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDynamic(dynamic);
                }
            });
        } else {
            viewHolder.tvDelete.setVisibility(View.GONE);
        }

        viewHolder.tvPraise.setText(String.valueOf(dynamic.getZanTotal()));
        // A non-zero zanId means the current user has already praised this dynamic, and that
        // decides the icon state.
        ViewUtils.updateLeftPraiseUI(viewHolder.tvPraise, dynamic.getZanId() != 0);
        viewHolder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed on so the result that reaches zanSuccess updates this
                // same dynamic.
                ViewUtils.praiseOperate((TextView) v, dynamic.getShareId(), position, TARGET_TYPE, SchoolmateListAdapter.this);
            }
        });

        viewHolder.tvComment.setText(context.getString(R.string.schoolmate_comment, dynamic.getCommentTotal()));
        // With no reply callback the comment button is hidden, so its click handler cannot run
        // against a null callback.
        viewHolder.tvComment.setVisibility(mReplyCallback == null ? View.GONE : View.VISIBLE);
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment on the dynamic itself uses reply id 0 and the poster as the target.
                mReplyCallback.updateUI(context.getString(R.string.comment_hint), position, 0, user, CommentType.COMMENT);
            }
        });

        // The reply container of a recycled row still holds the previous dynamic's views, so it is
        // cleared first to stop replies from piling up.
        viewHolder.llReply.removeAllViews();
        if (dynamic.getReplyList() != null) {
            for (CommentReplyEntity reply : dynamic.getReplyList()) {
                viewHolder.llReply.addView(getReplyView(viewHolder.llReply, dynamic, reply, position));
            }
        }
    }

    /**
     * 一条评论或回复：flgReplyOther 为 0 是对动态的评论，否则是回复他人；
     * 自己的可删除，点他人的即回复他
     */
    private View getReplyView(LinearLayout parent, final SchoolmateDynamicEntity dynamic, final CommentReplyEntity reply, final int position) {
        // Inflated anew for each reply on every bind, so unlike the row nothing here needs
        // resetting.
        View view = LayoutInflater.from(context).inflate(R.layout.schoolmate_adp_reply, parent, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_reply_content);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_reply_delete);
        final boolean isComment = reply.getFlgReplyOther() == 0;
        if (isComment) {
            // A comment shows only the writer and the content; a reply also names the person
            // replied to.
            tvContent.setText(context.getString(R.string.group_reply_self, reply.getReplyNickName(), reply.getReplyContent()));
        } else {
            tvContent.setText(context.getString(R.string.group_reply, reply.getReplyNickName(), reply.getBeReplyNickName(), reply.getReplyContent()));
        }
        // The user's own entries get a delete button and no reply click, while other people's
        // entries get a reply click only when a callback is set.
        if (reply.getIsAuthor() == 1) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteReply(dynamic, reply);
                }
            });
        } else if (mReplyCallback != null) {
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is rebuilt from the reply's writer so the input bar addresses
                    // that person.
                    UserEntity replyUser = new UserEntity();
                    replyUser.setUserId(reply.getReplyUserId());
                    replyUser.setNickName(reply.getReplyNickName());
                    // Answering a top-level comment is COMMENT_REPLY and answering a reply is
                    // REPLY; the reply id says which entry is being answered.
                    mReplyCallback.updateUI(context.getString(R.string.comment_reply_hint, reply.getReplyNickName()), position,
                            reply.getReplyId(), replyUser, isComment ? CommentType.COMMENT_REPLY : CommentType.REPLY);
                }
            });
        }
        return view;
    }

    /**
     * 删除自己的动态
     */
    private void deleteDynamic(final SchoolmateDynamicEntity dynamic) {
        mAppActionImpl.deleteShare(dynamic.getShareId(), new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Only a code of 0 removes the dynamic locally, and any other code or a failure
                // leaves the list unchanged. The rebind also refreshes the positions captured by
                // each row's listeners.
                if (response.getCode() == 0) {
                    mList.remove(dynamic);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 删除自己的评论或回复，评论数减一
     */
    private void deleteReply(final SchoolmateDynamicEntity dynamic, final CommentReplyEntity reply) {
        mAppActionImpl.deleteCommentReply(reply.getReplyId(), TARGET_TYPE, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    // Keeps the shown count in step with the list, e.g. a total of 3 becomes 2.
                    dynamic.getReplyList().remove(reply);
                    dynamic.setCommentTotal(dynamic.getCommentTotal() - 1);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 赞或取消赞：zanId 为 0 时已取消
     */
    @Override
    public void zanSuccess(TextView tvPraise, int zanId, int position) {
        // Looks up the dynamic by the position captured at bind time. The total moves down for a
        // withdrawn praise, e.g. 5 becomes 4, and any other zanId moves it up, so 5 becomes 6.
        SchoolmateDynamicEntity dynamic = mList.get(position);
        dynamic.setZanTotal(dynamic.getZanTotal() + (zanId == 0 ? -1 : 1));
        dynamic.setZanId(zanId);
        tvPraise.setText(String.valueOf(dynamic.getZanTotal()));
        ViewUtils.updateLeftPraiseUI(tvPraise, zanId != 0);
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused on every
     * later bind.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        final ImageView civHeadImg;
        final TextView tvName;
        final TextView tvContent;
        final GridView gvImg;
        final TextView tvDate;
        final TextView tvDelete;
        final TextView tvPraise;
        final TextView tvComment;
        final LinearLayout llReply;

        ViewHolder(View view) {
            civHeadImg = (ImageView) view.findViewById(R.id.schoolmate_civ_head);
            tvName = (TextView) view.findViewById(R.id.schoolmate_tv_name);
            tvContent = (TextView) view.findViewById(R.id.schoolmate_tv_content);
            gvImg = (GridView) view.findViewById(R.id.schoolmate_gv_img);
            tvDate = (TextView) view.findViewById(R.id.schoolmate_tv_date);
            tvDelete = (TextView) view.findViewById(R.id.schoolmate_tv_delete);
            tvPraise = (TextView) view.findViewById(R.id.schoolmate_tv_praise);
            tvComment = (TextView) view.findViewById(R.id.schoolmate_tv_comment);
            llReply = (LinearLayout) view.findViewById(R.id.schoolmate_ll_reply);
        }
    }
}
