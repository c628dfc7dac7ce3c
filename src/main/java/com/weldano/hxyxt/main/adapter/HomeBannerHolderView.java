/*
 * One page of the home banner: createView makes a centre-cropped ImageView and keeps it, and
 * UpdateUI loads the given image address into that view, using the default course image as both
 * placeholder and error image. UpdateUI uses the stored view, so createView must run first on the
 * same holder.
 */
package com.weldano.hxyxt.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.utils.widget.convenientbanner.holder.Holder;

/**
 * 首页广告栏的一页：按图片地址显示海报
 */
public class HomeBannerHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoad.getInstance().displayImage(context, imageView, data,
                R.drawable.default_course_270, R.drawable.default_course_270);
    }
}
