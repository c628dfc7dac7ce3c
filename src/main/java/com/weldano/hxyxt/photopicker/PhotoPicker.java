/*
 * Reads image file paths from the media store, newest first, and shows them in a grid whose cells
 * are a third of the screen wide. The user toggles selection up to a maximum passed in the start
 * intent, and selected images are darkened by a color filter. The right top-bar button shows
 * "selected/max" and returns the selected paths as the activity result. Storage read permission is
 * checked first; if it has to be requested, photos load only after the grant comes back.
 */
package com.weldano.hxyxt.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.schoolmate.adapter.OriginalImageAdapter;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选图页面：列出媒体库（MediaStore.Images）里的图片，点选至多 photoCount 张，“完成”把所选路径
 * 以 KEY_SELECTED_PHOTOS 交回调用页的 onActivityResult（请求码 REQUEST_CODE）。
 */
public class PhotoPicker extends BaseActivityWithTop implements AdapterView.OnItemClickListener {

    /**
     * Request code used by Builder.start; callers match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    /**
     * Paths of all listed images, in grid order, filled by loadPhotos.
     */
    private final ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Selected paths in click order; this list is what the result returns.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private GridView mGridView;
    private int mMaxCount;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults to 9 when setPhotoCount is not called; initData also falls back to 9 if the
         * extra is missing.
         */
        private int photoCount = 9;

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** 选图页没有拍照格，调用处都传 false */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        /** 选图页点图即选中，不预览，调用处都传 false */
        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity) {
            // Only the maximum count is put in the intent; the camera and preview settings are not
            // passed on.
            activity.startActivityForResult(new Intent(activity, PhotoPicker.class).putExtra(EXTRA_MAX_COUNT, photoCount), REQUEST_CODE);
        }
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo_act_picker;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Returns the current selection, possibly empty, with RESULT_OK.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, mSelected));
                finish();
            }
        };
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.photo_picker_title);
        mGridView = (GridView) findViewById(R.id.photo_gv);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        // Shows "0/max" before any photo has loaded.
        updateDone();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            // The answer arrives in onRequestPermissionsResult, which loads photos if the first
            // permission was granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial leaves the grid without an adapter, so nothing is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }

    /** 媒体库的图片，新的在前 */
    private void loadPhotos() {
        // Only the DATA column (the file path) is requested, so cursor column 0 is the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPhotos.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Square cells a third of the screen width, e.g. a 1080 px wide screen gives 360 x 360
        // cells.
        int wh = getResources().getDisplayMetrics().widthPixels / 3;
        mGridView.setAdapter(new OriginalImageAdapter(this, mPhotos, wh) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) super.getView(position, convertView, parent);
                // Selected cells get a half-transparent black overlay; 0 clears the filter on
                // recycled views.
                view.setColorFilter(mSelected.contains(getItem(position)) ? 0x88000000 : 0);
                return view;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPhotos.get(position);
        // Clicking a selected image deselects it; otherwise it is added only while below the
        // maximum, e.g. with a maximum of 9 the tenth pick shows a toast instead.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mMaxCount) {
            mSelected.add(path);
        } else {
            ToastUtil.showToast(this, getString(R.string.photo_picker_max, mMaxCount));
        }
        ((OriginalImageAdapter) mGridView.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mTopViewHolder.getTopbarTvRight1().setText(getString(R.string.photo_picker_done, mSelected.size(), mMaxCount));
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
