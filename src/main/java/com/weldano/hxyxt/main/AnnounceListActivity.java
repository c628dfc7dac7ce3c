/*
 * Hosts an announcement list screen: it sets the top-bar title and adds
 * AnnounceListFragment.newInstance(0) into fragmentContent, and the fragment does the loading
 * itself.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.main.fragment.AnnounceListFragment;

/**
 * 公告列表页：放一个 AnnounceListFragment（公告类型 announce_type_info_impl 的第一个）
 */
public class AnnounceListActivity extends BaseActivityWithTop {

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotionlist;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        setTopBarBackText("");
        setTopBarTitle(R.string.main_home_announce);
        // The fragment is added in initData, after the layout exists, so fragmentContent is
        // available as its container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContent, AnnounceListFragment.newInstance(0)).commit();
    }

    @Override
    public void onWidgetClick(View v) {
    }
}
