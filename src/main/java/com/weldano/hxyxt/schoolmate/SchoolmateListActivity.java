/*
 * Shows a paged feed of schoolmate dynamics under a profile header and lets the user reply to them
 * inline. Pages are fetched through ISchoolmateActionImpl and added to mDynamicList, the same list
 * the adapter reads, so a change shows after a notify. When the adapter asks to reply, updateUI
 * opens the reply bar and stores the target row, share id, parent comment and replied-to user. The
 * publish button then calls saveCommentReply, which uses that stored state and adds the new reply
 * to the row locally. Results from other screens either add a new post at the top of the feed or
 * set a new header background, and that image file is deleted in onDestroy.
 */
package com.weldano.hxyxt.schoolmate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.CommentType;
import com.weldano.hxyxt.base.OnClickReplyCallback;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.ListHeadView;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.model.api.CommentApiResponse;
import com.weldano.hxyxt.model.api.SchoolmateListApiResponse;
import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.hxyxt.schoolmate.adapter.SchoolmateListAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.SelectPicUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.util.FileUtils;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also the reply callback for its adapter, so adapter rows can open the reply bar through
 * updateUI.
 */
public class SchoolmateListActivity extends BaseRelativeListActivity implements OnClickReplyCallback{
    /**
     *	当前页面
     */
    private int page = 1;
    /**
     * 父ID
     */
    private int parentId = 0;
    /**
     * 父用户ID
     */
    private int parentUserId = AppConstants.loginUserEntity.getUserId();
    /**
     * Built only once, on the first page-1 success whose header user has a non-zero id. Until then
     * it is null and notifyChanged does nothing.
     */
    private SchoolmateListAdapter mAdapter;
    private ISchoolmateActionImpl mIActionImpl;
    /**
     * The adapter gets this same instance, so changes must be made to it in place rather than by
     * swapping in a new list.
     */
    private List<SchoolmateDynamicEntity> mDynamicList;
    /**
     * Index into mDynamicList, not a ListView position, so the header is not counted.
     */
    private int position = 0;   //记录评论、回复时的位置
    private ListHeadView mHeadView;
    //当前回复的用户
    private UserEntity mBeiReplyUser = AppConstants.loginUserEntity;
    /**
     * Used as the request code for both started screens and also as the result code the publish
     * screen returns. onActivityResult tests only resultCode against it.
     */
    public static final int RESULT_STATE_CODE = 401;
    @Bind(R.id.ll_reply)
    LinearLayout mLlReply;
    @Bind(R.id.et_content_reply)
    EditText mEtContentReply;
    @Bind(R.id.tv_publish_reply)
    TextView mTvPublishReply;
    /**
     * Divider shown and hidden together with the reply bar.
     */
    @Bind(R.id.v_line_reply)
    View mVLineReply;
    //分享动态的ID
    private int mTargetId;
    //保存拍照和上传截图文件名称
    private List<String> mFilePath;
    /**
     * Created on first use and then reused.
     */
    private AppPopupWindow mCameraPopup;    //相机上传

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes above the keyboard, letting the reply
        // bar stay visible, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置标题
     */
    @Override
    protected void setTitleView() {
        mTVTitleBack.setText("");
        mTVTitleName.setText(getResources().getString(R.string.schoolmate));
        mIVTitleImg.setVisibility(View.VISIBLE);
        mIVTitleImg.setImageResource(R.drawable.schoolmate_add_pic);
    }

