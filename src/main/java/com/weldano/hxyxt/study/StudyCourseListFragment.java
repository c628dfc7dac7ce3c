/*
 * Loads courses one page at a time for a list type given at creation and shows them through
 * StudyCourseListAdapter. initData reads the arguments, builds the adapter over the fragment's own
 * list and sends the first request, and requestData picks the service call from the list type. The
 * page number lives on the StudyActionImpl: onRefresh resets it to 1, onLoadMore raises it before
 * asking again, and the shared callback clears the list only for page 1. A fragment marked by
 * setSearch also takes new search text from MainSearchMsgEvent.
 */
package com.weldano.hxyxt.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.adapter.StudyCourseListAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表：按类型（已读、必修、推荐）或按搜索内容列出课程，点击进入课程详情
 */
public class StudyCourseListFragment extends BaseFragmentWithList {

    private String mListType;
    private String mSearchContent;
    // 搜索全部项目的课程，否则只搜当前项目
    private boolean isSearchAll;
    // 搜索页：之后的搜索内容由 MainSearchMsgEvent 送来
    private boolean isSearch;
    private List<CourseEntity> mCourseEntityList;
    private StudyCourseListAdapter mAdapter;
    private StudyActionImpl mIStudyAction;

    /**
     * Stores the list type, search text and search scope in the arguments that initData reads
     * back.
     */
    public static StudyCourseListFragment newInstance(String listType, String searchContent, boolean isSearchAll) {
        StudyCourseListFragment fragment = new StudyCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.INTENT_STUDY_COURSETYPE, listType);
        bundle.putString(AppConstants.INTENT_STUDY_SEARCHCONTENT, searchContent);
        bundle.putBoolean(AppConstants.INTENT_STUDY_SEARCHALL, isSearchAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    public StudyCourseListFragment setSearch(boolean isSearch) {
        this.isSearch = isSearch;
        return this;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The loading view stays until the first response reaches showContent or showNoData.
        showLoading();
    }

    @Override
    public void initData() {
        mListType = getArguments().getString(AppConstants.INTENT_STUDY_COURSETYPE);
        mSearchContent = getArguments().getString(AppConstants.INTENT_STUDY_SEARCHCONTENT);
        isSearchAll = getArguments().getBoolean(AppConstants.INTENT_STUDY_SEARCHALL);

        mCourseEntityList = new ArrayList<>();
        // A null catalog list makes the adapter show courses only.
        mAdapter = new StudyCourseListAdapter(getContext(), mCourseEntityList, null);
        setAdapter(mAdapter);

        mIStudyAction = new StudyActionImpl(getContext());
        requestData();
    }

    private void requestData() {
        // Read for every list type, so the selected project must be set before this fragment
        // loads, even when searching all.
        int projectId = AppConstants.selectProjectEntity.getId();
        if (AppConstants.INTENT_STUDY_READ.equals(mListType)) {
            mIStudyAction.getCourseListForRead(projectId, mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_REQUIRED.equals(mListType)) {
            mIStudyAction.getCourseListForRequired(projectId, mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_RECOMMED.equals(mListType)) {
            mIStudyAction.getCourseListForRecommed(projectId, mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_SEARCH.equals(mListType)) {
            // Searching all passes project id 0 instead of the selected project. A list type that
            // matches no branch sends no request.
            mIStudyAction.getCourseListForSearch(isSearchAll ? 0 : projectId, mSearchContent, mActionCallbackListener);
        }
    }

    private IActionCallbackListener<StudyCourseListApiResponse> mActionCallbackListener
            = new IActionCallbackListener<StudyCourseListApiResponse>() {
        @Override
        public void onSuccess(StudyCourseListApiResponse response, Object... objects) {
            // 第一页替换列表，之后的页追加
            if (mIStudyAction.page == 1) {
                mCourseEntityList.clear();
            }
            if (response.getCourseList() != null) {
                mCourseEntityList.addAll(response.getCourseList());
            }
            if (mCourseEntityList.size() > 0) {
                showContent();
            } else {
                showNoData();
            }
            mAdapter.notifyDataSetChanged();
            refreshComplete();
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            // Only the refresh indicator is ended; the list and the page number stay as they were.
            refreshComplete();
        }
    };

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        mIStudyAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the callback sees a page above 1 and appends.
        mIStudyAction.page++;
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        if (isSearch) {
            mSearchContent = event.getSearchContent();
            // A new search starts again from page 1, so the old results are replaced.
            onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the course list are ignored.
        if (position < mCourseEntityList.size()) {
            Intent intent = new Intent(getContext(), StudyInfoActivity.class);
            // The whole course entity goes to the detail screen under the key "Course".
            intent.putExtra("Course", mCourseEntityList.get(position));
            startActivity(intent);
        }
    }
}
