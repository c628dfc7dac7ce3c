/*
 * Screen for replying to a question or to an earlier answer, with up to nine attached photos.
 * initData reads the question id, root and parent ids, and the parent user from the intent, then
 * sets up the photo list, the adapter and the ask action. Photos arrive in onActivityResult from
 * the picker, the preview or the camera. mListData is the one list that the adapter, the
 * nine-photo limit and the upload all read. Submitting maps each path to a File, calls saveAnswer,
 * and then posts a refresh event and finishes.
 */
package com.weldano.hxyxt.ask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.OnRecyclerItemClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.core.ask.IAskAction;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.hxyxt.utils.SelectPicUtil;
import com.weldano.hxyxt.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 回复
 */
public class AskAnswerActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

    @Bind(R.id.rv_image_include)
    RecyclerView rvImageInclude;
    @Bind(R.id.include_edit_desc)
    EditText includeEditDesc;

    private int knwnQuestionId;//问题ID
    /**
     * Read from string extras, so each one is null when its extra is missing. They are passed to
     * saveAnswer unchanged.
     */
    private String rootId, parentId, parentUserId;

    /**
     * Local file paths of the attached photos. The adapter holds this same list instance, so each
     * change must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> mListData;
    private PublishDynamicAdapter mAdapter;
    private LinearLayoutManager mLlManager;
    private AppPopupWindow mPopupWindow;

    private IAskAction mIAskAction;

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                        // Unlike the follow-up screen, this text is not trimmed and is sent
                        // exactly as typed.
                        String content = includeEditDesc.getText().toString();
                        if (StrUtil.isEmpty(content)) {
                            ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                        } else {
                            // Keyed by path, so a duplicate path becomes one entry. An empty photo
                            // list gives an empty map, and the answer is sent with no files.
                            HashMap<String, File> fileHashMap = new HashMap<>();
                            for (int i = 0; i < mListData.size(); i++) {
                                fileHashMap.put(mListData.get(i), new File(mListData.get(i)));
                            }
                            showProgressDialog(R.string.alert_submit_ing);
                            mIAskAction.saveAnswer(knwnQuestionId, rootId, parentId, parentUserId, content, fileHashMap, new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse apiResponse, Object... paramList) {
                                    EventBus.getDefault().post(new AskInfoRefreshMsgEvent());
                                    finish();
                                }

                                @Override
                                public void onFailure(String errorEvent, String message) {
                                    showErrorDialog(R.string.alert_answer_faile);
                                }
                            });
                        }
            }
        };
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_answer;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask_answer_title);
        setTopRight1Text(R.string.ask_quesiton_submit);
        includeEditDesc.setHint(R.string.hint_ask_answer_input);
        mLlManager = new LinearLayoutManager(this);
        mLlManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int space = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        rvImageInclude.addItemDecoration(new SpaceItemDecoration(space));
        rvImageInclude.setLayoutManager(mLlManager);
        rvImageInclude.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With 3 photos, taps on positions 0 to 2 open the preview at that photo, and a
                // tap on position 3 opens the source popup. The popup is offered only while fewer
                // than 9 photos are held.
                if (position == mListData.size() && mListData.size() < 9) {
                    // The popup is created on first use and then reused. This activity receives
                    // its onSureClick and onCancelClick callbacks.
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(AskAnswerActivity.this);
                    }
                    mPopupWindow.showSelectPopup(AskAnswerActivity.this);
                } else {
                    // The preview allows deletion, and its result comes back under
                    // PhotoPreview.REQUEST_CODE.
                    PhotoPreview.builder()
                            .setShowDeleteButton(true)
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(AskAnswerActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
        StringTextWatcher twWatcher = new StringTextWatcher(includeEditDesc, getResources().getInteger(R.integer.input_length_500));
        twWatcher.setHint(getString(R.string.hint_ask_answer_beyond));
        includeEditDesc.addTextChangedListener(twWatcher);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing.
        knwnQuestionId = getIntent().getIntExtra("knwnQuestionId", 0);
        rootId = getIntent().getStringExtra("rootId");
        parentId = getIntent().getStringExtra("parentId");
        parentUserId = getIntent().getStringExtra("parentUserId");
        String parentUser = getIntent().getStringExtra("parentUser");

        // String concatenation turns a missing parentUser into the text "null" in the hint.
        includeEditDesc.setHint(getResources().getString(R.string.ask_reply_hint) + parentUser);

        mListData = new ArrayList<>();
        // The adapter is given mListData itself, which is how later additions and clears show up
        // in the strip.
        mAdapter = new PublishDynamicAdapter(mListData, this);
        rvImageInclude.setAdapter(mAdapter);
        mIAskAction = new AskActionImpl(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233：相册选图，666：预览后返回（整体替换），102：拍照
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // A preview result is cleared first so that deleted photos drop out. Picker results
            // are appended to the photos already held.
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                mListData.addAll(photos);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == AppPopupWindow.REQUEST_CAMERA) {
            // The capture URI is read back from the SP_SETTING preference key photouri, not from
            // data. resultCode is not checked in this branch, so the file-existence test below
            // alone decides whether a photo is added.
            String photouri = SharedpreferencesUtil.readString(getApplicationContext(), "SP_SETTING", "photouri");
            Uri uriCamera = Uri.parse(photouri);
            String path = SelectPicUtil.getUriPath(this, uriCamera);
            File file = new File(path);
            if (file.exists()) {
                mListData.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCancelClick(View v) {
        // The popup's cancel callback is used to start the camera through SelectPicUtil.
        SelectPicUtil.getByCamera(this);
    }

    @Override
    public void onSureClick(View v, String... extra) {
        int size = mListData.size();
        // Limits the picker to the free slots: with 4 photos held, up to 5 more can be chosen.
        // Camera and preview are turned off inside the picker.
        PhotoPicker.builder()
                .setPhotoCount(9 - size)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvImageInclude and includeEditDesc through AskAnswerActivity$$ViewBinder after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * RecyclerView Item间隔
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels, from common_measure_5dp.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Each photo item gets space pixels of right margin. The position after the last photo
            // (for example position 3 with 3 photos) gets none, so there is no gap after the final
            // slot.
            if (parent.getChildPosition(view) > mListData.size() - 1) {
            } else {
                outRect.right = space;
            }
        }

    }
}
