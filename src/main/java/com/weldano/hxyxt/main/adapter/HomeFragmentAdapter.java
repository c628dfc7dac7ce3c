/*
 * An adapter with no rows, so the list it backs shows only its header and footer views; getItem
 * returns null and getView returns the view it was given, since a count of 0 means the list asks
 * for no rows.
 */
package com.weldano.hxyxt.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 首页列表的适配器：首页的内容都在列表头里，列表本身没有行
 */
public class HomeFragmentAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
