/*
 * Wraps a list adapter so that each row becomes a SwipeMenuLayout holding the wrapped adapter's
 * row view plus a menu view. For every getView it builds a new SwipeMenu, lets the subclass fill
 * it through createMenu with the row's item, and records the row position on the menu view. When a
 * menu item is clicked, that stored position is used to look up the data item before the
 * subclass's onItemClick runs. Data and observer calls go straight to the wrapped adapter.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * 包住列表的适配器，给每行加上 createMenu 建的侧滑菜单；菜单项点击交给 onItemClick
 */
public abstract class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

    private final Context mContext;
    private final ListAdapter mAdapter;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    public abstract void createMenu(SwipeMenu menu, Object item, int position);

    public abstract void onItemClick(SwipeMenuView view, SwipeMenu menu, Object item, int index);

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // The row's item is looked up from the position set on the menu view in getView.
        onItemClick(view, menu, getItem(view.getPosition()), index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are not recycled: each may carry a different menu.
        View content = mAdapter.getView(position, null, parent);
        SwipeMenu menu = new SwipeMenu(mContext);
        // createMenu runs for every row build, so menus can differ per row and per item.
        createMenu(menu, getItem(position), position);
        SwipeMenuView menuView = new SwipeMenuView(menu, this);
        menuView.setPosition(position);
        return new SwipeMenuLayout(mContext, content, menuView);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registering on the wrapped adapter means its notifyDataSetChanged refreshes the list
        // directly.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // Reporting the ignored view type keeps the list from handing back recycled rows, matching
        // getView building each row anew.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }
}
