/*
 * Adapter for the images chosen for a new post: one square cell per image path, plus a trailing
 * add cell while fewer than 9 are chosen. Every cell is the same kind of ImageView, sized by
 * photo_item_size, and onBindViewHolder finds the add cell by its position being equal to the list
 * size.
 */
package com.weldano.hxyxt.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;

import java.util.ArrayList;

/**
 * 已选图片一行：每张图一格，不满 9 张时最后多一格“添加”（位置等于图片数）
 */
public class PublishDynamicAdapter extends RecyclerView.Adapter<PublishDynamicAdapter.ViewHolder> {

    /**
     * Once this many images are chosen, the add cell disappears.
     */
    private static final int MAX_COUNT = 9;
    private ArrayList<String> mListData;
    private Context mContext;

    public PublishDynamicAdapter(ArrayList<String> listData, Context context) {
        mListData = listData;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.photo_item_size);
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // Only reached when getItemCount added the extra cell, that is, with fewer than 9 images.
        if (position == mListData.size()) {
            imageView.setImageResource(R.drawable.photo_add);
        } else {
            ImageLoad.getInstance().displayImage(mContext, imageView, mListData.get(position), R.drawable.photo_default, R.drawable.photo_default);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. 3 images give 4 cells with the add cell last; 9 images give 9 cells and no add
        // cell.
        return mListData.size() < MAX_COUNT ? mListData.size() + 1 : mListData.size();
    }

    /**
     * The holder is just the ImageView itself.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