    /**
     * 设置事件
     */
    @Override
    protected void initEvent() {
        mTVTitleBack.setOnClickListener(this);
        mIVTitleImg.setOnClickListener(this);
        // The activity handles its own clicks in onWidgetClick.
        mTvPublishReply.setOnClickListener(this);

        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips taps while the feed is empty, for example during the first load.
                if(mDynamicList.size()>0){
                    Intent intent = new Intent(SchoolmateListActivity.this,SchoolmateDetailActivity.class);
                    // ListView positions include the header, so the header count is subtracted.
                    // With one header, tapping the first row gives position 1, which is index 0.
                    SchoolmateDynamicEntity clickEntity = mDynamicList.get(position - mLoadMoreListView.getHeaderViewsCount());
                    intent.putExtra(AppConstants.ACTIVITY_CONTENT,clickEntity);
                    startActivityForResult(intent,RESULT_STATE_CODE);
                }
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        mDynamicList = new ArrayList<>();
        mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
        // Starts the first page load. The reply watcher is attached afterwards, since the bar is
        // hidden until updateUI shows it.
        requestData();
        // Caps reply input at the input_length_200 resource and uses the hint_comment_reply_beyond
        // text as the over-limit hint.
        StringTextWatcher watcher = new StringTextWatcher(mEtContentReply, getResources().getInteger(R.integer.input_length_200));
        watcher.setHint(getResources().getString(R.string.hint_comment_reply_beyond));
        mEtContentReply.addTextChangedListener(watcher);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // The action object reads its own page field, so the activity's page is copied into it
        // before each request.
        mIActionImpl.page=page;
        mIActionImpl.getSchoolmateList(new IApiCallbackListener<SchoolmateListApiResponse>() {
            @Override
            public void onSuccess(SchoolmateListApiResponse o) {
                // The pull-to-refresh or load-more state is ended before the result code is
                // checked, so a failed response still stops the spinner.
                refreshComplete();
                if(o.getCode() == 0){
                    if(page == 1){
                        // Page 1 replaces the feed, so a refresh clears the old entries before the
                        // new ones are added.
                        mDynamicList.clear();
                        if(mAdapter == null){
                            // The header and adapter need a real user. If the id is 0, the list
                            // still fills but nothing is shown, and the next page-1 success tries
                            // the setup again.
                            if(o.getUserEntity().getUserId()!=0){
                                mAdapter = new SchoolmateListAdapter(SchoolmateListActivity.this,mDynamicList, mIActionImpl);
                                mAdapter.setReplyCallback(SchoolmateListActivity.this);
                                mHeadView = new ListHeadView(SchoolmateListActivity.this, SchoolmateListActivity.this,
                                        o.getUserEntity());
                                addHeadViewWithList(mHeadView.getHeadView(), mAdapter);
                                // The header is added as not selectable and before setAdapter, as
                                // older ListView versions require.
                                mLoadMoreListView.addHeaderView(mHeadView.getHeadView(), null, false);
                                mLoadMoreListView.setAdapter(mAdapter);
                            }
                        }
                    }

                    List<SchoolmateDynamicEntity> entityList = o.getDynamicList();
                    // An empty or null page adds nothing, but notifyChanged still runs.
                    if(entityList != null && entityList.size() > 0){
                        mDynamicList.addAll(entityList);
                    }
                    notifyChanged();
                }
                // A non-zero code only closes the dialog, and the feed stays as it was.
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never taken below 1.
                if (page > 1) {
                    page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

        switch (view.getId()) {
            case R.id.include_title_back:    //返回
                finish();
                break;
            case R.id.include_title_iv:  //跳转至发布动态页面
                Intent intent = new Intent(getApplicationContext(), SchoolmatePublishDynamicActivity.class);
                startActivityForResult(intent,RESULT_STATE_CODE);
                break;
            // civ_head_img and iv_schoolmate_bj are views in the list header. The ListHeadView is
            // built with this activity passed in.
            case R.id.civ_head_img: //跳转至个人分享页面
                Intent act = new Intent(getApplicationContext(), SchoolmateShareActivity.class);
                act.putExtra(AppConstants.ACTIVITY_TITLE,getResources().getString(R.string.schoolmate_share));
                act.putExtra(AppConstants.ACTIVITY_ID,AppConstants.loginUserEntity.getUserId());
                startActivity(act);
                break;
            case R.id.iv_schoolmate_bj: //打开弹出框
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(this);
                break;
            case R.id.tv_publish_reply://发布回复
                // Trimmed, so a reply made only of whitespace is ignored.
                String content = mEtContentReply.getText().toString().trim();
                if (!StrUtil.isEmpty(content)) {
                    // position is the row stored by the last updateUI call.
                    saveCommentReply(content,position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用于接收返回值
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            //处理通过相册或照相后获得的图片
            Bitmap bitmap = SelectPicUtil.onActivityResult(this,requestCode, resultCode, data ,"16:9");
            if (bitmap != null && mHeadView != null) {
                if (mFilePath == null) {
                    mFilePath = new ArrayList<>();
                }
                // Read from SelectPicUtil's static field right after the call that produced the
                // bitmap. The path is kept so onDestroy can delete the file.
                String filePath = SelectPicUtil.filePath;
                mFilePath.add(filePath);
                ViewUtils.saveBackgroundImg(mHeadView.getHeadViewHolder().getIvSchoolmateBj(), filePath, bitmap);
            }
        }else if(resultCode == RESULT_STATE_CODE){//校友动态返回值
            if(data != null){
                SchoolmateDynamicEntity dynamicEntity = new SchoolmateDynamicEntity();
                dynamicEntity.setContent(data.getStringExtra(AppConstants.ACTIVITY_CONTENT));
                dynamicEntity.setTargetType("D");
                dynamicEntity.setIsAuthor(1);
                dynamicEntity.setCreateDate(DateUtil.getStringByFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
                dynamicEntity.setShareImgList(data.getStringArrayListExtra(AppConstants.ACTIVITY_FILE_NAME));
                dynamicEntity.setShareId(data.getIntExtra(AppConstants.ACTIVITY_ID,0));
                dynamicEntity.setUserEntity(AppConstants.loginUserEntity);
                mDynamicList.add(0,dynamicEntity);
            }
            // Runs even when data is null, which just refreshes the current list.
            notifyChanged();
        }
    }

    /**
     * 添加评论回复
     */
    private void saveCommentReply(final String content,final int position){
        // Returns without a request when the target or parent user is -1 or the text is empty.
        if (mTargetId == -1 || StrUtil.isEmpty(content) || parentUserId == -1) {
            return;
        }

        // The bar is hidden and the text cleared before the request. onFailure shows the error and
        // brings both back.
        mLlReply.setVisibility(View.GONE);
        mVLineReply.setVisibility(View.GONE);
        mEtContentReply.setText("");
        mEtContentReply.clearFocus();

        // Sends the stored target share id, parent comment id and parent user id with type "D".
        new AppActionImpl(getApplicationContext()).saveCommentReply(mTargetId, 0, parentId, parentUserId, "D",
                content, new IApiCallbackListener<CommentApiResponse>() {
                    @Override
                    public void onSuccess(CommentApiResponse o) {
                        // The reply is added locally only when the code is 0 and the server
                        // returned a comment id. Otherwise nothing changes.
                        if(o.getCode() == 0 && o.getCommentId() != 0){
                            // Uses the position captured when the request was sent, so a later
                            // updateUI call cannot move the reply to a different row.
                            SchoolmateDynamicEntity dynamicEntity = mDynamicList.get(position);
                            List<CommentReplyEntity> replyEntityList = dynamicEntity.getReplyList();

                            // A row with no replies yet gets a new list. It is stored back at the
                            // end by setReplyList.
                            if ( null == replyEntityList ) {
                                replyEntityList = new ArrayList<>();
                            }

                            CommentReplyEntity replyEntity = new CommentReplyEntity();
                            int count = dynamicEntity.getCommentTotal();
                            // The count shown on the row goes up by one, for example from 4 to 5,
                            // without a reload.
                            count++;
                            dynamicEntity.setCommentTotal(count);
                            replyEntity.setReplyNickName(AppConstants.loginUserEntity.getNickName());
                            replyEntity.setReplyContent(content);
                            replyEntity.setIsAuthor(1);
                            replyEntity.setCreateDate(o.getCommentTime());
                            // The replied-to user comes from the last updateUI call. Before any
                            // call it is the logged-in user.
                            replyEntity.setBeReplyNickName(mBeiReplyUser.getNickName());
                            replyEntity.setBeReplyUserId(mBeiReplyUser.getUserId());
                            replyEntity.setReplyId(o.getCommentId());
                            replyEntityList.add(replyEntity);

                            dynamicEntity.setReplyList(replyEntityList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtil.showToast(getApplicationContext(), errorMessage);
                        // Shows the bar again with the unsent text so the user can retry.
                        mLlReply.setVisibility(View.VISIBLE);
                        mVLineReply.setVisibility(View.VISIBLE);
                        mEtContentReply.setText(content);
                    }
                });
    }

    /**
     * 打开键盘，更改dynamicId
     * @param hint 提示消息
     * @param position 位置
     * @param commentId 评论ID
     * @param user 当前回复的用户
     * @param type 数据类别
     */
    @Override
    public void updateUI(String hint,int position, int commentId, UserEntity user, CommentType type) {
        mLlReply.setVisibility(View.VISIBLE);
        mVLineReply.setVisibility(View.VISIBLE);
        mEtContentReply.setHint(hint);
        mEtContentReply.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard for the reply field, which has just been given focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Reset first, so a top-level comment is sent with parent 0. COMMENT_REPLY and REPLY both
        // use the tapped comment's id, and any other type keeps 0.
        parentId = 0;
        switch (type) {
            case COMMENT_REPLY:
                parentId = commentId;
                break;
            case REPLY:
                parentId = commentId;
                break;
        }

        int beReplyUserId = user.getUserId();
        // Replying to yourself is sent as parent user 0. With login id 12, user 12 gives 0 and
        // user 30 gives 30.
        if (beReplyUserId == AppConstants.loginUserEntity.getUserId()) {
            beReplyUserId = 0;
        }


        this.parentUserId = beReplyUserId;
        // position indexes mDynamicList directly here, so callers must pass a data index.
        this.mTargetId = mDynamicList.get(position).getShareId();
        this.position = position;
        this.mBeiReplyUser = user;
    }

    /**
     * 页面销毁时，删除SD卡里面的图片
     */
    @Override
    protected void onDestroy() {
        // Deletes every background image saved while this screen was open.
        super.onDestroy();
        if (mFilePath != null) {
            for(String fileName:mFilePath){
                FileUtils.delFile(fileName, this.getApplicationContext());
            }
        }
    }

    /**
     * With no adapter nothing happens. An empty adapter shows the loading state and a non-empty
     * one shows the content.
     */
    private void notifyChanged() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            } else {
                showLoading();
            }
        }
    }

    /**
     * 数据刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, which makes requestData clear the list on
        // success.
        page = 1;
        mIActionImpl.page=1;
        requestData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page moves forward before the request, and a failed load puts it back.
        page ++;
        // requestData copies page into the action again, so this assignment and that copy hold the
        // same value.
        mIActionImpl.page=page;
        requestData();
    }
}
