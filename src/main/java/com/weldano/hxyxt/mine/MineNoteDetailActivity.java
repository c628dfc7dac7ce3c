/*
 * Loads one note by the noteId extra and shows its title, date and content. The delete and edit
 * buttons in the top bar are visible only when isAuthor is true. Edit opens MineNoteEditActivity
 * with REQUEST_EDIT, and when that screen answers with REQUEST_EDIT as its result code, the note
 * is updated in place and RESULT_OK is set. Delete shows a progress dialog and, on code 0, sets
 * RESULT_OK and closes. mNoteEntity stays null until the detail arrives, so edit does nothing
 * before then.
 */
package com.weldano.hxyxt.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.api.MineNoteDetailApiResponse;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 * 笔记详情（MineNoteListFragment 传入 noteId、position、isAuthor）：作者可编辑（MineNoteEditActivity）
 * 与删除；改过或删除后交回 RESULT_OK，列表随之重新加载。
 */
public class MineNoteDetailActivity extends BaseActivityWithTop {

    /** 打开编辑页面的 requestCode，也是编辑页面保存后交回的 resultCode */
    private static final int REQUEST_EDIT = 208;

    private TextView mTvTitle;
    private TextView mTvDate;
    private TextView mTvContent;
    private IMineActionImpl mActionImpl;
    /**
     * Null until the detail request succeeds; both the edit button and the edit result check it
     * first.
     */
    private MineNoteEntity mNoteEntity;
    /**
     * Note id from the "noteId" extra, 0 when missing; used for the detail, edit and delete
     * requests.
     */
    private int mNoteId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_note_detail;
    }

    /** 删除 */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                deleteNote();
            }
        };
    }

    /** 编辑 */
    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (mNoteEntity != null) {
                    MineNoteEditActivity.jumpNoteEdit(MineNoteDetailActivity.this, mNoteId, mNoteEntity.getTitle(),
                            mNoteEntity.getContent(), mNoteEntity.getTargetId(), mNoteEntity.getNoteType(),
                            REQUEST_EDIT, getString(R.string.mine_note_edit_title));
                }
            }
        };
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.mine_note_detail_title);
        mTvTitle = (TextView) findViewById(R.id.tv_note_title);
        mTvDate = (TextView) findViewById(R.id.tv_note_date);
        mTvContent = (TextView) findViewById(R.id.tv_note_content);
        // 只有作者可以编辑、删除
        boolean isAuthor = getIntent().getBooleanExtra("isAuthor", false);
        setTopRight1Text(R.string.common_delete);
        setTopRight2Text(getString(R.string.mine_note_edit));
        // Both buttons are created with their labels but shown only for the author; the extra
        // defaults to false, so they stay hidden when it is missing.
        setTopRight1Visible(isAuthor);
        setTopRight2Visible(isAuthor);
    }

    @Override
    public void initData() {
        mNoteId = getIntent().getIntExtra("noteId", 0);
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mActionImpl.getNoteDetail(mNoteId, new IApiCallbackListener<MineNoteDetailApiResponse>() {
            @Override
            public void onSuccess(MineNoteDetailApiResponse response) {
                if (response.getCode() == 0 && response.getNoteEntity() != null) {
                    mNoteEntity = response.getNoteEntity();
                    mTvTitle.setText(mNoteEntity.getTitle());
                    mTvDate.setText(DateUtil.getStringByFormat(mNoteEntity.getCreateDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
                    mTvContent.setText(mNoteEntity.getContent());
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    private void deleteNote() {
        // The dialog is closed in both callbacks, so neither outcome leaves it on screen.
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.deleteNote(mNoteId, new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                dismissDialog();
                if (response.getCode() == 0) {
                    // setResult runs before finish so the calling list receives RESULT_OK.
                    backChanged();
                    finish();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
                // A failure toasts the server message; a success with a nonzero code only closes
                // the dialog and keeps the screen open.
                ToastUtil.showToast(getApplicationContext(), message);
            }
        });
    }

    /** 告诉笔记列表有改动，列表重新加载 */
    private void backChanged() {
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, not requestCode, against REQUEST_EDIT, because the edit screen returns
        // that value as its result after saving.
        if (resultCode == REQUEST_EDIT && data != null && mNoteEntity != null) {
            mNoteEntity.setTitle(data.getStringExtra("noteTitle"));
            mNoteEntity.setContent(data.getStringExtra("noteContent"));
            mTvTitle.setText(mNoteEntity.getTitle());
            mTvContent.setText(mNoteEntity.getContent());
            // The detail stays open after an edit, but RESULT_OK is already set so the list
            // reloads when the user goes back.
            backChanged();
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
