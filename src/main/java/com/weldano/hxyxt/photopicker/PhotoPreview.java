/*
 * Pages through image paths in a ViewPager starting at a given index, with the title showing
 * "position/total". The optional right button deletes the current page from a private copy of the
 * list, and deleting the last one closes the screen. Every close goes through finish, which
 * returns the remaining paths under PhotoPicker's result key, so the caller can replace its
 * selection with what is left.
 */
package com.weldano.hxyxt.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;

import java.util.ArrayList;

/**
 * 图片预览：左右翻看 photos，从 currentItem 开始；可删除时顶部有“删除”。关闭时把剩下的图片以
 * PhotoPicker.KEY_SELECTED_PHOTOS 交回调用页。
 */
public class PhotoPreview extends BaseActivityWithTop {

    /**
     * Default request code used by start(Activity).
     */
    public static final int REQUEST_CODE = 666;
    private static final String EXTRA_PHOTOS = "PHOTOS";
    private static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    private static final String EXTRA_SHOW_DELETE = "SHOW_DELETE";

    private ArrayList<String> mPhotos;
    private ViewPager mViewPager;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Extras are collected in one Intent, whose target class is set only in start.
         */
        private final Intent intent = new Intent();

        public Builder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public Builder setShowDeleteButton(boolean showDelete) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            // The Builder reuses the same Intent, so starting twice sends the same extras.
            activity.startActivityForResult(intent.setClass(activity, PhotoPreview.class), requestCode);
        }
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo_act_preview;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                mPhotos.remove(mViewPager.getCurrentItem());
                // Removing the last photo closes the screen, which returns an empty list.
                if (mPhotos.isEmpty()) {
                    finish();
                } else {
                    // With getItemPosition returning POSITION_NONE, this rebuilds every page, so
                    // the removed image disappears and the pager shows a neighbouring one.
                    mViewPager.getAdapter().notifyDataSetChanged();
                    updateTitle();
                }
            }
        };
    }

    @Override
    public void initWidget() {
        mViewPager = (ViewPager) findViewById(R.id.photo_vp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
    }

    @Override
    public void initData() {
        // Copies the list so deletions do not change the caller's list.
        mPhotos = new ArrayList<>(getIntent().getStringArrayListExtra(EXTRA_PHOTOS));
        // The delete button shows unless the caller passes false.
        setTopRight1Visible(getIntent().getBooleanExtra(EXTRA_SHOW_DELETE, true));
        setTopRight1Text(R.string.photo_preview_delete);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView; destroyItem removes it from the container again.
                ImageView imageView = new ImageView(container.getContext());
                ImageLoad.getInstance().displayImage(container.getContext(), imageView, mPhotos.get(position), R.drawable.photo_default, R.drawable.photo_default);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes every page be recreated after notifyDataSetChanged.
                return POSITION_NONE;
            }
        });
        // Set before updateTitle so the first title matches the start page, e.g. currentItem 2 of
        // 5 photos shows "3/5".
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        updateTitle();
    }

    private void updateTitle() {
        // Turns the zero-based page index into a one-based count.
        setTopBarTitle((mViewPager.getCurrentItem() + 1) + "/" + mPhotos.size());
    }

    @Override
    public void finish() {
        // The result is set in finish, so the back key returns the list just as the delete flow
        // does.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, mPhotos));
        super.finish();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
