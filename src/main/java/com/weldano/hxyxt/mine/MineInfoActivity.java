/*
 * Shows the user's profile from getMineDetail and sends each tap on to the right screen. Nickname
 * and signature open the edit screen for a result, the head and background open a camera or album
 * popup, and the children of two containers open MineListActivity or a class named in their tag.
 * onActivityResult handles both kinds of result: album and camera codes crop the image and save it
 * into the view held in mPickedView, and any other code is the edit type used as the request code.
 * mUserId, mActionImpl, findViews and showDetail are protected so that subclasses can reuse or
 * override them.
 */
package com.weldano.hxyxt.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.MineDetailApiResponse;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.schoolmate.SchoolmateListActivity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.SelectPicUtil;
import com.weldano.hxyxt.utils.ViewUtils;

/**
 * 我的个人信息（IntentJumpUtil.jumpPersonInfoIntent 传入自己的用户id）：
 * 背景、头像、昵称与个性签名；昵称与签名经 PublicEditActivity 修改，头像与背景从相册或拍照更换。
 */
public class MineInfoActivity extends BaseActivityWithTop {

    /** 昵称、个性签名的输入长度 */
    private static final int NICKNAME_LENGTH = 12;
    /**
     * Maximum length passed to the edit screen for the signature.
     */
    private static final int SIGN_LENGTH = 30;

