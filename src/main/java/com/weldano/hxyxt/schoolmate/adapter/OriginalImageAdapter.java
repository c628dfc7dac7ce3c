/*
 * Adapter for an image grid. It shows each path or URL from the given list in a square ImageView
 * of wh pixels, centre-cropped and loaded through ImageLoad, with one placeholder for both loading
 * and error. The list is kept by reference, so changes the owner makes show up after
 * notifyDataSetChanged.
 */
package com.weldano.hxyxt.schoolmate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;

import java.util.ArrayList;

/**
 * 图片网格（utils/ViewUtils.showImages）：每格一张 wh × wh 像素的图，地址或本地路径
 */
public class OriginalImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mImgUrl;
    private int mWh;

    public OriginalImageAdapter(Context context, ArrayList<String> imgUrl, int wh) {
        mContext = context;
        mImgUrl = imgUrl;
        mWh = wh;
    }

    @Override
    public int getCount() {
        return mImgUrl.size();
    }

    @Override
    public String getItem(int position) {
        return mImgUrl.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views keep their size and scale type, so only new views set them.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(mWh, mWh));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for recycled views too, replacing the image they showed before.
        ImageLoad.getInstance().displayImage(mContext, imageView, getItem(position), R.drawable.photo_default, R.drawable.photo_default);
        return imageView;
    }
}
