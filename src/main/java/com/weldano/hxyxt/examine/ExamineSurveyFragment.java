/*
 * Lists surveys fetched through ExamineActionImpl and, on a row tap, fetches that survey's answers
 * and opens ExamineTestAnswerActivity with them. The page counter lives only in the action
 * object's page field: onRefresh resets it to 1 and onLoadMore advances it. Page 1 replaces the
 * list and later pages append. The tapped row's position is passed to the answer screen. An
 * ExamineUpdateData event handled on the main thread then updates the row at the event's position
 * with a new status and history id. The fragment stays registered on the event bus from initData
 * until onDestroyView.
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
import com.weldano.hxyxt.examine.adapter.ExamineSurveyAdapter;
import com.weldano.hxyxt.model.api.ExamineSurveyListApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineSurveyEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.ExamineUpdateData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问卷调查
 */
public class ExamineSurveyFragment extends BaseFragmentWithList {

    private List<ExamineSurveyEntity> mSurveyList;
    private ExamineSurveyAdapter mAdapter;

    /**
     * Holds the page counter for list requests, so it must exist before onRefresh or onLoadMore
     * run; initData creates it.
     */
    private ExamineActionImpl mActionImpl;

    public static ExamineSurveyFragment newInstance(String isExercise) {
        ExamineSurveyFragment fragment = new ExamineSurveyFragment();
        Bundle arguments = new Bundle();
        arguments.putString(AppConstants.INTENT_STUDY_COURSETYPE, isExercise);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData() {
        // Registration comes before the first request; an update arriving before the list fills is
        // dropped by the handler's bounds check.
        registerEventBus();
        showLoading();
        mActionImpl = new ExamineActionImpl(getContext());
        mSurveyList = new ArrayList<>();
        mAdapter = new ExamineSurveyAdapter(getActivity(), mSurveyList);
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getExamineSurveyList(new IApiCallbackListener<ExamineSurveyListApiResponse>() {
            @Override
            public void onSuccess(ExamineSurveyListApiResponse response) {
                dismissDialog();
                if (response.getCode() == 0) {
                    // Reads the page that onRefresh or onLoadMore set on the action object before
                    // this request went out.
                    if (mActionImpl.page == 1) {
                        mSurveyList.clear();
                    }
                    List<ExamineSurveyEntity> list = response.getQuestionNaireList();
                    if (list != null && list.size() > 0) {
                        mSurveyList.addAll(list);
                    }
                    if(mSurveyList.size() > 0){
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs after the adapter update, and also when the code is non-zero.
                refreshComplete();
            }

            @Override
            public void onFailure(String code, String errorMessage) {
                dismissDialog();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (mActionImpl.page > 1) mActionImpl.page--;
                refreshComplete();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear the list before adding.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; the failure callback steps it back.
        mActionImpl.page ++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Positions at or past the list size are ignored.
        if(position < mSurveyList.size()){
            final ExamineSurveyEntity entity = mSurveyList.get(position);
            requestAnswerData(entity,position);
        }
    }


    /**
     * 问卷调查获取答案
     * */
    private void requestAnswerData(final ExamineSurveyEntity entity, final int position) {
           showProgressDialog(R.string.alert_load_ing);
           // Both ids go to the answer request; the history id also decides below whether the
           // answer screen opens in test mode.
           mActionImpl.getSurveyAnswerList(entity.getTestId(), entity.getActTestHistoryId(), new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
                @Override
                public void onSuccess(ExamineTestAnswerApiResponse response)
                {
                    dismissDialog();
                    if (response.getCode() == 0) {
                        Intent intent = new Intent(getContext(), ExamineTestAnswerActivity.class);
                        // isTest is true exactly when the history id is 0; id 0 gives true, id 12
                        // gives false.
                        intent.putExtra("isTest",entity.getActTestHistoryId() == 0);
                        intent.putExtra("isSurvey",true);
                        intent.putExtra("testAnswer", response);
                        // The update handler below uses an event's position to find the row to
                        // change.
                        intent.putExtra("position", position);
                        intent.putExtra(AppConstants.ACTIVITY_CONTENT, entity);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(String code, String errorMessage)
                {
                    // A failed answer request only closes the dialog; no screen opens, as with a
                    // non-zero code above.
                    dismissDialog();
                }
            });
    }

    /**
     * 更新状态 ActTestHistoryId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventUpdate(ExamineUpdateData event) {
        final int position = event.getPosition();
        final int historyId = event.getActTestHistoryId();
        // Applies the event only to an existing row and only when the history id is not -1; with
        // two rows, position 2 is skipped, as is any event carrying -1.
        if(position >= 0 && position < mSurveyList.size() && historyId != -1){
            mSurveyList.get(position).setQnStatus(event.getStatus());
            mSurveyList.get(position).setActTestHistoryId(historyId);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, matching the registration in initData.
        unregisterEventBus();
    }


}
