/*
 * Shows a paged list of comments on one target, whose id and type come from the intent, and lets
 * the user post a comment, reply to a comment or reply, and delete their own comments. requestData
 * loads whatever page mActionImpl.page holds: onRefresh sets it to 1 and onLoadMore adds one, and
 * only a first-page answer clears mCommentList before appending. The adapter is built on
 * mCommentList, so every callback changes that list and then notifies the adapter. startReply sets
 * mRootId, mParentId and mParentUserId, and publish sends them; after a successful post they
 * return to 0 and page 1 is reloaded.
 */
package com.weldano.hxyxt.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CommentApiResponse;
import com.weldano.hxyxt.model.api.CommentListApiResponse;
import com.weldano.hxyxt.model.app.CommentEntity;
import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表（ACTIVITY_ID 对象id，ACTIVITY_TYPE 对象类别，如课程 C、课目 S；ACTIVITY_TITLE 标题）：
 * 发表评论，点评论或回复即回复它，删除自己的评论。
 */
public class PublicCommentActivity extends BaseActivityWithTopList {

    /**
     * Target id from the ACTIVITY_ID extra, 0 when the extra is missing; sent with every list,
     * post and delete request.
     */
    private int mTargetId;
    private String mTargetType;
    private AppActionImpl mActionImpl;
    /**
     * Never reassigned: the adapter gets this list in its constructor, so loads and deletes change
     * it in place.
     */
    private final List<CommentEntity> mCommentList = new ArrayList<>();
    private CommentAdapter mAdapter;
    private EditText mEtContent;
    /** 请求时的页码 */
    private int mPage;
    /** 回复的评论、被回复的评论或回复、被回复的人；都为 0 时发表评论 */
    private int mRootId;
    private int mParentId;
    private int mParentUserId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_comment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mEtContent = (EditText) findViewById(R.id.et_content_reply);
        findViewById(R.id.tv_publish_reply).setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTargetId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mTargetType = getIntent().getStringExtra(AppConstants.ACTIVITY_TYPE);
        String title = getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE);
        if (title != null) {
            setTopBarTitle(title);
        }
        mActionImpl = new AppActionImpl(getApplicationContext());
        mAdapter = new CommentAdapter();
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // Records the page this request asks for, so the callback can tell a first-page answer
        // from a later one; for example, after a refresh mPage is 1 and the callback clears the
        // old rows before adding the new ones.
        mPage = mActionImpl.page;
        mActionImpl.getCommentReplyList(mTargetId, mTargetType, new IApiCallbackListener<CommentListApiResponse>() {
            @Override
            public void onSuccess(CommentListApiResponse response) {
                // Read before the code check, so the load-more decision below is still made when
                // the server returns an error code.
                List<CommentEntity> list = response.getCommentList();
                if (response.getCode() == 0) {
                    if (mPage == 1) {
                        mCommentList.clear();
                    }
                    if (list != null) {
                        mCommentList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Passes true only when the page came back full. With rp of 10, a page of 10 items
                // gives true and a page of 7 gives false. A null list gives false.
                loadMoreFinish(list != null && list.size() >= mActionImpl.rp);
                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Only stops the refresh indicator. The list keeps what it showed before.
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next answer replace the list rather than extend it.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The next page's items are appended to the current list.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_publish_reply) {
            // Trimmed, so text made only of spaces counts as empty and publish ignores it.
            publish(mEtContent.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentEntity comment = mCommentList.get(position);
        UserEntity user = comment.getUserEntity();
        // A tap on a comment row replies to the comment itself: root and parent are both its id,
        // and the reply is addressed to its author.
        startReply(comment.getCommentId(), comment.getCommentId(), user.getUserId(), user.getNickName());
    }

    /** 下一次发表的是对 parentId（评论或回复）的回复 */
    private void startReply(int rootId, int parentId, int parentUserId, String nickName) {
        mRootId = rootId;
        mParentId = parentId;
        mParentUserId = parentUserId;
        // The hint names the person being replied to, so the user sees which reply mode is active.
        mEtContent.setHint(getString(R.string.comment_reply_hint, nickName));
        mEtContent.requestFocus();
    }

    /** 发表成功后回到发表评论，并重新加载第一页 */
    private void publish(String content) {
        // Empty text returns before any request, and the current reply target is kept.
        if (StrUtil.isEmpty(content)) {
            return;
        }
        mActionImpl.saveCommentReply(mTargetId, mRootId, mParentId, mParentUserId, mTargetType, content,
                new IApiCallbackListener<CommentApiResponse>() {
                    @Override
                    public void onSuccess(CommentApiResponse response) {
                        if (response.getCode() == 0) {
                            // On success the input goes back to posting a new comment: text
                            // cleared, default hint restored, and all three reply ids reset to 0.
                            mEtContent.setText("");
                            mEtContent.setHint(R.string.comment_hint);
                            mRootId = 0;
                            mParentId = 0;
                            mParentUserId = 0;
                            // Sets the page to 1 and reloads, so the new comment or reply appears.
                            onRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
    }

    private void deleteComment(final CommentEntity comment) {
        mActionImpl.deleteCommentReply(comment.getCommentId(), mTargetType, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    // Removes this exact entity; the replies drawn inside its row go with it.
                    mCommentList.remove(comment);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    private class CommentAdapter extends BaseListAdapter<CommentEntity> {

        CommentAdapter() {
            super(PublicCommentActivity.this, mCommentList);
        }

        @Override
        protected int getLayout() {
            return R.layout.main_adp_comment;
        }

        @Override
        protected BaseListAdapter.ViewHolder getViewHolder(View view) {
            return new CommentHolder(view);
        }

        @Override
        protected void initializeViews(final CommentEntity comment, BaseListAdapter.ViewHolder holder, int position) {
            CommentHolder viewHolder = (CommentHolder) holder;
            UserEntity user = comment.getUserEntity();
            // The default head image serves as both placeholder and error image.
            ImageLoad.getInstance().displayImage(context, viewHolder.civHead, user.getUserImg(),
                    R.drawable.include_head_default, R.drawable.include_head_default);
            viewHolder.tvName.setText(user.getNickName());
            viewHolder.tvDate.setText(DateUtil.getStringByFormat(comment.getCreateDate(), "yyyy-MM-dd HH:mm"));
            viewHolder.tvContent.setText(comment.getContent());
            // The delete button is shown only when isAuthor is 1. Visibility is set in both
            // branches, so a reused row view never keeps the previous comment's state.
            if (comment.getIsAuthor() == 1) {
                viewHolder.tvDelete.setVisibility(View.VISIBLE);
                viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteComment(comment);
                    }
                });
            } else {
                viewHolder.tvDelete.setVisibility(View.GONE);
            }
            // Clears the reply views from the last binding before this comment's replies are
            // added.
            viewHolder.llReply.removeAllViews();
            if (comment.getReplyList() != null) {
                for (final CommentReplyEntity reply : comment.getReplyList()) {
                    // Inflated against llReply for layout params but not attached, because addView
                    // below attaches it.
                    TextView tvReply = (TextView) mInflater.inflate(android.R.layout.simple_list_item_1, viewHolder.llReply, false);
                    tvReply.setText(getString(R.string.comment_reply_format, reply.getReplyNickName(),
                            reply.getBeReplyNickName(), reply.getReplyContent()));
                    tvReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A reply to a reply keeps the root comment's id as root, uses the
                            // tapped reply's id as parent, and addresses the reply's author.
                            startReply(comment.getCommentId(), reply.getReplyId(), reply.getReplyUserId(), reply.getReplyNickName());
                        }
                    });
                    viewHolder.llReply.addView(tvReply);
                }
            }
        }
    }

    /**
     * Looks up the row's six views once, so each binding only sets their content.
     */
    static class CommentHolder extends BaseListAdapter.ViewHolder {
        final ImageView civHead;
        final TextView tvName;
        final TextView tvDate;
        final TextView tvDelete;
        final TextView tvContent;
        final LinearLayout llReply;

        CommentHolder(View view) {
            civHead = (ImageView) view.findViewById(R.id.comment_civ_head);
            tvName = (TextView) view.findViewById(R.id.comment_tv_name);
            tvDate = (TextView) view.findViewById(R.id.comment_tv_date);
            tvDelete = (TextView) view.findViewById(R.id.comment_tv_delete);
            tvContent = (TextView) view.findViewById(R.id.comment_tv_content);
            llReply = (LinearLayout) view.findViewById(R.id.comment_ll_reply);
        }
    }
}
