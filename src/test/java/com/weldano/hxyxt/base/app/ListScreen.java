package com.weldano.hxyxt.base.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Test screen: the smallest BaseActivityWithTopList, paging as the first commit's list screens do
 * (no first-commit list screen compiles yet: their actions and models come with later issues).
 */
public class ListScreen extends BaseActivityWithTopList {
    final List<String> rows = new ArrayList<>();
    int page;
    int right1Clicks;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                right1Clicks++;
            }
        };
    }

    @Override
    public void initData() {
        setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        showLoading();
        page = 1;
    }

    /** A page arrived: page one replaces the rows, an empty first page shows the empty view. */
    void answer(String... list) {
        if (page == 1) rows.clear();
        for (String s : list) rows.add(s);
        if (rows.isEmpty()) showNoData();
        else notifyDataSetChanged();
        refreshComplete();
    }

    @Override
    public void onRefresh() {
        page = 1;
    }

    @Override
    public void onLoadMore() {
        page++;
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
