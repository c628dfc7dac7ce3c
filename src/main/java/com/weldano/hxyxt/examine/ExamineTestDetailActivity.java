/*
 * Shows one exam's name, dates and rules, with a single button whose action depends on enrollment:
 * unenrolled users enroll, enrolled users start the exam. Details come from the online (training)
 * or the regular endpoint, chosen by the online extra. Starting is a two-step chain, startTest
 * then requestAnswerData, with the progress dialog held across both; it ends in
 * ExamineTestAnswerActivity with the answers and the start record. Registered on EventBus, the
 * activity reloads the details on an ExamineUpdateData event.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.model.api.ExamineEnrollApiResponse;
import com.weldano.hxyxt.model.api.ExamineStartTestApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestDetailApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineDetailEntity;
import com.weldano.hxyxt.model.app.examine.ExamineStartTestEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.ExamineUpdateData;
import com.weldano.hxyxt.utils.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试详情：未报名先报名，已报名开始考试（取题后进入答题页）<br/>
 * 参数 moduleId；online 为 true 时是培训班中的考试
 */
public class ExamineTestDetailActivity extends BaseActivityWithTop {

    private TextView mTvName, mTvDate, mTvInfo, mTvStart;
    private int mModuleId;
    private boolean isOnline;
    private ExamineActionImpl mActionImpl;
    /**
     * Null until the first successful detail response; clicks on the button are ignored until
     * then.
     */
    private ExamineDetailEntity mDetailEntity;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_test_detail;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.examine_detail_title);
        mTvName = (TextView) findViewById(R.id.examine_tv_name);
        mTvDate = (TextView) findViewById(R.id.examine_tv_date);
        mTvInfo = (TextView) findViewById(R.id.examine_tv_info);
        mTvStart = (TextView) findViewById(R.id.examine_tv_start);
        // The button is made visible by updateStartButton once the details load.
        mTvStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // -1 when the extra is missing; the value is sent as-is to the endpoints.
        mModuleId = getIntent().getIntExtra("moduleId", -1);
        isOnline = getIntent().getBooleanExtra("online", false);
        mActionImpl = new ExamineActionImpl(getApplicationContext());
        // Needed so onApiMsgEventUpdate receives events.
        registerEventBus();
        requestData();
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        IApiCallbackListener<ExamineTestDetailApiResponse> listener = new IApiCallbackListener<ExamineTestDetailApiResponse>() {
            @Override
            public void onSuccess(ExamineTestDetailApiResponse response) {
                dismissDialog();
                // A non-zero code or a missing entity only closes the dialog; earlier details and
                // the button stay as they were.
                if (response.getCode() == 0 && response.getExamDetailEntity() != null) {
                    mDetailEntity = response.getExamDetailEntity();
                    mTvName.setText(mDetailEntity.getExamActivityName());
                    // The date string takes start and end date; the info string takes answer time,
                    // total score and passing score, in that order.
                    mTvDate.setText(getString(R.string.examine_detail_date, mDetailEntity.getExamStartDate(), mDetailEntity.getExamEndDate()));
                    mTvInfo.setText(getString(R.string.examine_detail_info, mDetailEntity.getAnswerTime(),
                            mDetailEntity.getScore(), mDetailEntity.getPassingScore()));
                    updateStartButton();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                dismissDialog();
            }
        };
        if (isOnline) {
            mActionImpl.getExamineTestOnlineDetail(mModuleId, true, listener);
        } else {
            mActionImpl.getExamineTestDetail(mModuleId, listener);
        }
    }

    private void updateStartButton() {
        mTvStart.setVisibility(View.VISIBLE);
        // Any isEnroll value other than 1 counts as not enrolled.
        mTvStart.setText(mDetailEntity.getIsEnroll() == 1 ? R.string.examine_start : R.string.examine_enroll);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.examine_tv_start && mDetailEntity != null) {
            if (mDetailEntity.getIsEnroll() == 1) {
                startTest();
            } else {
                enrollTest();
            }
        }
    }

    /**
     * 报名
     */
    private void enrollTest() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.enrollTest(mDetailEntity.getExamActivityId(), new IApiCallbackListener<ExamineEnrollApiResponse>() {
            @Override
            public void onSuccess(ExamineEnrollApiResponse response) {
                dismissDialog();
                if (response.getCode() == 0) {
                    // Updated locally instead of reloading, so the button switches to start at
                    // once.
                    mDetailEntity.setIsEnroll(1);
                    updateStartButton();
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_enroll);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                dismissDialog();
            }
        });
    }

    /**
     * 开始考试：取得本次考试记录后取题，进入答题页
     */
    private void startTest() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.startTest(mModuleId, isOnline, new IApiCallbackListener<ExamineStartTestApiResponse>() {
            @Override
            public void onSuccess(ExamineStartTestApiResponse response) {
                // On success the dialog stays up; requestAnswerData closes it when the second call
                // returns.
                if (response.getCode() == 0 && response.getStartTestEntity() != null) {
                    requestAnswerData(response.getStartTestEntity());
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                dismissDialog();
            }
        });
    }

    private void requestAnswerData(final ExamineStartTestEntity startTestEntity) {
        // Questions are fetched by module id and the test history id from the start response.
        mActionImpl.getAnswerList(mModuleId, startTestEntity.getActTestHistoryId(), new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
            @Override
            public void onSuccess(ExamineTestAnswerApiResponse response) {
                dismissDialog();
                if (response.getCode() == 0) {
                    Intent intent = new Intent(getApplicationContext(), ExamineTestAnswerActivity.class);
                    // isTest is always true here; isTrain follows the online extra.
                    intent.putExtra("isTest", true);
                    intent.putExtra("isTrain", isOnline);
                    // The whole response and the start entity go in as extras, so both must be
                    // Serializable or Parcelable.
                    intent.putExtra("testAnswer", response);
                    intent.putExtra(AppConstants.ACTIVITY_CONTENT, startTestEntity);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                dismissDialog();
            }
        });
    }

    /**
     * 交卷后刷新考试详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventUpdate(ExamineUpdateData event) {
        // Reloads with the same module id and online flag, which also redraws the button.
        requestData();
    }
}