    /**
     * User id from the ACTIVITY_ID extra; used for the detail request and passed to the edit
     * screen.
     */
    protected int mUserId;
    protected IMineActionImpl mActionImpl;
    private ImageView mIvBg;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvNickname;
    private TextView mTvSign;
    /** 正在换图的头像或背景 */
    private ImageView mPickedView;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_info;
    }

    @Override
    public void initWidget() {
        findViews();
        mTvNickname.setOnClickListener(this);
        mTvSign.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mIvBg.setOnClickListener(this);
        // 我的：笔记、发现人才与岗位、积分、下载、技能图谱的入口
        ViewGroup mine = (ViewGroup) findViewById(R.id.mine_ll_mine);
        mine.setVisibility(View.VISIBLE);
        // Every child of the container gets the click listener; onWidgetClick finds them by their
        // parent and reads their tag.
        for (int i = 0; i < mine.getChildCount(); i++) {
            mine.getChildAt(i).setOnClickListener(this);
        }
        // 自己的校友圈
        findViewById(R.id.mine_tv_schoolmate).setVisibility(View.VISIBLE);
        findViewById(R.id.mine_tv_schoolmate).setOnClickListener(this);
        // Cordova 模块入口
        ViewGroup cordova = (ViewGroup) findViewById(R.id.mine_ll_cordova);
        cordova.setVisibility(View.VISIBLE);
        for (int i = 0; i < cordova.getChildCount(); i++) {
            cordova.getChildAt(i).setOnClickListener(this);
        }
    }

    protected void findViews() {
        setTopBarTitle(R.string.mine_info_title);
        mIvBg = (ImageView) findViewById(R.id.iv_schoolmate_bj);
        mIvHead = (ImageView) findViewById(R.id.civ_head_img);
        mTvName = (TextView) findViewById(R.id.tv_head_name);
        mTvNickname = (TextView) findViewById(R.id.mine_tv_nickname);
        mTvSign = (TextView) findViewById(R.id.mine_tv_sign);
    }

    @Override
    public void initData() {
        mUserId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mActionImpl.getMineDetail(mUserId, new IApiCallbackListener<MineDetailApiResponse>() {
            @Override
            public void onSuccess(MineDetailApiResponse response) {
                showDetail(response);
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    protected void showDetail(MineDetailApiResponse response) {
        UserEntity user = response.getUserEntity();
        // The nickname appears both in the header and in the editable row, and an edit updates
        // both.
        mTvName.setText(user.getNickName());
        mTvNickname.setText(user.getNickName());
        mTvSign.setText(user.getSign());
        ImageLoad.getInstance().displayImage(this, mIvHead, user.getUserImg(),
                R.drawable.include_head_default, R.drawable.include_head_default);
        ImageLoad.getInstance().displayImage(this, mIvBg, user.getBgImg(), 0, 0);
    }

    @Override
    public void onWidgetClick(View view) {
        // The order of checks matters: mine_tv_radar is tested before the container checks, so
        // that child opens RadarChartActivity rather than the list screen.
        if (view.getId() == R.id.mine_tv_nickname) {
            jumpEdit(PublicEditActivity.TYPE_NICKNAME, NICKNAME_LENGTH, R.string.mine_nickname,
                    R.string.mine_edit_nickname_hint, mTvNickname.getText().toString());
        } else if (view.getId() == R.id.mine_tv_sign) {
            jumpEdit(PublicEditActivity.TYPE_SIGN, SIGN_LENGTH, R.string.mine_sign,
                    R.string.mine_edit_sign_hint, mTvSign.getText().toString());
        } else if (view.getId() == R.id.mine_tv_schoolmate) {
            startActivity(new Intent(this, SchoolmateListActivity.class));
        } else if (view == mIvHead || view == mIvBg) {
            // 相册或拍照选图，结果在 onActivityResult 里存为头像或背景
            mPickedView = (ImageView) view;
            new AppPopupWindow().showCameraPopup(this);
        } else if (view.getId() == R.id.mine_tv_radar) {
            startActivity(new Intent(this, RadarChartActivity.class));
        } else if (view.getParent() == findViewById(R.id.mine_ll_mine)) {
            // The child's tag holds the list type as a decimal string, and its text becomes the
            // title; for example, a tag of "4" opens type 4, the points list. A tag that is not a
            // number makes parseInt throw.
            MineListActivity.jump(this, Integer.parseInt((String) view.getTag()), ((TextView) view).getText().toString());
        } else if (view.getParent() == findViewById(R.id.mine_ll_cordova)) {
            // 产品搜索从空的关键字开始，其他页面不读 key
            startActivity(new Intent().setClassName(this, (String) view.getTag()).putExtra("key", ""));
        }
    }

    /** 打开编辑页面，保存经网络 */
    private void jumpEdit(int type, int inputLength, int titleId, int hintId, String content) {
        // The edit type doubles as the request code, so onActivityResult can tell a nickname
        // result from a signature result.
        startActivityForResult(IntentJumpUtil.getJumpEditIntent(this, type,
                IntentJumpUtil.getJumpParam(mUserId, inputLength, getString(titleId), content, getString(hintId)), true), type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppPopupWindow.REQUEST_ALBUM || requestCode == AppPopupWindow.REQUEST_CAMERA) {
            // The crop ratio follows the view being changed: 1:1 for the head and 16:9 for the
            // background. This branch runs before the resultCode check because SelectPicUtil
            // receives resultCode itself.
            Bitmap bitmap = SelectPicUtil.onActivityResult(this, requestCode, resultCode, data, mPickedView == mIvHead ? "1:1" : "16:9");
            // No bitmap came back, so nothing is saved and neither view changes.
            if (bitmap == null) {
                return;
            }
            if (mPickedView == mIvHead) {
                // Saves using the file path that SelectPicUtil keeps in a static field after its
                // own handling.
                ViewUtils.saveHeadImg(mIvHead, SelectPicUtil.filePath, bitmap);
            } else {
                ViewUtils.saveBackgroundImg(mIvBg, SelectPicUtil.filePath, bitmap);
            }
            return;
        }
        // A cancelled or empty edit result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String content = data.getStringExtra(AppConstants.ACTIVITY_ET_CONTENT);
        if (requestCode == PublicEditActivity.TYPE_NICKNAME) {
            mTvName.setText(content);
            mTvNickname.setText(content);
            // 新昵称存入登录用户，与 ViewUtils 保存头像、背景后相同
            AppConstants.loginUserEntity.setNickName(content);
            AppActionImpl.saveUserInfo(getApplicationContext(), AppConstants.loginUserEntity);
        } else if (requestCode == PublicEditActivity.TYPE_SIGN) {
            // The signature only updates the text on this screen; unlike the nickname, it is not
            // written to the logged-in user.
            mTvSign.setText(content);
        }
    }
}
