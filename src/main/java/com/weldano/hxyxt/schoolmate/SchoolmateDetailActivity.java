/*
 * Shows one schoolmate dynamic passed in the intent at once, then fetches its detail by share id
 * and replaces the single list entry with the server's version. Load-more is turned off at start,
 * and onLoadMore only ends the spinner because the detail is one item. Pull-to-refresh fetches the
 * detail again.
 */
package com.weldano.hxyxt.schoolmate;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.model.api.SchoolmateDetailApiResponse;
import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.hxyxt.schoolmate.adapter.SchoolmateListAdapter;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情（ACTIVITY_CONTENT 为列表里点的动态）：先显示带来的动态，再按 shareId 取详情（全部评论）。
 */
public class SchoolmateDetailActivity extends BaseActivityWithTopList {

    private ISchoolmateActionImpl mIActionImpl;
    private final List<SchoolmateDynamicEntity> mDynamicList = new ArrayList<>();
    private SchoolmateListAdapter mAdapter;
    private int mShareId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTopBarTitle(R.string.schoolmate_detail_title);
    }

    @Override
    public void initData() {
        // The entity extra is required; its share id drives every later request.
        SchoolmateDynamicEntity dynamic = (SchoolmateDynamicEntity) getIntent().getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        mShareId = dynamic.getShareId();
        // The passed entity is shown at once while the detail loads.
        mDynamicList.add(dynamic);
        mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
        mAdapter = new SchoolmateListAdapter(this, mDynamicList, mIActionImpl);
        setAdapter(mAdapter);
        // false turns load-more off, since the detail is a single item.
        loadMoreFinish(false);
        requestData();
    }

    private void requestData() {
        mIActionImpl.getDynamicDetail(mShareId, new IApiCallbackListener<SchoolmateDetailApiResponse>() {
            @Override
            public void onSuccess(SchoolmateDetailApiResponse o) {
                // Replaces the entry only on code 0 with a non-null entity; otherwise the current
                // entry stays.
                if (o.getCode() == 0 && o.getDynamicEntity() != null) {
                    mDynamicList.clear();
                    mDynamicList.add(o.getDynamicEntity());
                    notifyDataSetChanged();
                }
                // Called on success and on failure alike, so the refresh indicator stops either
                // way.
                refreshComplete();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /** 详情只有一页 */
    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
