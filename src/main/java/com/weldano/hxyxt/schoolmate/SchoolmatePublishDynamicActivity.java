/*
 * Lets the user write a dynamic and attach up to 9 images, then uploads it. Images come from the
 * photo picker, which adds to the list, from the preview screen, which replaces the list, or from
 * the camera, whose file path is read back from shared preferences. mListData is shared with the
 * adapter and the preview, and the slot just after the last image acts as the add button. A
 * successful upload sends the text, image paths and new share id back to the caller with
 * SchoolmateListActivity.RESULT_STATE_CODE, then closes the screen.
 */
package com.weldano.hxyxt.schoolmate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.OnRecyclerItemClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.ShareApiResponse;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.schoolmate.adapter.PublishDynamicAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.SelectPicUtil;
import com.weldano.hxyxt.utils.util.FileUtils;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolmatePublishDynamicActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener{
    /**
     * 发布动态
     */
    @Bind(R.id.et_publish_dynamic)
    EditText mEtPublishContent;
    @Bind(R.id.rv_image_include)
    RecyclerView mRecyclerView;
    private PublishDynamicAdapter mAdapter;
    /**
     * Its size drives the add-slot position, the 9-image limit and the spacing rule.
     */
    private ArrayList<String> mListData;    //展示图的集合
    private LinearLayoutManager mLlManager;
    private AppPopupWindow mPopupWindow;

    /**
     * 设置布局页面
     */
    @Override
    protected int getLayoutId() {
        return R.layout.schoolmate_act_publish_dynamic;
    }

    /**
     * 设置标题栏布局
     */
    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        setTopBarTitle(R.string.schoolmate_dynamic_title);
        setTopRight1Visible(true);
        setTopRight1Text(R.string.schoolmate_publish);

        mLlManager = new LinearLayoutManager(this);
        // The image strip scrolls horizontally.
        mLlManager.setOrientation(OrientationHelper.HORIZONTAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(mLlManager);

        // Caps the text at the input_length_200 resource, with hint_dynamic_beyond as the
        // over-limit hint.
        StringTextWatcher watcher = new StringTextWatcher(mEtPublishContent, getResources().getInteger(R.integer.input_length_200));
        watcher.setHint(getString(R.string.hint_dynamic_beyond));
        mEtPublishContent.addTextChangedListener(watcher);
    }

    /**
     * 右键点击：发布动态
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                final String content = mEtPublishContent.getText().toString().trim();

                // Text is required. Images alone are not enough, and an empty text shows a toast
                // without sending anything.
                if (StrUtil.isEmpty(content)) {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.hint_include_null));
                    return;
                }

                showProgressDialog(R.string.alert_load_upLoading);
                new AppActionImpl(getApplicationContext()).saveShare(content, "D",
                        getMapFile(mListData), 0, new IApiCallbackListener<ShareApiResponse>() {
                            @Override
                            public void onSuccess(ShareApiResponse o) {
                                // A non-zero code only closes the dialog, leaving the user on this
                                // screen with the draft.
                                if(o.getCode() == 0){
                                    Intent intent = new Intent();
                                    intent.putExtra(AppConstants.ACTIVITY_CONTENT,content);
                                    // Put as an ArrayList so the list screen can read it back with
                                    // getStringArrayListExtra.
                                    intent.putExtra(AppConstants.ACTIVITY_FILE_NAME,mListData);
                                    intent.putExtra(AppConstants.ACTIVITY_ID,o.getShareId());
                                    // A custom result code, not RESULT_OK, is how the list screen
                                    // recognises a new post.
                                    setResult(SchoolmateListActivity.RESULT_STATE_CODE,intent);
                                    finish();
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMessage) {
                                dismissDialog();
                            }
                        });
            }
        };
    }

    /**
     * Skips empty names and paths that FileUtils does not find. Paths are the keys, so a duplicate
     * path ends up as one entry. For example, ["a.jpg", "", "a.jpg"] gives a single entry if a.jpg
     * exists.
     */
    private Map<String,File> getMapFile(List<String> fileList){
        Map<String,File> fileMap = new HashMap<>();
        for(String fileName : fileList){
            if(!StrUtil.isEmpty(fileName)){
                File file = FileUtils.getFileExists(fileName);
                if(file != null){
                    fileMap.put(fileName,file);
                }
            }
        }
        return fileMap;
    }

    /**
     * 初始化图片列表
     */
    @Override
    public void initData() {
        mListData = new ArrayList<>();
        mAdapter = new PublishDynamicAdapter(mListData,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(this, new OnRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With 3 images, position 3 is the add slot and opens the popup, while position 1
                // opens the preview at image 1. Once 9 images are present, the add-slot test fails
                // and taps go to the preview branch.
                if(position == mListData.size()&& mListData.size()<9){
                    if (mPopupWindow == null) {
                        // Created on first use, with its listener set once.
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(SchoolmatePublishDynamicActivity.this);
                    }
                    mPopupWindow.showSelectPopup(SchoolmatePublishDynamicActivity.this);
                }else{
                    PhotoPreview.builder()
                            .setPhotos(mListData)
                            .setCurrentItem(position)
                            .start(SchoolmatePublishDynamicActivity.this, PhotoPreview.REQUEST_CODE);
                }
            }
        }));
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onWidgetClick(View view) {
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
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {

            // A preview result replaces the list with the photos it returns, while a picker result
            // adds to it.
            if(requestCode == PhotoPreview.REQUEST_CODE){
                mListData.clear();
            }
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            // A result with no data or no photo list leaves the images unchanged.
            if(photos != null){
                mListData.addAll(photos);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == AppPopupWindow.REQUEST_CAMERA) {
            String photouri = SharedpreferencesUtil.readString(getApplicationContext(), "SP_SETTING", "photouri");
            Uri imageUri = Uri.parse(photouri);
            String filePath = SelectPicUtil.getUriPath(this, imageUri);
            File file = new File(filePath);
            if (file.exists()) {
                mListData.add(filePath);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 拍照
     */
    @Override
    public void onCancelClick(View view) {
        // In this popup the cancel callback is the camera choice.
        SelectPicUtil.getByCamera(this);
    }

    /**
     * 从相册中选择图片
     */
    @Override
    public void onSureClick(View view, String... params) {
        // Asks the picker only for the free slots, for example 5 when 4 images are already chosen.
        int count = mListData.size();
        PhotoPicker.builder().setPhotoCount(9 - count).setShowCamera(false).setPreviewEnabled(false).start(this);
    }


    /**
     * 增加图片的边距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Right-hand gap in pixels, taken from common_measure_5dp.
         */
        private int space;
        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            // 除最后的添加按钮外，每张图片右侧留出间距
            if (parent.getChildPosition(view) <= mListData.size() - 1) {
                // With 3 images, positions 0 to 2 get the gap and the add slot at position 3 gets
                // none.
                outRect.right = space;
            }
        }
    }
}
