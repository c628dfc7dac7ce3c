/*
 * Keeps its own copy of the items in an ordered list that reorderItems rearranges before notifying
 * observers. Ids are simply positions, so they follow the slot, not the item.
 */
package com.weldano.hxyxt.utils.widget.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格适配器基类：持有条目（columnCount 列），子类写 getView；DynamicGridView 拖动时调整条目顺序
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final List<Object> mItems = new ArrayList<>();

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        mItems.addAll(items);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 当前顺序的条目 */
    public List<Object> getItems() {
        // Returns the adapter's own list, so callers' changes alter the grid without a
        // notification.
        return mItems;
    }

    /** 把 from 位置的条目移到 to 位置 */
    public void reorderItems(int from, int to) {
        // Example: [A, B, C, D] with from 0 and to 2 removes A to get [B, C, D], then inserts it
        // at 2, giving [B, C, A, D].
        mItems.add(to, mItems.remove(from));
        notifyDataSetChanged();
    }
}
