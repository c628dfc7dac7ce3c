/*
 * Shows a user's past attempts at one test: a header with the score, a pass or fail hint, the
 * scoring policy and an animated ring, above a paged list of attempts. initData reads the module
 * and attempt ids from the intent, binds the adapter to the shared mHistoryList and loads page 1;
 * refresh and load-more move the page counter and call the same request. Each successful response
 * rebuilds the header from its result entity and adds rows. The ring animates in a loop:
 * ProgressRunnable, posted on the Handler every 20 ms, raises mCurrentProgress by 2 and posts an
 * event that onUpdateProgressEventMain draws, and that method then schedules the next step.
 * Tapping a finished, submitted attempt fetches its answers and opens the answer screen.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.examine.adapter.ExamineTestHistoryAdapter;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestHistoryApiResponse;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.examine.ExamineResultEntity;
import com.weldano.hxyxt.model.app.examine.ExamineResultHistoryEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.ColorArgbConstants;
import com.weldano.hxyxt.utils.eventbus.ExamineProgressEvent;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试历史
 */
public class ExamineTestHistoryActivity extends BaseActivityWithTopList
        implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_score_type)
    TextView tvScoreType;

    @Bind(R.id.tv_final_score)
    TextView tvFinalScore;

    @Bind(R.id.tv_hint_score)
    TextView tvHintScore;

    @Bind(R.id.pb_test_score)
    RingProgressBar pbTestScore;

    /**
     * -1 marks an id absent from the intent; when both are -1, requestData makes no network call.
     */
    private int mModuleId = -1;
    private int mActTestAttId = -1;
    /**
     * 1-based page number sent with each history request; page 1 replaces the rows and higher
     * pages append to them.
     */
    private int page = 1;

    /**
     * The adapter shares this list, so the rows update by adding to it here and then calling
     * notifyDataSetChanged.
     */
    private List<ExamineResultHistoryEntity> mHistoryList;
    private ExamineTestHistoryAdapter mAdapter;
    private ExamineActionImpl mActionImpl;
    private String mExamActivityName = "";
    /**
     * The rounded score is kept so the animation can redraw the score text in the pass colour.
     */
    private int mFinalScore;

    // 进度条代码：
    private ProgressRunnable mRunnable;
    /**
     * Ring percentages: the animation stops at mTotalProgress, turns to the pass colour at
     * mPassProgress, and mCurrentProgress holds the step reached so far, as advanced by
     * ProgressRunnable.
     */
    private int mTotalProgress;
    private int mCurrentProgress;
    private int mPassProgress;
    /**
     * Created with the activity on the main thread, so the posted ProgressRunnable runs on that
     * thread.
     */
    Handler handler = new Handler();

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_history;
    }

    @Override
    public void initData() {
        // Registered before any request so the subscriber is ready for the progress events the
        // header animation posts; onDestroy unregisters it.
        registerEventBus();
        mModuleId = getIntent().getIntExtra("moduleId", -1);
        mActTestAttId = getIntent().getIntExtra("actTestAttId", -1);
        mExamActivityName = getIntent().getStringExtra("examActivityName");
        setTopBarTitle(TextUtils.isEmpty(mExamActivityName) ?
                getResources().getString(R.string.examine_history_title) : mExamActivityName);
        mActionImpl = new ExamineActionImpl(getApplicationContext());
        mHistoryList = new ArrayList<>();
        mAdapter = new ExamineTestHistoryAdapter(getApplicationContext(), mHistoryList);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setBackgroundResource(R.color.color_FFFFFF);
        requestData();
        mLoadMoreListView.setOnItemClickListener(this);
    }

    private void requestData() {
        // With neither id there is nothing to ask for, so only the refresh state is ended.
        if (mModuleId == -1 && mActTestAttId == -1) {
            refreshComplete();
        } else {
            showProgressDialog(R.string.alert_load_ing);
            // The page travels on the shared action object, not as an argument, so it must be set
            // before each call.
            mActionImpl.page = page;
            mActionImpl.getTestHistoryList(mModuleId, mActTestAttId,
                    new IApiCallbackListener<ExamineTestHistoryApiResponse>() {
                @Override
                public void onSuccess(ExamineTestHistoryApiResponse apiResponse) {
                    refreshComplete();
                    if (apiResponse.getCode() == 0) {
                        // A first-page response replaces the rows, and every successful page
                        // rebuilds the header.
                        if (page == 1) {
                            mHistoryList.clear();
                        }
                        initHeader(apiResponse.getExamResultEntity());
                        List<ExamineResultHistoryEntity> historyList = apiResponse.getHistoryList();
                        // A null or empty page adds nothing and leaves the content view and the
                        // adapter as they were.
                        if (historyList != null && historyList.size() > 0) {
                            mHistoryList.addAll(historyList);
                            showContent();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // A non-zero code reaches this line with nothing changed, so only the dialog
                    // closes.
                    dismissDialog();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    dismissDialog();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (page > 1) page--;
                    refreshComplete();
                }
            });
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void initHeader(ExamineResultEntity resultEntity) {
        if (resultEntity != null) {
            // Math.rint rounds halves to the even neighbour, so 84.5 shows as 84 and 85.5 as 86.
            mFinalScore = (int) Math.rint(resultEntity.getFinalScore());
            // The score is drawn in the not-passed colour first; the animation repaints it green
            // once the ring reaches the pass mark.
            setFinalScore(mFinalScore, false);
            // Pass is judged on the rounded score, e.g. 59.5 rounds to 60 and passes a mark of 60.
            if (mFinalScore >= resultEntity.getPassingScore()) {
                // 获取登录用户信息
                UserEntity mUserEntity = AppConstants.loginUserEntity;
                // Without a logged-in user the plain message is shown; otherwise the user's
                // nickname is formatted into it.
                if (mUserEntity == null) {
                    tvHintScore.setText(R.string.examine_test_pass);
                } else {
                    String text = this.getString(R.string.examine_test_pass_v2, mUserEntity.getNickName()).trim();
                    tvHintScore.setText(text);
                }
            } else {
                // 获取登录用户信息
                UserEntity mUserEntity = AppConstants.loginUserEntity;
                if (mUserEntity == null) {
                    tvHintScore.setText(R.string.examine_test_not_pass);
                } else {
                    String text = this.getString(R.string.examine_test_not_pass_v2, mUserEntity.getNickName()).trim();
                    tvHintScore.setText(text);
                }
            }
            // The ring only animates when the full score is positive, which keeps the divisions
            // below finite.
            if (resultEntity.getScore() > 0) {
                // 计算进度，进度 = 得分 / 总分
                mTotalProgress = (int) (resultEntity.getFinalScore() * 100.0 / resultEntity.getScore());
                mPassProgress = (int) (resultEntity.getPassingScore() * 100.0 / resultEntity.getScore());
                // 设置默认进度
                int mIndexProgress = 0;
                pbTestScore.setProgress(mIndexProgress);
                // A rebuilt header animates again from the start, in the not-passed colour.
                mCurrentProgress = mIndexProgress;
                pbTestScore.setCricleProgressColor(ColorArgbConstants.COLOR_EE524D);
                mRunnable = new ProgressRunnable();
                // Starts the step loop 20 ms later; each step's event reaches
                // onUpdateProgressEventMain, which schedules the next step.
                handler.postDelayed(mRunnable, 20);
            }
            // 计分方式
            int mode = -1;
            int resString = 0;
            String scorePolicy = resultEntity.getScorePolicy();
            // Unknown or missing policy codes leave mode at -1, so no text is set.
            switch (scorePolicy == null ? "" : scorePolicy) {
                case "F":
                    mode = 0;
                    break;
                case "L":
                    mode = 1;
                    break;
                case "A":
                    mode = 2;
                    break;
                case "M":
                    mode = 3;
                    break;
                default:
                    break;
            }
            switch (mode) {
                case 0:
                    resString = R.string.examine_result_mode_F;
                    break;
                case 1:
                    resString = R.string.examine_result_mode_L;
                    break;
                case 2:
                    resString = R.string.examine_result_mode_A;
                    break;
                case 3:
                    resString = R.string.examine_result_mode_M;
                    break;
                default:
                    break;
            }
            // resString stays 0 only when no policy matched, and then the score-type view keeps
            // its previous text.
            if (resString != 0) {
                tvScoreType.setText(resString);
            }
        }
    }

    /**
     * Formats the score with examine_final_score and styles its first score.length() characters at
     * 28sp in green when isPass and red otherwise, with the rest at 20sp; the spans expect the
     * text to begin with the digits, e.g. 85 styles characters 0 to 2.
     */
    private void setFinalScore(int finalScore, boolean isPass) {
        String score = Integer.toString(finalScore);
        // 设置字体
        SpannableString styledText = new SpannableString(
                this.getString(R.string.examine_final_score, finalScore));
        // If a span range falls outside the text, setSpan throws; the error is logged and the
        // score view keeps its previous text.
        try {
            styledText.setSpan(new TextAppearanceSpan(getApplicationContext(),
                            R.style.style_text_size_28sp), 0, score.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置颜色
            if (isPass) {
                styledText.setSpan(new ForegroundColorSpan(
                        ColorArgbConstants.COLOR_46BC62), 0, score.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                styledText.setSpan(new ForegroundColorSpan(
                        ColorArgbConstants.COLOR_EE524D), 0, score.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            styledText.setSpan(new TextAppearanceSpan(getApplicationContext(),
                    R.style.style_text_size_20sp), score.length(), styledText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFinalScore.setText(styledText, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            MyLog.e(e);
            e.printStackTrace();
        }
    }

    /** ************* 【自定义进度条】接收数据 进度条  start 主线程接收  ************** */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressEventMain(ExamineProgressEvent msgEvent) {
        // The stop test reads mCurrentProgress, not the event: with a total of 85 the bar draws
        // 84, the runnable makes it 86, and this branch pins the bar at 85 and cancels further
        // steps.
        if (mCurrentProgress > mTotalProgress) {
            pbTestScore.setProgress(mTotalProgress);
            handler.removeCallbacks(mRunnable);
        } else {
            pbTestScore.setProgress(msgEvent.getProgress());
            // From the step that reaches the pass percentage onward, every step repaints the ring
            // and the score green; with a pass mark of 60 this starts at 60.
            if (msgEvent.getProgress() >= mPassProgress) {
                // 修改进度条的颜色
                pbTestScore.setCricleProgressColor(ColorArgbConstants.COLOR_46BC62);
                // 修改文本的颜色
                setFinalScore(mFinalScore, true);
            }
            // Schedules the next step; the loop continues only through this line.
            handler.postDelayed(mRunnable, 20);
        }
        MyLog.a("当前进度：" + msgEvent.getProgress() + "  总进度 = " + mTotalProgress);
    }

    /** ************************* 【自定义进度条】进度条  end  ************************* */

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come before the data rows, so a tap on a header is ignored and the data
        // index is the position minus the header count.
        if (position >= mLoadMoreListView.getHeaderViewsCount()) {
            ExamineResultHistoryEntity entity = mHistoryList.get(position - mLoadMoreListView.getHeaderViewsCount());
            // 考核中状态 ASSESSING
            if ("ASSESSING".equals(entity.getHistoryStatus())) {
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_assessing);
            } else if (entity.getIsSubmit() == 0) {
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_not_submit);
            } else {
                requestTestHasAnswer(entity.getActTestHistoryId());
            }
        }
    }

    private void requestTestHasAnswer(int actTestHistoryId) {
        // Without a module id the tap does nothing and no dialog is shown.
        if (mModuleId != -1) {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.getAnswerList(mModuleId, actTestHistoryId,
                    new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
                        @Override
                        public void onSuccess(ExamineTestAnswerApiResponse apiResponse) {
                            // Only a zero code opens the answer screen; otherwise the dialog just
                            // closes.
                            if (apiResponse.getCode() == 0) {
                                jumpTestAnswer(apiResponse);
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

    private void jumpTestAnswer(ExamineTestAnswerApiResponse testAnswer) {
        Intent intent = new Intent(getApplicationContext(), ExamineTestAnswerActivity.class);
        // The extras open the answer screen as a review of a past attempt, not a live test, and
        // carry the whole answer response.
        intent.putExtra("isTest", false);
        intent.putExtra("testAnswer", testAnswer);
        intent.putExtra("isHistory", true);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes the success handler clear the rows first.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and onFailure lowers it again.
        page++;
        requestData();
    }

    /** 进度条步进任务，每次进度加 2 并发送事件 */
    class ProgressRunnable implements Runnable {
        /**
         * A single event is built with the progress at construction time and reused for every
         * step, with its value overwritten before each post.
         */
        private ExamineProgressEvent event = new ExamineProgressEvent(mCurrentProgress);

        @Override
        public void run() {
            mCurrentProgress = mCurrentProgress + 2;
            event.setProgress(mCurrentProgress);
            EventBus.getDefault().post(event);
        }
    }
}
