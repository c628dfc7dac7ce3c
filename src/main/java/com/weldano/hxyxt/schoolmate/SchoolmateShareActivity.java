/*
 * Lists one schoolmate's shares page by page, using the page counter kept on the
 * ISchoolmateActionImpl instance. Refresh sets the counter to 1 and load-more increments it before
 * requestData. requestData records the page it asked for, so a page-1 response clears the list
 * before appending. Tapping a row opens SchoolmateDetailActivity with that entity.
 */
package com.weldano.hxyxt.schoolmate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.model.api.SchoolmateShareApiResponse;
import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;
import com.weldano.hxyxt.schoolmate.adapter.SchoolmateListAdapter;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 一位校友的分享（ACTIVITY_ID 校友的用户id，ACTIVITY_TITLE 标题）：分页列表，点一条看动态详情。
 */
public class SchoolmateShareActivity extends BaseActivityWithTopList {

    private ISchoolmateActionImpl mIActionImpl;
    private final List<SchoolmateDynamicEntity> mShareList = new ArrayList<>();
    private SchoolmateListAdapter mAdapter;
    /**
     * Taken from ACTIVITY_ID; 0 when the extra is missing.
     */
    private int mFriendId;
    /** 请求时的页码 */
    private int mPage;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initData() {
        setTopBarTitle(getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE));
        mFriendId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mIActionImpl = new ISchoolmateActionImpl(getApplicationContext());
        mAdapter = new SchoolmateListAdapter(this, mShareList, mIActionImpl);
        setAdapter(mAdapter);
        showLoading();
        requestData();
    }

    private void requestData() {
        // Kept so the callback knows whether it answers page 1, even if the counter changes before
        // the response arrives.
        mPage = mIActionImpl.page;
        mIActionImpl.getShareList(mFriendId, new IApiCallbackListener<SchoolmateShareApiResponse>() {
            @Override
            public void onSuccess(SchoolmateShareApiResponse o) {
                List<SchoolmateDynamicEntity> list = o.getShareList();
                if (o.getCode() == 0) {
                    // Page 1 replaces the list and later pages append, e.g. page 2's items go
                    // below page 1's.
                    if (mPage == 1) {
                        mShareList.clear();
                    }
                    if (list != null) {
                        mShareList.addAll(list);
                    }
                    // An empty list after a successful response shows the no-data state.
                    if (mShareList.isEmpty()) {
                        showNoData();
                    } else {
                        notifyDataSetChanged();
                    }
                }
                // Load-more stays on only while the last response returned items; an empty or
                // missing list turns it off.
                loadMoreFinish(list != null && !list.isEmpty());
                refreshComplete();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failure only stops the refresh indicators; the list is unchanged.
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the response replaces the list.
        mIActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Next page; its response is appended.
        mIActionImpl.page++;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SchoolmateDetailActivity.class);
        // The entity goes as a serializable extra for the detail screen.
        intent.putExtra(AppConstants.ACTIVITY_CONTENT, mShareList.get(position));
        startActivity(intent);
    }
}
