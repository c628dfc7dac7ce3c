/*
 * Shows a grid of one attempt's questions and lets the user jump to one of them. initData picks
 * one of two modes. If the intent carries a question-result response, the grid is filled from it,
 * and a tap hands the 1-based question number back to the caller under RESULT_STATE_CODE.
 * Otherwise the screen reads the attempt and module ids, loads the results over the network, and a
 * tap opens the answer screen at that question. In this second mode the answer list is fetched on
 * the first tap and cached in mTestHasAnswer, so later taps open the answer screen without another
 * request.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.examine.adapter.ExamineTestSearchAdapter;
import com.weldano.hxyxt.model.api.ExamineQuestionResultApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionResultEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 题目列表
 */
public class ExamineTestSearchActivity extends BaseActivityWithTop {

    @Bind(R.id.gv_test_search)
    GridView mGvTestSearch;

    private List<ExamineQuestionResultEntity> mResultList;
    private ExamineTestSearchAdapter mAdapter;
    private ExamineActionImpl mActionImpl;
    /**
     * Read from the intent only in network mode, where -1 means the extra was absent.
     */
    private int mActTestHistoryId;
    private int mModuleId;
    /**
     * Non-null only in the caller-supplied mode; the tap handler uses it to choose between
     * returning a result and opening the answers.
     */
    private ExamineQuestionResultApiResponse mTestCountQuestion;
    /**
     * Cached answer response, which stays null until a request returns code 0.
     */
    private ExamineTestAnswerApiResponse mTestHasAnswer;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_search;
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.examine_search_title);
        mResultList = new ArrayList<>();
        mAdapter = new ExamineTestSearchAdapter(this, mResultList);
        mGvTestSearch.setAdapter(mAdapter);
        // 接收参数
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("ExamineQuestionResultApiResponse");
        // instanceof already rejects null, so a missing extra or one of another type selects
        // network mode.
        if (serializable != null && serializable instanceof ExamineQuestionResultApiResponse) {
            mTestCountQuestion = (ExamineQuestionResultApiResponse) serializable;
            mResultList.addAll(mTestCountQuestion.getQuestionResultList());
            mAdapter.notifyDataSetChanged();
        } else {
            mActTestHistoryId = intent.getIntExtra("actTestHistoryId", -1);
            mModuleId = intent.getIntExtra("moduleId", -1);
            // The action object is created only in network mode, and only that mode's paths call
            // requestData and requestTestHasAnswer.
            mActionImpl = new ExamineActionImpl(getApplicationContext());
            requestData();
        }
        mGvTestSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In-progress mode returns the tapped question to the caller under
                // RESULT_STATE_CODE and closes this screen.
                if (mTestCountQuestion != null) {
                    Intent data = new Intent();
                    data.putExtra("testIndex", position + 1);
                    setResult(ExamineTestAnswerActivity.RESULT_STATE_CODE, data);
                    finish();
                } else {
                    if (mTestHasAnswer == null) {
                        requestTestHasAnswer(position);
                    } else {
                        jumpTestAnswer(position);
                    }
                }
            }
        });
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // Rows are appended without clearing because this runs once, from initData; a non-zero
        // code leaves the grid empty.
        mActionImpl.getTestResultList(mActTestHistoryId,
                new IApiCallbackListener<ExamineQuestionResultApiResponse>() {
                    @Override
                    public void onSuccess(ExamineQuestionResultApiResponse apiResponse) {
                        if (apiResponse.getCode() == 0) {
                            mResultList.addAll(apiResponse.getQuestionResultList());
                            mAdapter.notifyDataSetChanged();
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        dismissDialog();
                    }
                });
    }

    private void requestTestHasAnswer(final int position) {
        // With no module id the tap does nothing.
        if (mModuleId != -1) {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.getAnswerList(mModuleId, mActTestHistoryId,
                    new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
                        @Override
                        public void onSuccess(ExamineTestAnswerApiResponse apiResponse) {
                            if (apiResponse.getCode() == 0) {
                                // The response is cached only on success, so after a failure or a
                                // non-zero code the next tap asks again.
                                mTestHasAnswer = apiResponse;
                                jumpTestAnswer(position);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            dismissDialog();
                        }
                    });
        }
    }

    private void jumpTestAnswer(int position) {
        Intent intent = new Intent(getApplicationContext(), ExamineTestAnswerActivity.class);
        intent.putExtra("isTest", false);
        intent.putExtra("testAnswer", mTestHasAnswer);
        // Grid positions start at 0 and the answer screen's index starts at 1, so the first cell
        // opens question 1.
        intent.putExtra("testIndex", position + 1);
        startActivity(intent);
    }

    @Override
    public void onWidgetClick(View v) {

    }

}
