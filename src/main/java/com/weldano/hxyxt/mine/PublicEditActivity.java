/*
 * Lets the user edit one piece of text and hands it back to the calling page. initData reads the
 * id, type, network flag, title, hint, length limit and starting text from the intent. The
 * top-right button trims the text and calls save. Without the network flag, save returns the text
 * at once. With it, the nickname or signature is first saved on the server, and the text is
 * returned only on a zero response code.
 */
package com.weldano.hxyxt.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.UpdateUserInfoApiResponse;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 * 编辑一段文字（IntentJumpUtil.getJumpEditIntent 与 getJumpParam 的参数）：
 * isNet 时按 type 保存到服务端，再把 id 与文字（ACTIVITY_ET_CONTENT）交回调用页面。
 */
public class PublicEditActivity extends BaseActivityWithTop {

    /** type，同时是调用页面的 requestCode：昵称、个性签名 */
    public static final int TYPE_NICKNAME = 1;
    /**
     * Only these two types reach the server; any other type with the network flag set makes save
     * do nothing.
     */
    public static final int TYPE_SIGN = 2;

    private EditText mEtContent;
    /**
     * Only echoed back in the result, so the caller can tell which item was edited.
     */
    private int mId;
    private int mType;
    /**
     * False when the extra is missing, so by default the text is only returned locally.
     */
    private boolean mIsNet;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_act_edit;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                save(mEtContent.getText().toString().trim());
            }
        };
    }

    @Override
    public void initWidget() {
        mEtContent = (EditText) findViewById(R.id.public_et_content);
        setTopRight1Text(R.string.public_edit_save);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mId = intent.getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mType = intent.getIntExtra(AppConstants.ACTIVITY_TYPE, 0);
        mIsNet = intent.getBooleanExtra(AppConstants.ACTIVITY_IS_NET, false);
        String title = intent.getStringExtra(AppConstants.ACTIVITY_TITLE);
        // With no title extra, the top bar keeps its default title.
        if (title != null) {
            setTopBarTitle(title);
        }
        mEtContent.setHint(intent.getStringExtra(AppConstants.ACTIVITY_ET_HINT));
        // 先限制长度再放入原内容，原内容超长时同样截掉
        int inputLength = intent.getIntExtra("inputLength", 0);
        // A limit of zero or below adds no watcher, which leaves the length unlimited.
        if (inputLength > 0) {
            mEtContent.addTextChangedListener(new StringTextWatcher(mEtContent, inputLength));
        }
        String content = intent.getStringExtra(AppConstants.ACTIVITY_ET_CONTENT);
        if (content != null) {
            mEtContent.setText(content);
            mEtContent.setSelection(mEtContent.length());
        }
    }

    private void save(final String content) {
        // Local mode returns the trimmed text without any check, including an empty string.
        if (!mIsNet) {
            back(content);
            return;
        }
        IApiCallbackListener<UpdateUserInfoApiResponse> listener = new IApiCallbackListener<UpdateUserInfoApiResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoApiResponse response) {
                dismissDialog();
                // A nonzero code closes the dialog and keeps the page open, with no toast.
                if (response.getCode() == 0) {
                    back(content);
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        IMineActionImpl actionImpl = new IMineActionImpl(getApplicationContext());
        // The dialog is shown only in the branches that start a request, so a type other than 1 or
        // 2 shows no dialog and leaves the page as it is.
        if (mType == TYPE_NICKNAME) {
            showProgressDialog(R.string.public_edit_save);
            actionImpl.saveMineNickname(content, listener);
        } else if (mType == TYPE_SIGN) {
            showProgressDialog(R.string.public_edit_save);
            actionImpl.saveMineSign(content, listener);
        }
    }

    /**
     * Shared by the local and network paths, so each result carries RESULT_OK with the id and the
     * text under the same keys.
     */
    private void back(String content) {
        Intent data = new Intent();
        data.putExtra(AppConstants.ACTIVITY_ID, mId);
        data.putExtra(AppConstants.ACTIVITY_ET_CONTENT, content);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
