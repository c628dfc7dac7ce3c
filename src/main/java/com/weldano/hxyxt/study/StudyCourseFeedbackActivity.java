/*
 * Lists the feedback for one target, given by id and type in the intent, and posts new feedback or
 * replies from an input bar at the bottom. The list is loaded only when the id is at least 0 and
 * the type is "8", and refresh and load-more move the page counter on the AppActionImpl. A reply
 * target is held in rootId, parentId, parentUserId, mBeiReplyUser, mIsComment and mPosition.
 * updateUI sets these when the adapter calls back through OnClickReplyCallback, saveFeedback reads
 * them, and initCommentParams resets them to a plain comment by the logged-in user.
 * initContentView replaces the base layout setup so that an empty view sits above the content.
 */
package com.weldano.hxyxt.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.CommentType;
import com.weldano.hxyxt.base.OnClickReplyCallback;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.CommentApiResponse;
import com.weldano.hxyxt.model.api.FeedbackListApiResponse;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.FeedbackEntity;
import com.weldano.hxyxt.study.adapter.FeedbackAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课目反馈
 */
public class StudyCourseFeedbackActivity extends BaseActivityWithTopList implements OnClickReplyCallback {

    private FeedbackAdapter mAdapter;
    private List<FeedbackEntity> mFeedbackList;
    private AppActionImpl mActionImpl;
    private String mTargetType;

    //评论回复的变量定义
    @Bind(R.id.fd_et_content_reply)
    EditText mEtContentReply;
    @Bind(R.id.fd_tv_publish_reply)
    TextView mTvPublishReply;

    @Bind(R.id.fd_rl_content)
    RelativeLayout rlContent;

    //评论第几页
    private int mPager = 1;
    /**
     * Stays at -1 until initData reads the intent, and saveFeedback refuses to post while it is
     * -1.
     */
    private int mTargetId = -1;
    private int rootId = 0;
    private int parentId = 0;
    /**
     * Taken from AppConstants.loginUserEntity when the activity is constructed, so a logged-in
     * user must already be set at that time.
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();
    private int mPosition = 0;
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;

    /**
     * True for a new top-level feedback and false for a reply. Only a top-level post is inserted
     * into the list locally.
     */
    private boolean mIsComment = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 软键盘挤压不会遮挡布局的相应内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_course_feedback;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected void initContentView() {
        // 初始化顶部栏
        initTopBar();
        // The empty view is inserted as the first child with zero height and weight 1, so inside a
        // LinearLayout it takes the space that is left over.
        if (getLayoutId() != 0) {
            initRootView();
            initEmptyView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            ((ViewGroup) mRootView).addView(mEmptyView, 0);
            mRootView.setLayoutParams(params);

            mTopContentView.addView(mRootView);
        }
    }

    @Override
    public void showLoading() {
        // Only the empty view and rlContent are swapped, so the input bar is hidden while nothing
        // is loaded.
        mEmptyView.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mEmptyView.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        mTargetId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mTargetType = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);

        //设置标题
        String title = intent.getStringExtra(AppConstants.ACTIVITY_TITLE);
        // An empty title leaves the top bar's default title in place.
        if (!StrUtil.isEmpty(title)) {
            setTopBarTitle(title);
        }

        mTvPublishReply.setOnClickListener(this);
        mActionImpl = new AppActionImpl(getApplicationContext());
        mFeedbackList = new ArrayList<>();
        mAdapter = new FeedbackAdapter(this, mFeedbackList, mActionImpl, mTargetId, mTargetType);
        mAdapter.setCallback(this);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setSelector(new ColorDrawable(Color.WHITE));

        requestData();

