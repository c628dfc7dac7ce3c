/*
 * Edits a note's title and body and saves them through IMineActionImpl.saveNote. jumpNoteEdit puts
 * the note fields into extras and starts this page for a result, using code as the request code.
 * initData reads those extras back into fields and the two text boxes. The top-right button calls
 * saveNote, which shows a progress dialog. On a zero response code it returns the saved note to
 * the caller with code reused as the result code, then finishes.
 */
package com.weldano.hxyxt.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.MineNoteApiResponse;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.List;

/**
 * 写笔记、改笔记（jumpNoteEdit）：标题与内容经 saveNote 保存，保存后以调用页面给的 code 作
 * resultCode 交回 noteId、noteTitle、noteContent、noteType、zanTotal。
 */
public class MineNoteEditActivity extends BaseActivityWithTop {

    private EditText mEtTitle;
    private EditText mEtContent;
    /**
     * Defaults to 0 when the extra is missing, which the jumpNoteEdit javadoc uses for a new note;
     * it is passed unchanged to saveNote.
     */
    private int mNoteId;
    private int mBusId;
    /**
     * Sent to saveNote and echoed back in the result, so the caller gets back the same type it
     * passed in.
     */
    private String mNoteType;
    /**
     * Request code from jumpNoteEdit, later given to setResult in place of RESULT_OK, so the
     * caller must compare resultCode with its own request code.
     */
    private int mCode;

    /**
     * @param noteId      笔记id，新笔记为0
     * @param noteTitle   笔记名称
     * @param noteContent 笔记内容
     * @param busId       笔记所属对象ID
     * @param busType     笔记类型
     * @param code        打开本页面的 requestCode，也是保存后交回的 resultCode
     * @param title       顶部栏标题
     */
    public static void jumpNoteEdit(Activity activity, int noteId, String noteTitle, String noteContent,
                                    int busId, String busType, int code, String title) {
        Intent intent = new Intent(activity, MineNoteEditActivity.class);
        intent.putExtra("noteId", noteId);
        intent.putExtra("noteTitle", noteTitle);
        intent.putExtra("noteContent", noteContent);
        intent.putExtra("busId", busId);
        intent.putExtra("noteType", busType);
        intent.putExtra("code", code);
        intent.putExtra(AppConstants.ACTIVITY_TITLE, title);
        // The same code goes into both the extras and the request, which is what lets the result
        // code match the request code.
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_note_edit;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                saveNote();
            }
        };
    }

    @Override
    public void initWidget() {
        mEtTitle = (EditText) findViewById(R.id.mine_et_note_title);
        mEtContent = (EditText) findViewById(R.id.mine_et_note_content);
        setTopRight1Text(R.string.public_edit_save);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mNoteId = intent.getIntExtra("noteId", 0);
        mBusId = intent.getIntExtra("busId", 0);
        mNoteType = intent.getStringExtra("noteType");
        mCode = intent.getIntExtra("code", 0);
        setTopBarTitle(intent.getStringExtra(AppConstants.ACTIVITY_TITLE));
        mEtTitle.setText(intent.getStringExtra("noteTitle"));
        mEtContent.setText(intent.getStringExtra("noteContent"));
        // Places the cursor after the existing body text.
        mEtContent.setSelection(mEtContent.length());
    }

    private void saveNote() {
        // Both fields are trimmed and sent as they are; nothing here blocks an empty title or
        // body.
        final String title = mEtTitle.getText().toString().trim();
        final String content = mEtContent.getText().toString().trim();
        showProgressDialog(R.string.public_edit_save);
        new IMineActionImpl(getApplicationContext()).saveNote(mNoteId, title, content, mNoteType, mBusId,
                new IApiCallbackListener<MineNoteApiResponse>() {
                    @Override
                    public void onSuccess(MineNoteApiResponse response) {
                        dismissDialog();
                        // Any other code only dismisses the dialog and leaves the page open, with
                        // no message shown.
                        if (response.getCode() == 0) {
                            // 保存后的笔记（新笔记的id、赞数）在返回的 noteList 里
                            List<MineNoteEntity> saved = response.getNoteList();
                            // A null or empty list falls back to mNoteId and zero likes. For
                            // example, a new note (id 0) with no list returns noteId 0 and
                            // zanTotal 0, while a list whose first note has id 57 and 3 likes
                            // returns 57 and 3.
                            MineNoteEntity note = saved == null || saved.isEmpty() ? null : saved.get(0);
                            Intent data = new Intent();
                            data.putExtra("noteId", note == null ? mNoteId : note.getNoteId());
                            data.putExtra("noteTitle", title);
                            data.putExtra("noteContent", content);
                            data.putExtra("noteType", mNoteType);
                            data.putExtra("zanTotal", note == null ? 0 : note.getZanTotal());
                            // The result code is mCode rather than RESULT_OK.
                            setResult(mCode, data);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        // Failure keeps the page and the typed text in place, so saving can be
                        // tried again.
                        dismissDialog();
                        ToastUtil.showToast(getApplicationContext(), message);
                    }
                });
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
