/*
 * Shows the contents of one catalog as a single list, with its sub-catalog rows first and its
 * course rows after them. initData reads the catalog from the intent and only builds the adapter
 * and the StudyActionImpl when the catalog id is positive, then requests page 1. Refresh and
 * load-more set the page counter on the shared StudyActionImpl before each request, and the
 * success callback reads that same counter to decide between replacing and appending. Tapping a
 * sub-catalog opens another instance of this activity one level deeper, and tapping a course opens
 * StudyInfoActivity.
 */
package com.weldano.hxyxt.study;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.model.api.StudyCatalogListApiResponse;
import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.adapter.StudyCourseListAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课目列表
 */
public class StudyCatalogListActivity extends BaseActivityWithTopList {

    /**
     * Catalog whose contents this screen lists, read from the intent in initData.
     */
    private CatalogEntity mCatalogEntity;
    private List<CourseEntity> mCourseEntityList;
    private List<CatalogEntity> mCatalogEntityList;
    private StudyCourseListAdapter mAdapter;
    private StudyActionImpl mIStudyAction;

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
        showLoading();

        //设置标题
        String title = getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE);
        if (StrUtil.isEmpty(title)) {
            setTopBarTitle(R.string.study_open_catalog);
        } else {
            setTopBarTitle(title);
        }
    }

    @Override
    public void initData() {
        mCatalogEntity = (CatalogEntity) getIntent().getSerializableExtra(AppConstants.INTENT_STUDY_CATALOGID);
        // With no catalog or a non-positive id, no adapter, action or request is created, so the
        // loading state shown in initWidget stays on screen.
        if (mCatalogEntity != null && mCatalogEntity.getCatalogId() > 0) {
            mCatalogEntityList = new ArrayList<>();
            mCourseEntityList = new ArrayList<>();
            // Both lists are handed to the adapter and filled in place by the callback, so
            // notifyDataSetChanged is enough to redraw them.
            mAdapter = new StudyCourseListAdapter(this, mCourseEntityList, mCatalogEntityList);
            setAdapter(mAdapter);

            mIStudyAction = new StudyActionImpl(this);
            requestData();
        }
    }

    private void requestData() {
        mIStudyAction.getCourseListForCatalog(AppConstants.selectProjectEntity.getId(), mCatalogEntity.getCatalogId(), new IActionCallbackListener<StudyCatalogListApiResponse>() {
            @Override
            public void onSuccess(StudyCatalogListApiResponse o, Object... objects) {
                refreshComplete();
                // Page 1 means a first load or a refresh, so both lists are cleared and the new
                // result replaces the old one instead of being appended.
                if (mIStudyAction.page == 1) {
                    mCatalogEntityList.clear();
                    mCourseEntityList.clear();
                }

                mCatalogEntityList.addAll(o.getCatalogList());
                mCourseEntityList.addAll(o.getCourseList());
                // An empty result on every list puts the loading view back, since this screen has
                // no separate empty state.
                if (mCatalogEntityList.size() > 0 || mCourseEntityList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                // A failed load-more is asked for again on the next load-more.
                if (mIStudyAction.page > 1) {
                    mIStudyAction.page--;
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // The page is reset on the shared action object before requesting, because onSuccess reads
        // this same field to decide whether to clear.
        mIStudyAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, and onFailure lowers it again if the load
        // fails.
        mIStudyAction.page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Catalog rows take positions 0 to getCatalogSize()-1 and course rows follow them. For
        // example, with 3 catalogs, position 5 maps to course index 2.
        int newPosition = position - mAdapter.getCatalogSize();

        // 是否存在目录
        if (mAdapter.isHasCatalog() && position < mAdapter.getCatalogSize()) {
            // A nested catalog opens this same activity again, so the user can drill down through
            // any number of levels, with the catalog name as the title.
            Intent intent = new Intent(this, StudyCatalogListActivity.class);
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);
            intent.putExtra(AppConstants.INTENT_STUDY_CATALOGID, catalogEntity);
            intent.putExtra(AppConstants.ACTIVITY_TITLE, catalogEntity.getCatalogName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, StudyInfoActivity.class);
            // The course is passed under the literal key "Course".
            intent.putExtra("Course", mCourseEntityList.get(newPosition));
            startActivity(intent);
        }
    }
}