        // Runs after the request is dispatched and resets the reply target to a plain comment by
        // the logged-in user.
        initCommentParams();
    }

    /**
     * 初始化评论回复文本框
     */
    private void initCommentParams() {
        rootId = 0;
        parentId = 0;
        parentUserId = AppConstants.loginUserEntity.getUserId();
        mBeiReplyUser = AppConstants.loginUserEntity;
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            //发表回复评论
            case R.id.fd_tv_publish_reply:
                String content = mEtContentReply.getText().toString().trim();
                saveFeedback(content, mIsComment, mPosition);
                break;
        }
    }

    private void requestData() {
        // Without a valid id and type "8", nothing is requested and the pull-to-refresh indicator
        // is simply stopped.
        if (!isParamsPass()) {
            refreshComplete();
            return;
        }

        showProgressDialog(R.string.alert_load_ing);
        // The page is captured at request time, per request. The callback then decides between
        // clearing and appending by the page actually requested.
        final int pager = mActionImpl.page;

        mActionImpl.getFeedbackList(mTargetId, mTargetType, new IApiCallbackListener<FeedbackListApiResponse>() {
            @Override
            public void onSuccess(FeedbackListApiResponse o) {
                // A non-zero code leaves the list unchanged but still ends the refresh. An empty
                // page 1 clears the list without switching back to the loading view.
                if (o.getCode() == 0) {
                    if (pager == 1) {
                        mFeedbackList.clear();
                    }
                    List<FeedbackEntity> feedbackList = o.getAdviceList();
                    if (feedbackList != null && feedbackList.size() > 0) {
                        mFeedbackList.addAll(feedbackList);
                        showContent();
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                dismissDialog();
            }
        });
        StringTextWatcher watcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        watcher.setHint("输入的反馈建议内容不能超过200字");
        mEtContentReply.addTextChangedListener(watcher);
    }

    private boolean isParamsPass() {
        // Only type "8" is accepted.
        return mTargetId >= 0 && "8".equals(mTargetType);
    }

    private void saveFeedback(final String content, final boolean isComment, int position) {
        // Nothing is posted when there is no target, the trimmed content is empty, or parentUserId
        // is -1.
        if (mTargetId == -1 || StrUtil.isEmpty(content) || parentUserId == -1) {
            return;
        }

        // The input is cleared before the request is made; if the request fails the text is put
        // back.
        mEtContentReply.setText("");
        //取消输入框焦点,避免弹出键盘
        mEtContentReply.clearFocus();

        // The reply user is captured now because initCommentParams, further down, resets
        // mBeiReplyUser as soon as the request has been sent.
        final UserEntity userEntity = mBeiReplyUser;
        mActionImpl.saveFeedback(mTargetId, rootId, parentId, parentUserId, mTargetType, content, new IApiCallbackListener<CommentApiResponse>() {

            @Override
            public void onSuccess(CommentApiResponse o) {
                // A reply is not added to the list here. Only a new top-level feedback is put at
                // the top, built from the returned id and time.
                if (isComment) {
                    FeedbackEntity feedbackEntity = new FeedbackEntity();
                    feedbackEntity.setId(o.getCommentId());
                    feedbackEntity.setUserEntity(userEntity);
                    feedbackEntity.setContent(content);
                    feedbackEntity.setCreateDate(o.getCommentTime());
                    mFeedbackList.add(0, feedbackEntity);
                }

                mIsComment = true;
                mBeiReplyUser = AppConstants.loginUserEntity;
                // Resets the hint and the reply state to a plain comment by the logged-in user.
                // This gives parentUserId 0, because that user is the current user.
                updateUI("我要提意见~", 0, 0, AppConstants.loginUserEntity, CommentType.COMMENT);

                if (mFeedbackList.size() > 0) {
                    showContent();
                }
                //给评论列表刷新
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mEtContentReply.setText(content);
                ToastUtil.showToast(getApplicationContext(), errorMessage);
            }
        });

        // Runs right after the request is sent, not when it completes.
        initCommentParams();
    }

    /**
     * 回复评论的回调
     */
    @Override
    public void updateUI(String hint, int position, int commentId, UserEntity user, CommentType type) {

        mEtContentReply.setHint(hint);
        // These are reset before the switch so that a COMMENT leaves root and parent at 0.
        rootId = 0;
        parentId = 0;
        parentUserId = -1;

        switch (type) {
            //评论
            case COMMENT:
                mIsComment = true;
                break;
            // 回复一条反馈：它既是根也是父
            case COMMENT_REPLY:
                mIsComment = false;
                rootId = commentId;
                parentId = commentId;
                break;
        }

        // Replying to the current user's own feedback sends 0. Replying to another user, say id
        // 42, sends 42.
        parentUserId = user.getUserId() == AppConstants.loginUserEntity.getUserId() ? 0 : user.getUserId();
        mPosition = position;
        mBeiReplyUser = user;
    }

    private void showInputMethod() {
        mEtContentReply.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onRefresh() {
        // The page is set on mActionImpl, and requestData captures it for the callback.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
