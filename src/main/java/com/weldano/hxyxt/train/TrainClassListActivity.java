package com.weldano.hxyxt.train;

import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;

/**
 * 培训班列表页（首页“培训”进入）
 */
public class TrainClassListActivity extends BaseActivityWithTop {

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_list;
    }

    @Override
    public void initWidget() {
        setTopBarBackText("");
        setTopBarTitle(R.string.train_class_list);
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.train_fl_list, TrainClassListFragment.newInstance(null)).commit();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
