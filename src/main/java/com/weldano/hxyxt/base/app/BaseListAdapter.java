/*
 * Base adapter for a list backed by a java List. getView inflates a row from getLayout only when
 * no recycled view is passed, and stores the subclass's ViewHolder in the row's tag. On every call
 * it hands the item, holder and position to initializeViews. A null list counts as empty.
 */
package com.weldano.hxyxt.base.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：getLayout 的行布局，getViewHolder 建的 ViewHolder 存在行的 tag 里，
 * initializeViews 填数据。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Held by reference; callers that change it must call notifyDataSetChanged.
     */
    protected List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.mList = list;
    }

    protected abstract int getLayout();

    protected abstract ViewHolder getViewHolder(View convertView);

    protected abstract void initializeViews(T object, ViewHolder holder, int position);

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayout(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored when they were first inflated, so every row of
            // this adapter must come from getLayout.
            holder = (ViewHolder) convertView.getTag();
        }
        initializeViews(getItem(position), holder, position);
        return convertView;
    }

    public static class ViewHolder {
    }
}
