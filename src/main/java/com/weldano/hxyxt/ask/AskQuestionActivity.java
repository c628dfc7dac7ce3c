/*
 * Builds and submits a question from one screen: title, optional gold reward, category, chosen
 * askees and up to nine photos. Tapping the top-right button sends them all through
 * IAskAction.saveQuestion. The category arrives as an AskCatalogMsgEvent from AskCatalogActivity.
 * Askees collect in the static mAlreadyMap while AskUserAdapter runs inside the who dialog. Photos
 * come back through onActivityResult from the picker, the preview or the camera. On success an
 * AskSaveMsgEvent is posted and the screen closes.
 */
package com.weldano.hxyxt.ask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.ask.adapter.AskUserAdapter;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.OnRecyclerItemClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.core.ask.IAskAction;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.hxyxt.model.api.AskWhoUserApiResponse;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.hxyxt.utils.SelectPicUtil;
import com.weldano.hxyxt.utils.eventbus.AskCatalogMsgEvent;
import com.weldano.hxyxt.utils.eventbus.AskSaveMsgEvent;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提问：标题、悬赏金币、分类（AskCatalogActivity）、向谁提问（AskUserAdapter）、图片，提交后刷新问答列表
 */
public class AskQuestionActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

    /** 选中的提问对象，用户ID为键；AskUserAdapter 选择、删除时改它 */
    public static Map<Integer, MineRelationEntity> mAlreadyMap = new LinkedHashMap<>();

    private EditText etTitle, etGold;
    private TextView tvCatalog;
    private ListView lvWho;
    /**
     * Local paths of the chosen photos, in display order; the image adapter shares this list, so
     * every change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mListData;
    private PublishDynamicAdapter mAdapter;
    /**
     * Created on the first tap on the add cell and reused after that; this activity is its
     * listener, so its two buttons land in onCancelClick and onSureClick.
     */
    private AppPopupWindow mPopupWindow;
    private IAskAction mIAskAction;
    /**
     * Chosen category id; it is 0 until an AskCatalogMsgEvent arrives, and it is sent to
     * AskCatalogActivity as the catalogId extra.
     */
    private int catalogId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_question;
    }

    /**
     * BaseActivityWithTop asks for this listener while it builds the top bar, before initWidget
     * runs, so the listener reads etTitle, etGold and mListData only when tapped, never when it is
     * created.
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                String title = etTitle.getText().toString().trim();
                // A title that is empty after trimming stops the submit with a toast; no other
                // field is required.
                if (StrUtil.isEmpty(title)) {
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                    return;
                }
                String gold = etGold.getText().toString();
                // Each photo path is its own key, so a path picked twice is uploaded once.
                HashMap<String, File> fileHashMap = new HashMap<>();
                for (String path : mListData) {
                    fileHashMap.put(path, new File(path));
                }
                showProgressDialog(R.string.alert_submit_ing);
                // An empty gold field is sent as 0, otherwise the text is parsed, e.g. "50" gives
                // 50. Askee ids are joined in selection order because the map is a LinkedHashMap,
                // e.g. users 3 then 7 give "3,7", and no selection gives an empty string.
                mIAskAction.saveQuestion(title, StrUtil.isEmpty(gold) ? 0 : Integer.parseInt(gold), catalogId,
                        TextUtils.join(",", mAlreadyMap.keySet()), fileHashMap, new IActionCallbackListener<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse response, Object... objs) {
                                // The progress dialog is closed before finishing, and the event
                                // lets the question list reload.
                                dismissDialog();
                                EventBus.getDefault().post(new AskSaveMsgEvent());
                                finish();
                            }

                            @Override
                            public void onFailure(String errorEvent, String message) {
                                // showErrorDialog also closes the progress dialog; the screen
                                // stays open so the user can submit again.
                                showErrorDialog(R.string.ask_question_faile);
                            }
                        });
            }
        };
    }

    @Override
    public void initWidget() {
        // Registered here so that onAskCatalog receives category choices; BaseActivity.onDestroy
        // unregisters.
        registerEventBus();
        setTopBarTitle(R.string.ask_question_title);
        setTopRight1Text(R.string.ask_quesiton_submit);
        etTitle = (EditText) findViewById(R.id.ask_et_title);
        etGold = (EditText) findViewById(R.id.ask_et_gold);
        tvCatalog = (TextView) findViewById(R.id.ask_tv_catalog);
        lvWho = (ListView) findViewById(R.id.ask_lv_who);
        // Both views report to onWidgetClick through BaseActivity.onClick.
        tvCatalog.setOnClickListener(this);
        findViewById(R.id.ask_tv_who).setOnClickListener(this);

        RecyclerView rvImage = (RecyclerView) findViewById(R.id.rv_image_include);
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The listener is attached before mListData exists; it reads the list only on a tap, after
        // initWidget has finished.
        rvImage.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 最后的加号格选图（拍照或相册），其余预览，预览里可删除
                if (position == mListData.size()) {
                    if (mPopupWindow == null) {
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(AskQuestionActivity.this);
                    }
                    mPopupWindow.showSelectPopup(AskQuestionActivity.this);
                } else {
                    // The preview opens on the tapped photo with delete enabled and reports the
                    // remaining list under PhotoPreview.REQUEST_CODE.
                    PhotoPreview.builder().setShowDeleteButton(true).setPhotos(mListData)
                            .setCurrentItem(position).start(AskQuestionActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
        mListData = new ArrayList<>();
        mAdapter = new PublishDynamicAdapter(mListData, this);
        rvImage.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Clears the shared static selection so askees chosen on an earlier question screen are
        // not submitted again.
        mAlreadyMap.clear();
        mIAskAction = new AskActionImpl(this);
        // Fetches the user's gold coins only to show them in the hint; on failure the hint stays
        // as the layout set it.
        mIAskAction.preSaveQuestion(new IActionCallbackListener<AskPreSaveQuestionApiResponse>() {
            @Override
            public void onSuccess(AskPreSaveQuestionApiResponse response, Object... objs) {
                etGold.setHint(getString(R.string.ask_question_gold, response.getGoldCoins()));
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.ask_tv_catalog) {
            startActivity(new Intent(this, AskCatalogActivity.class).putExtra("catalogId", catalogId));
        } else if (view.getId() == R.id.ask_tv_who) {
            // Each tap loads the followed-users list again and opens a new dialog; a failed load
            // shows nothing.
            mIAskAction.getAskWhoList(ApiConstants.API_MINE_ATTENTION, new IActionCallbackListener<AskWhoUserApiResponse>() {
                @Override
                public void onSuccess(AskWhoUserApiResponse response, Object... objs) {
                    showWhoDialog(response);
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                }
            });
        }
    }

    /** 可提问的人，点一行选中；关掉后列出已选的人 */
    private void showWhoDialog(AskWhoUserApiResponse response) {
        ListView listView = new ListView(this);
        listView.setAdapter(new AskUserAdapter(this, response.getRelationList(), ApiConstants.API_MINE_ATTENTION));
        new AlertDialog.Builder(this).setTitle(R.string.ask_question_who).setView(listView)
                .setPositiveButton(R.string.main_sure, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // On every dismissal, by button, back or outside tap, the list below is
                        // rebuilt from a snapshot of mAlreadyMap in selection order, in the
                        // already-chosen mode.
                        lvWho.setAdapter(new AskUserAdapter(AskQuestionActivity.this,
                                new ArrayList<>(mAlreadyMap.values()), ApiConstants.API_MINE_ATTENTION_ALREADY));
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskCatalog(AskCatalogMsgEvent event) {
        // ThreadMode.MAIN delivers on the UI thread, so tvCatalog can be set directly; the id is
        // taken even when no name comes with it.
        catalogId = event.getCatalogId();
        // 没点分类直接确定时事件里没有名字，留着原来的
        if (event.getCatalogName() != null) {
            tvCatalog.setText(event.getCatalogName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results append, so photos picked over several rounds add up; the total stays
        // within nine because onSureClick caps each round.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // 预览交回剩下的全部图片
            if (requestCode == PhotoPreview.REQUEST_CODE) {
                mListData.clear();
            }
            // With no list in the result, a picker result adds nothing, and a preview result
            // leaves the list empty after the clear above.
            if (data != null && data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) != null) {
                mListData.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
            }
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == AppPopupWindow.REQUEST_CAMERA) {
            String photouri = SharedpreferencesUtil.readString(getApplicationContext(), "SP_SETTING", "photouri");
            String path = SelectPicUtil.getUriPath(this, Uri.parse(photouri));
            if (new File(path).exists()) {
                mListData.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /** 弹窗的取消按钮拍照 */
    @Override
    public void onCancelClick(View v) {
        SelectPicUtil.getByCamera(this);
    }

    /** 弹窗的确定按钮从相册选，至多补满 9 张 */
    @Override
    public void onSureClick(View v, String... extra) {
        // The cap is whatever is left of nine, e.g. 3 photos already chosen allow 6 more; the text
        // passed as extra is not used here.
        PhotoPicker.builder().setPhotoCount(9 - mListData.size()).setShowCamera(false).setPreviewEnabled(false).start(this);
    }
}
