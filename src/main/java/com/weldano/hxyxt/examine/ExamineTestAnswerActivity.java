/*
 * Runs one answering session for a test paper or a survey, driven by intent extras.
 * initIntentParam flattens the paper's categories into one numbered question list. initData then
 * shows that list in a ViewPager and, for timed tests, starts a countdown that submits on its own
 * when it runs out. mIndex is the 1-based current question, shared by the pager listener, the
 * previous and next buttons, and the answer-card result, and updateCurrentItem keeps the title and
 * buttons in step with it. Submission goes through ExamineActionImpl, then an EventBus update is
 * posted and the page is closed.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.examine.adapter.ExamineTestAnswerPagerAdapter;
import com.weldano.hxyxt.model.api.ExamineQuestionResultApiResponse;
import com.weldano.hxyxt.model.api.ExamineSaveTestApiResponse;
import com.weldano.hxyxt.model.api.ExamineSurveySaveApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineCategoryEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionResultEntity;
import com.weldano.hxyxt.model.app.examine.ExamineResultEntity;
import com.weldano.hxyxt.model.app.examine.ExamineStartTestEntity;
import com.weldano.hxyxt.model.app.examine.ExamineSurveyEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.ColorArgbConstants;
import com.weldano.hxyxt.utils.eventbus.ExamineUpdateData;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.AnticlockwiseChronometer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 测试答题页面<br/>
 *               1. 测试卷<br/>
 *               2.调查问卷<br/>
 */
public class ExamineTestAnswerActivity extends BaseActivityWithTop {

    public static final String TAG = "ExamineTestAnswerActivity";
    /**
     * Used both as the request code for the answer card and as the result code expected back from
     * it in onActivityResult.
     */
    public static final int RESULT_STATE_CODE = 2001;
    private AppPopupWindow mSubmitPopup1, mSubmitPopup2;// 弹层
    @Bind(R.id.chronometer_examine_time)
    AnticlockwiseChronometer mChronometerExamineTime;// 计时器显示

    private ExamineStartTestEntity mStartTestEntity;// 开始答题的问卷信息
    private ExamineSurveyEntity mStartSurveyEntity;// 开始问卷的信息
    private ExamineQuestionResultApiResponse mTestCountQuestion;// 用于封装题卡的信息
    private ExamineTestAnswerApiResponse mTestAnswerEntity;// 所有的试卷数据
    private ArrayList<ExamineQuestionEntity> mExamineQuestionList;

    @Bind(R.id.vp_content_test)
    ViewPager mVpContentTest;// 题目分页
    @Bind(R.id.btn_examine_last)
    TextView mBtnExamineLast;
    @Bind(R.id.btn_examine_current_item)
    TextView mBtnExamineCurrentItem;
    @Bind(R.id.btn_examine_next)
    TextView mBtnExamineNext;

