/*
 * Hosts the training class list under a top bar whose right icon opens the shared search screen
 * set to training classes. initData places a TrainClassListFragment with no search text and
 * without setSearch, so it lists without a keyword and ignores search events.
 */
package com.weldano.hxyxt.train;

import android.content.Intent;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.main.SearchModuleActivity;
import com.weldano.hxyxt.utils.AppConstants;

/**
 * 培训班列表页（首页“培训”进入），右上角搜索培训班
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
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // The search type extra tells the shared search screen which module to search.
                startActivity(new Intent(TrainClassListActivity.this, SearchModuleActivity.class)
                        .putExtra(AppConstants.INTENT_SEARCH_TYPE, AppConstants.INTENT_SEARCH_TRAIN));
            }
        };
    }

    @Override
    public void initWidget() {
        setTopBarBackText("");
        setTopBarTitle(R.string.train_class_list);
        // The icon is drawn at a fixed size taken from dimension resources.
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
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
