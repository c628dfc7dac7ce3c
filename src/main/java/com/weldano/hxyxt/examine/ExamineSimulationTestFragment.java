/*
 * Shows a paged list of tests fetched through ExamineActionImpl. The argument set in newInstance
 * decides which of two list calls is made. requestData copies the page counter into the action
 * object, and the shared callback either replaces the list on page 1 or appends on later pages,
 * then refreshes the adapter. onRefresh resets the page to 1, onLoadMore advances it, and a failed
 * load steps it back. Tapping a row opens the test detail screen with that row's module id.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.examine.adapter.ExamineTestAdapter;
import com.weldano.hxyxt.model.api.ExamineTestListApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineTestEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟测试
 */
public class ExamineSimulationTestFragment extends BaseFragmentWithList {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private List<ExamineTestEntity> mTestEntityList;
    private ExamineTestAdapter mAdapter;

    private ExamineActionImpl mActionImpl;
    /**
     * Current page, starting at 1; page 1 means a fresh load that replaces the list.
     */
    private int page = 1;

    /**
     * Stores the flag in the arguments: "0" lists the online tests, "1" the practice tests.
     */
    public static ExamineSimulationTestFragment newInstance(String isExercise) {
        ExamineSimulationTestFragment fragment = new ExamineSimulationTestFragment();
        Bundle arguments = new Bundle();
        arguments.putString(AppConstants.INTENT_STUDY_COURSETYPE, isExercise);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData() {
        showLoading();
        mActionImpl = new ExamineActionImpl(getContext());
        mTestEntityList = new ArrayList<>();
        mAdapter = new ExamineTestAdapter(getContext(), mTestEntityList);
        setAdapter(mAdapter);
        requestData();
        registerEventBus();
    }

    private void requestData() {
        // Covers requestData running before initData has created the action object.
        if (null == mActionImpl) {
            mActionImpl = new ExamineActionImpl(getContext());
        }
        mActionImpl.page = page;
        showProgressDialog(R.string.alert_load_ing);
        IApiCallbackListener<ExamineTestListApiResponse> listener = new IApiCallbackListener<ExamineTestListApiResponse>() {
            @Override
            public void onSuccess(ExamineTestListApiResponse response) {
                refreshComplete();
                // A non-zero code leaves the list untouched, but the refresh indicator and the
                // dialog are still closed.
                if (response.getCode() == 0) {
                    List<ExamineTestEntity> testList = response.getTestList();
                    // After a refresh the old rows are dropped before the new ones are added; on
                    // page 3, for example, rows are only appended.
                    if (page == 1) {
                        mTestEntityList.clear();
                    }
                    // A null or empty page adds nothing.
                    if (testList != null && testList.size() > 0) {
                        mTestEntityList.addAll(testList);
                    }
                    // With no rows at all, showContent is not called, so the loading state from
                    // initData stays.
                    if(mTestEntityList.size() > 0){
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String code, String errorMessage) {
                // On failure the indicators stop and the list stays as it was. A failed load-more
                // gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                refreshComplete();
                dismissDialog();
            }
        };
        // Any value other than "0" takes the second call.
        if ("0".equals(getArguments().getString(AppConstants.INTENT_STUDY_COURSETYPE))) {
            mActionImpl.getExamineTestList(0, listener);
        } else {
            mActionImpl.getExamineSimulationTestList(0, listener);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions at or past the list size.
        if (position < mTestEntityList.size()) {
            Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
            intent.putExtra("moduleId", mTestEntityList.get(position).getModuleId());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerEventBus call in initData.
        unregisterEventBus();
    }
}