    private ExamineTestAnswerPagerAdapter mAdapter;// 适配器
    /**
     * 1-based, while the pager and mExamineQuestionList are 0-based, so every lookup subtracts 1.
     */
    private int mIndex = 1;// 开始显示的题目数量 默认从1开始的
    private int mTestTotalCount = 0;// 试卷的总题目数量
    private ForegroundColorSpan mCurrentColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
    private ForegroundColorSpan mTotalColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999);
    private ForegroundColorSpan mNotlColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D);
    private boolean isTest, isSurvey, isTrain, isHistory;// isTest:考试 isSurvey:调查问卷 isTrain:培训 isHistory:历史成绩
    /**
     * Taken from the "position" extra with -1 as the default. It is only passed back in the survey
     * update event.
     */
    private int position = -1;// 点击的item位置

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_test_answer;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        initIntentParam();
        if (mTestAnswerEntity != null) {
            // 提交
            setTopRight1Visible(true);
            // The visibility set just before is overridden by the next call, so the submit button
            // ends up shown only when isTest is true.
            setTopRight1Text(R.string.ask_quesiton_submit);
            setTopRight1Visible(isTest);// 仅考试显示提交
            // 计时器动画
            if (isAnticlockwise()) {// 倒计时器
                mChronometerExamineTime.setVisibility(View.VISIBLE);
                // For example, an answer time of 45 gives 2700 seconds passed to initTime.
                long testTime = mStartTestEntity.getAnswerTime() * 60;// 转化为秒
                mChronometerExamineTime.initTime(testTime);
                mChronometerExamineTime.setTimerColor(R.color.color_E73119, 300L);// 最后5分钟变色
                mChronometerExamineTime.setOnTimeCompleteListener(new AnticlockwiseChronometer.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        MyLog.i(TAG, "倒计时已完成");
                        // When time runs out, the test is submitted directly without the
                        // confirmation popup.
                        submitAnswer();
                    }
                });
            } else {
                mChronometerExamineTime.setVisibility(View.GONE);// 不显示计时器
            }

            boolean isShowAnswer = false;//是否显示答案
            //历史记录中判断是否显示答案
            if (null != mTestAnswerEntity.getTestHistoryEntity()){
                isShowAnswer = mTestAnswerEntity.getTestHistoryEntity().isDisplayAnswer();
            }
            // isShowAnswer stays false unless the paper carries a history entity that asks for
            // answers to be displayed.
            mAdapter = new ExamineTestAnswerPagerAdapter(getSupportFragmentManager(), mExamineQuestionList,isShowAnswer, isTest, isSurvey);
            mVpContentTest.setAdapter(mAdapter);
            // mIndex may come from the "testIndex" extra, so true is passed here to move the pager
            // to that question.
            updateCurrentItem(true);
            mVpContentTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int position) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    // 设置当前的页码信息
                    mIndex = position + 1;
                    updateCurrentItem(false);
                }
            });
            // 设置按钮的点击事件
            mBtnExamineLast.setOnClickListener(this);
            mBtnExamineNext.setOnClickListener(this);
            mBtnExamineCurrentItem.setOnClickListener(this);

        }

    }

    /**
     *  右上角提交事件
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // The returned count of answered questions is compared with mTestTotalCount to
                // choose which confirmation text to show.
                int examineTestNumber = mAdapter.getUserAnswerParam();
                // Both popups are created once on the first click and share one listener. On
                // confirm, a survey is sent with submitSurveyAnswer. A test is sent with
                // submitAnswer and the submit button is disabled; only the test failure callback
                // enables it again.
                if (mSubmitPopup1 == null) {// 提交未答完全的试题
                    AppPopupWindow.OnClickPopupListener onClickPopupListener = new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View v) {
                            mSubmitPopup1.dismiss();
                        }

                        @Override
                        public void onSureClick(View v, String... content) {
                            if (isSurvey) {// 提交问卷
                                submitSurveyAnswer();
                            } else {// 提交试卷
                                submitAnswer();
                                setTopRight1Enable(false);
                            }
                        }
                    };
                    mSubmitPopup1 = new AppPopupWindow();
                    mSubmitPopup1.setListener(onClickPopupListener);
                    mSubmitPopup2 = new AppPopupWindow();// 提交全部答完的试题
                    mSubmitPopup2.setListener(onClickPopupListener);
                }
                // For example, with 10 questions and 7 answered, the message is formatted with 3.
                // The character at index 3 of the formatted text is colored with mNotlColorSpan.
                if (examineTestNumber == mTestTotalCount) {
                    mSubmitPopup2.showJudgePopupContent(getWindow(), R.string.dialog_examine_submit);
                } else {
                    String noSubmit = getString(R.string.dialog_examine_no_submit, mTestTotalCount - examineTestNumber);
                    SpannableString sp = new SpannableString(noSubmit);
                    sp.setSpan(mNotlColorSpan, 3, 4, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                    mSubmitPopup2.showJudgePopupContent(getWindow(),sp);
                }
            }
        };
    }

    /**
     * 提交调查问卷
     */
    private void submitSurveyAnswer() {
        // Sends the survey answers; on code 0 it posts an update event with the list position and
        // "C", shows a toast and closes. A failure leaves the page open and shows its message.
        Map<String, String> submitParams = mTestAnswerEntity.getSubmitParams();
        if (mTestAnswerEntity != null && mStartSurveyEntity != null) {// 提交不为空
            ExamineActionImpl examineAction = new ExamineActionImpl(getApplicationContext());
            examineAction.saveSurveySubmit(
                    mStartSurveyEntity.getTestId(),mStartSurveyEntity.getQnId(),
                    mTestAnswerEntity.getStartTimestamp(),submitParams,
                    new IApiCallbackListener<ExamineSurveySaveApiResponse>() {
                        @Override
                        public void onSuccess(ExamineSurveySaveApiResponse apiResponse) {
                            if (apiResponse.getCode() == 0) {
                                // 更新历史测量的准备数据或考试结果数据
                                EventBus.getDefault().post(new ExamineUpdateData(position, apiResponse.getActTestHistoryId(),"C"));
                                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            ToastUtil.showToast(getApplicationContext(), errorMessage);
                        }
                    });
        }
    }

    /**
     * 提交试卷的答案
     */
    private void submitAnswer() {
        // The return value is discarded here; the call is made before getSubmitParams is read.
        mAdapter.getUserAnswerParam();
        // Both callbacks dismiss this dialog.
        showProgressDialog(R.string.alert_submit_answer);// 提醒信息
        Map<String, String> submitParams = mTestAnswerEntity.getSubmitParams();
        if (mTestAnswerEntity != null && mStartTestEntity != null) {// 提交不为空
            ExamineActionImpl examineAction = new ExamineActionImpl(getApplicationContext());
            // Every identifier sent comes from mStartTestEntity, including its start timestamp.
            // The survey path uses the timestamp from mTestAnswerEntity instead.
            examineAction.saveSubmit(
                    mStartTestEntity.getExamActivityId(), mStartTestEntity.getModuleId(), mStartTestEntity.getActTestAttId(),
                    mStartTestEntity.getActTestHistoryId(),mStartTestEntity.getStartTimestamp(), submitParams,
                    new IApiCallbackListener<ExamineSaveTestApiResponse>() {
                        @Override
                        public void onSuccess(ExamineSaveTestApiResponse response) {
                            dismissDialog();
                            // When the code is not 0 or there is no result entity, the dialog
                            // closes but the page stays open and the submit button stays disabled.
                            if (response.getCode() == 0) {
                                ExamineResultEntity examResultEntity = response.getExamResultEntity();
                                if (examResultEntity != null) {
                                    // Training sessions only post the history id and exam status.
                                    // Other sessions open the history page with the module,
                                    // attachment and activity name, then post an empty update.
                                    // Both paths finish this page.
                                    if (isTrain) {// 培训模块
                                        // 更新历史测量的准备数据或考试结果数据
                                        EventBus.getDefault().post(new ExamineUpdateData(examResultEntity.getActTestHistoryId(),examResultEntity.getExamStatus()));

                                    } else {
                                        // 更新历史测量的准备数据或考试结果数据
                                        Intent mIntentHistory = new Intent(getApplicationContext(), ExamineTestHistoryActivity.class);
                                        mIntentHistory.putExtra("moduleId", examResultEntity.getModuleId());
                                        mIntentHistory.putExtra("actTestAttId", examResultEntity.getActTestAttId());
                                        mIntentHistory.putExtra("examActivityName", examResultEntity.getExamActivityName());
                                        startActivity(mIntentHistory);
                                        EventBus.getDefault().post(new ExamineUpdateData());
                                    }
                                    ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
                                    finish();
                                }
                            }
                        }
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            // Closes the progress dialog and re-enables submit so the user can try again.
                            dismissDialog();
                            setTopRight1Enable(true);
                        }
                    });
        }
    }

    /**
     * isSwitch true also moves the pager; pass false when the pager already shows mIndex. Does
     * nothing when there are no questions or mIndex is past the end.
     */
    private void updateCurrentItem(boolean isSwitch) {
        // For example, with 5 questions and mIndex 6, or with 0 questions, nothing is updated.
        if (mTestTotalCount > 0 && mTestTotalCount >= mIndex) {
            // Converts the 1-based mIndex to the 0-based list position.
            setTopTitle(mIndex - 1);
            if (isSwitch) {
                mVpContentTest.setCurrentItem(mIndex - 1);
            }
            // 按钮状态 是否可点击
            setBottomBtnStatus();
        }
    }

    /**
     * 设置顶部的数据
     *
     * @param position 当前的题目
     */
    private void setTopTitle(int position) {
        if (position > 0 || position <= mTestTotalCount) {
            // Titles come from the category each question was tagged with during flattening; a
            // null title is shown as an empty string.
            String categoryType = mExamineQuestionList.get(position).getCategoryTitle();
            if (categoryType == null) {
                categoryType = "";
            }
            setTopBarTitle(categoryType);
        }
    }

    /**
     * 获取数据
     */
    private void initIntentParam() {
        Intent intent = getIntent();
        // When an extra is absent, the page is treated as a test: isTest defaults to true and the
        // other flags to false.
        isTest = intent.getBooleanExtra("isTest", true);
        isSurvey = intent.getBooleanExtra("isSurvey", false);
        isTrain = intent.getBooleanExtra("isTrain", false);
        position = intent.getIntExtra("position", -1);
        isHistory = intent.getBooleanExtra("isHistory", false);
        Serializable serializable = intent.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        // The content extra holds either a test start entity or a survey entity, so at most one of
        // the two fields is set. That field decides which submit path can send anything.
        if (serializable != null && serializable instanceof ExamineStartTestEntity) {
            mStartTestEntity = (ExamineStartTestEntity) serializable;
        } else if (serializable != null && serializable instanceof ExamineSurveyEntity) {
            mStartSurveyEntity = (ExamineSurveyEntity) serializable;
        }

        serializable = intent.getSerializableExtra("testAnswer");
        if (serializable != null && serializable instanceof ExamineTestAnswerApiResponse) {
            mTestAnswerEntity = (ExamineTestAnswerApiResponse) serializable;
            // Numbers run from 0 across all categories. For example, categories holding 3 and 2
            // questions give numbers 0 to 4, each question tagged with its category's title. Null
            // categories and null question lists are skipped.
            int number = 0;
            mExamineQuestionList = new ArrayList<>();
            List<ExamineCategoryEntity> categoryList = mTestAnswerEntity.getCategoryList();
            if (categoryList != null) {
                for (ExamineCategoryEntity category : categoryList) {
                    if (category != null && category.getQuestionList() != null) {
                        String categoryTitle = category.getCategoryTitle();
                        for (ExamineQuestionEntity question : category.getQuestionList()) {
                            question.setNumberTest(number);// 题目序号
                            question.setCategoryTitle(categoryTitle);// 每个试题所属的分类
                            mExamineQuestionList.add(question);
                            number++;
                        }
                    }
                }
            }
            // The count is only set when the "testAnswer" extra is present; otherwise it stays 0
            // and initData builds nothing.
            mTestTotalCount = mExamineQuestionList.size();
            MyLog.i("试卷一共有" + mTestTotalCount + "题");
        }
        // Read last, as a 1-based question number with 1 as the default.
        mIndex = intent.getIntExtra("testIndex", 1);
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_examine_last:// 上一题
                // mIndex is kept within 1 and mTestTotalCount: "previous" does nothing on the
                // first question and "next" does nothing on the last.
                if (mIndex - 1 >= 1) {
                    mIndex--;
                    updateCurrentItem(true);
                }
                break;
            case R.id.btn_examine_current_item:// 题卡
                jumpTestSearch();
                break;
            case R.id.btn_examine_next:// 下一题
                if (mIndex + 1 <= mTestTotalCount) {
                    mIndex++;
                    updateCurrentItem(true);
                }
                break;
        }
    }

    /**
     * 跳转答题卡
     */
    private void jumpTestSearch() {
        // The result holder is created on the first open. For tests, the list is rebuilt on every
        // open so that it reflects the latest answers. For other modes, it is built once and then
        // reused.
        if (mTestCountQuestion == null) {
            mTestCountQuestion = new ExamineQuestionResultApiResponse();
            if (!isTest) {// 展示题卡
                mTestCountQuestion.setQuestionResultList(getQuestionResultList());
            }
        }
        if (isTest) {// 如果用户可以答题
            mAdapter.getUserAnswerParam();// 重新获取用户的答题数据
            mTestCountQuestion.setQuestionResultList(getQuestionResultList());
        }
        Intent intent = new Intent(getApplicationContext(), ExamineTestSearchActivity.class);
        intent.putExtra("ExamineQuestionResultApiResponse", mTestCountQuestion);
        startActivityForResult(intent, RESULT_STATE_CODE);
    }

    /**
     * 获取试题的答题数据
     *
     * @return ExamineQuestionResultEntity
     */
    private ArrayList<ExamineQuestionResultEntity> getQuestionResultList() {
        ArrayList<ExamineQuestionResultEntity> list = new ArrayList<>();
        for (ExamineQuestionEntity questionEntity : mExamineQuestionList) {
            ExamineQuestionResultEntity resultEntity = new ExamineQuestionResultEntity();
            // isCorrect is set to 1 only for questions reported as correct and is left unset
            // otherwise. Only the question id is copied besides it.
            if (questionEntity.isQuestionCorrect()) {
                resultEntity.setIsCorrect(1);
            }
            resultEntity.setQuestionId(questionEntity.getQuestionId());
            list.add(resultEntity);
        }
        return list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The countdown is resumed only in timed test mode; onDestroy pauses it under the same
        // condition.
        if (isAnticlockwise()) {
            mChronometerExamineTime.onResume();
        }
    }

    /**
     * 是否逆时针方向 计时器
     *
     * @return true 逆时 false 顺时
     */
    private boolean isAnticlockwise() {
        if (isTest && mStartTestEntity != null && mStartTestEntity.getAnswerTime() > 0L) {
            return true;
        }
        return false;
    }

    /**
     * 设置按钮状态
     */
    private void setBottomBtnStatus() {
        // The selected state marks the buttons at either end: on the first question "previous" is
        // selected, and on the last question "next" is selected.
        mBtnExamineLast.setSelected(mIndex == 1);
        mBtnExamineNext.setSelected(mIndex == mTestTotalCount);
        // 设置中间的按钮 字体样式
        String current = Integer.toString(mIndex);
        String total = getString(R.string.examine_btn_current_item, current, Integer.toString(mTestTotalCount));
        SpannableString sp = new SpannableString(total);
        // The first current.length() characters of the formatted text get the current color and
        // the rest gets the total color. For example, mIndex 12 of 30 colors two characters green.
        sp.setSpan(mCurrentColorSpan, 0, current.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(mTotalColorSpan, current.length(), total.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        mBtnExamineCurrentItem.setText(sp);
    }


    /**
     * 题卡页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer card reports the chosen question as a 1-based "testIndex". When the page
        // changes, setCurrentItem also triggers onPageSelected, which refreshes the title and
        // buttons.
        if (resultCode == RESULT_STATE_CODE && data != null) {
            int number = data.getIntExtra("testIndex", 1);
            if (number >= 1 && mIndex <= mTestTotalCount) {
                mVpContentTest.setCurrentItem(number - 1);
                mIndex = number;
            }
        }
    }

    /**
     * 记录物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key code and action, then leaves handling to the default behaviour.
        MyLog.e("keyCode = " + keyCode + "  event" + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (isAnticlockwise()) {
            mChronometerExamineTime.onPause();
        }
        super.onDestroy();
    }
}
