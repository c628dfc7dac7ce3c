/*
 * Shows the missed questions in a pager, one page per question, and lets the user answer the
 * current page, submit it for grading and open its explanation. initData wires the buttons and the
 * page listener, then loadDataFromHost fetches the categories, flattens their questions into one
 * numbered list and builds the pager adapter. mIndex is the 1-based current position shared by the
 * page listener, the previous and next buttons and the answer and explanation calls, which all
 * work on page mIndex - 1. Grading replies move question ids between mRightList and mWrongList,
 * which drive the right/wrong counter and decide whether the explanation button works.
 */
package com.weldano.hxyxt.examine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.examine.adapter.ExamineTestAnswerPagerAdapter;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionListApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionParseApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionSaveApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineCategoryEntity;
import com.weldano.hxyxt.model.app.examine.ExamineChopOptionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionResultEntity;
import com.weldano.hxyxt.utils.ColorArgbConstants;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本Activity
 */
public class ExamineErrorQuestioinActivity extends BaseActivityWithTop {
    public static final String TAG = ExamineErrorQuestioinActivity.class.getSimpleName();
    /**
     * onActivityResult accepts only this result code as a request to jump to a question; the
     * intent carries the 1-based index under testIndex.
     */
    public static final int RESULT_STATE_CODE = 2001;
    @Bind(R.id.vp_content_test)
    ViewPager mVpContentTest;
    @Bind(R.id.btn_examine_last)
    TextView mBtnExamineLast;
    @Bind(R.id.btn_examine_current_item)
    TextView mBtnExamineCurrentItem;
    @Bind(R.id.btn_examine_next)
    TextView mBtnExamineNext;
    @Bind(R.id.textview_examine_total)
    TextView mTextViewTotal;
    private ExamineTestAnswerPagerAdapter mAdapter;
    /**
     * Pager pages are 0-based, so code reads page mIndex - 1, and onPageSelected adds 1 back.
     */
    private int mIndex = 1;
    /**
     * Set from the flattened list size after loading. While it stays 0, updateCurrentItem skips
     * the title, page and button refresh.
     */
    private int mTestTotalCount = 0;//试题总数
    private List<ExamineCategoryEntity> mCategoryList;//试卷类别列表数据
    /**
     * Question ids, as decimal strings, that the latest grading marked right; updateStatistics
     * keeps each id in at most one of this list and mWrongList.
     */
    private ArrayList<String> mRightList = new ArrayList<String>();
    private ArrayList<String> mWrongList = new ArrayList<String>();
    /**
     * Both popups are created together on the first submit click and share one listener, whose
     * confirm action submits the current answer.
     */
    private AppPopupWindow mSubmitPopup1, mSubmitPopup2;
    private Thread mThread;
    //当前选中的颜色
    private ForegroundColorSpan mCurrentColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
    //全部选中的颜色
    private ForegroundColorSpan mTotalColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999);
    private ForegroundColorSpan mNotlColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D);
    private static final int MSG_LOAD_DATA_FINISHED = 1;
    private boolean isTest;//是否是测试题
    private ArrayList<ExamineQuestionEntity> mExamineQuestionList;//问题列表
    private int position = -1;
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity; on
     * MSG_LOAD_DATA_FINISHED it refreshes the title, counter and page for mIndex.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA_FINISHED:
                    updateCurrentItem(true);
                    break;
            }
        }
    };

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_error_question;
    }

    @Override
    public void initWidget() {
        setTopBarTitle("");
    }

    /**
     * Requests the missed-question list. On success the callback rebuilds mExamineQuestionList
     * from scratch and skips categories that are null or have no question list. On failure it only
     * shows the server message as a toast, and any earlier list stays in place.
     */
    public void loadDataFromHost() {
        ExamineActionImpl impl = new ExamineActionImpl(getApplicationContext());
        impl.getErrorQuestionList(new IApiCallbackListener<ExamineErrorQuestionListApiResponse>() {
            @Override
            public void onSuccess(ExamineErrorQuestionListApiResponse response) {
                int indexNumber = 0;
                mExamineQuestionList = new ArrayList<>();
                mCategoryList = response.getCategoryList();
                if (mCategoryList != null) {
                    for (ExamineCategoryEntity entity : mCategoryList) {
                        if (entity == null || entity.getQuestionList() == null) continue;
                        String categoryTitle = entity.getCategoryTitle();
                        for (ExamineQuestionEntity question : entity.getQuestionList()) {
                            // Numbering continues across categories instead of restarting, so
                            // categories of 3 and 2 questions give numbers 0 to 4; each question
                            // also stores its category title.
                            question.setNumberTest(indexNumber);
                            question.setCategoryTitle(categoryTitle);
                            mExamineQuestionList.add(question);
                            indexNumber++;
                        }
                    }
                }
                if (mExamineQuestionList != null) {
                    // An empty list still gets an adapter, but mTestTotalCount then becomes 0, so
                    // updateCurrentItem only refreshes the counter text.
                    mAdapter = new ExamineTestAnswerPagerAdapter(getSupportFragmentManager(), mExamineQuestionList,false, true,false);
                    mVpContentTest.setAdapter(mAdapter);
                    mTestTotalCount = mExamineQuestionList.size();
                    // mIndex is 1 on first load, so the pager opens on the first question.
                    updateCurrentItem(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtil.showToast(getApplicationContext(), errorMessage);
            }
        });


    }

    @Override
    public void initData() {
        // Top-right slot 1 submits the current answer and slot 2 toggles the explanation; their
        // actions come from getTopRight1Listener and getTopRight2Listener.
        setTopRight1Visible(true);
        setTopRight1Text(R.string.ask_quesiton_submit);
        setTopRight2Visible(true);
        setTopRight2Text("解析");
        mBtnExamineLast.setOnClickListener(this);
        mBtnExamineNext.setOnClickListener(this);
        mBtnExamineCurrentItem.setOnClickListener(this);
        // Swipes update mIndex from the page position. Passing false skips a second setCurrentItem
        // for the page the pager already shows.
        mVpContentTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position + 1;
                updateCurrentItem(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listeners are attached before the asynchronous load starts, so page changes after
        // loading are tracked.
        loadDataFromHost();
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // The current page must hold a non-empty answer before it can be submitted;
                // checkAnswer also returns false before the list has loaded.
                if (!checkAnswer()) {
                    ToastUtil.showToast(getBaseContext(), R.string.hint_examine_answer);
                    return;
                }
                if (mSubmitPopup1 == null) {
                    AppPopupWindow.OnClickPopupListener onClickPopupListener = new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View v) {
                            mSubmitPopup1.dismiss();
                        }

                        @Override
                        public void onSureClick(View v, String... params) {
                            submitAnswer();
                        }
                    };
                    mSubmitPopup1 = new AppPopupWindow();
                    mSubmitPopup1.setListener(onClickPopupListener);
                    mSubmitPopup2 = new AppPopupWindow();
                    mSubmitPopup2.setListener(onClickPopupListener);

                }
                // Only the confirm button of this popup calls submitAnswer.
                mSubmitPopup2.showJudgePopupContent(getWindow(), R.string.dialog_examine_submit);
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Ignores clicks before loading finishes or when mIndex is past the end of the
                // list.
                if (mExamineQuestionList == null || mIndex - 1 >= mExamineQuestionList.size())
                    return;
                ExamineQuestionEntity entity = mExamineQuestionList.get(mIndex - 1);
                String questid = Integer.toString(entity.getQuestionId());
                // The explanation can be toggled only for a question graded during this session,
                // that is, one whose id is in mRightList or mWrongList.
                if (mRightList.indexOf(questid) != -1 || mWrongList.indexOf(questid) != -1) {
                    ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) mAdapter.getItem(mIndex - 1);
                    // Flips whether the fragment shows its answer. When it becomes visible,
                    // showParse requests the explanation text again, so each reveal sends a new
                    // request.
                    fragment.resetShowAnswer(!fragment.isShowAnswer);
                    if (fragment.isShowAnswer) {
                        showParse();
                    }
                } else {
                    ToastUtil.showToast(getBaseContext(), R.string.hint_examine_answer);
                    return;
                }
            }
        };
    }

    /**
     * 更新界面解析部分
     */
    private void showParse() {
        // Forces the answer area visible, then fetches the explanation for the current question id
        // and writes it, trimmed, into that fragment. The fragment is captured before the request,
        // so a late reply still fills the page the request came from. Failures are ignored.
        if (mExamineQuestionList == null || mIndex - 1 >= mExamineQuestionList.size())
            return;
        final ExamineQuestionEntity entity = mExamineQuestionList.get(mIndex - 1);
        final ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) mAdapter.getItem(mIndex - 1);
        fragment.resetShowAnswer(true);
        ExamineActionImpl impl = new ExamineActionImpl(getApplicationContext());
        impl.errorQuestionParse(Integer.toString(entity.getQuestionId()), new IApiCallbackListener<ExamineErrorQuestionParseApiResponse>() {
            @Override
            public void onSuccess(ExamineErrorQuestionParseApiResponse response) {
                fragment.setParseValue(response.getParsing().trim());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Grades the answer locally with getAnswer and sends the result as JSON text. A fill-in answer
     * is already a JSON array, so it goes unquoted, as in {"id":12,"answer":[...]}. Other types
     * send a quoted "true" or "false", as in {"id":12,"answer":"true"}.
     */
    private void submitAnswer() {
        final ExamineQuestionEntity entity = mExamineQuestionList.get(mIndex - 1);
        String answer = getAnswer(entity);
        Map<String,String> paramMap=new HashMap<String,String>();
        paramMap.put("id",Integer.toString(entity.getQuestionId()));
        paramMap.put("answer",answer);
        String data=String.format("{\"id\":%s,\"answer\":\"%s\"}",Integer.toString(entity.getQuestionId()),answer);
        if(entity.getQuestionType().equals("F")) {
             data=String.format("{\"id\":%s,\"answer\":%s}",Integer.toString(entity.getQuestionId()),answer);
        }
        ExamineActionImpl impl = new ExamineActionImpl(getApplicationContext());
        impl.saveErrorQuestionAnswer(data, new IApiCallbackListener<ExamineErrorQuestionSaveApiResponse>() {
            @Override
            public void onSuccess(ExamineErrorQuestionSaveApiResponse response) {
                // The server's result string decides the outcome. Any value other than true or
                // false leaves the entity, the lists and the fragment unchanged, but the counter
                // is still refreshed and the toast still shows.
                String result = response.getResult();
                // The fragment is looked up with mIndex as it stands when the reply arrives, while
                // entity is the question that was submitted.
                ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) mAdapter.getItem(mIndex - 1);
                if (result != null && result.equals("true")) {
                    entity.setQuestionCorrect(true);
                    fragment.setResult(true);
                    // The statistics are keyed by the question id returned in the response, not by
                    // the id of the local entity.
                    updateStatistics(response.getQuestionId(), true);
                } else if (result != null && result.equals("false")) {
                    entity.setQuestionCorrect(false);
                    updateStatistics(response.getQuestionId(), false);
                    fragment.setResult(false);
                    //显示解析
                    showParse();
                }
                updateTotalView();
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_submit);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtil.showToast(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * 对提交答案的对错统一管理
     *
     * @param questionId 当前题目id
     * @param isRight    标记是否提交正确
     */
    private void updateStatistics(int questionId, boolean isRight) {
        // Removing the id from both lists first makes a resubmitted question move instead of being
        // counted twice; id 7 graded wrong and then right leaves right=[7] and wrong=[].
        mWrongList.remove(Integer.toString(questionId));
        mRightList.remove(Integer.toString(questionId));
        if (isRight) {
            mRightList.add(Integer.toString(questionId));
        } else {
            mWrongList.add(Integer.toString(questionId));
        }
    }

    /**
     * 更新答对、答错题数
     */
    private void updateTotalView() {
        // totalString puts drawable resource ids into img tags, and the image getter turns each id
        // back into a drawable sized to the text.
        mTextViewTotal.setText(Html.fromHtml(totalString(), getImageGetterInstance(), null));
    }

    private String totalString() {
        String dadui = Integer.toString(mRightList.size());
        String dachu = Integer.toString(mWrongList.size());
        // Each img src is the decimal id of a drawable resource, which getDrawable parses back
        // with Integer.parseInt.
        return "其中<img src='" + R.drawable.examine_dadui + "'/>答对" + dadui + "题，<img src='" + R.drawable.examine_dachu + "'/>答错" + dachu + "题";
    }

    public Html.ImageGetter getImageGetterInstance() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Images are scaled to 1.1 times the 12sp text size in pixels, with the aspect
                // ratio kept; a 40x20 drawable with fontH 36 becomes 72x36.
                int fontH = (int) (getResources().getDimension(R.dimen.text_size_12sp) * 1.1);
                int id = Integer.parseInt(source);
                Drawable d = getResources().getDrawable(id);
                int height = fontH;
                int width = (int) ((
                        (float) d.getIntrinsicWidth()
                                / (float) d.getIntrinsicHeight())
                        * fontH);
                // When the scaled width truncates to 0, the intrinsic width is used instead.
                if (width == 0) {
                    width = d.getIntrinsicWidth();
                }
                d.setBounds(0, 0, width, height);
                return d;
            }
        };
    }

    /**
     * 更新title，更新当前页
     */
    private void updateCurrentItem(boolean isSwitch) {
        // The title, page and bottom buttons are refreshed only when data exists and mIndex does
        // not exceed the total; the counter text is refreshed in every case.
        if (mTestTotalCount > 0 && mTestTotalCount >= mIndex) {
            setTopTitle(mIndex - 1);
            if (isSwitch) {
                // isSwitch is false when called from onPageSelected, because the pager is already
                // on that page.
                mVpContentTest.setCurrentItem(mIndex - 1);
            }
            setBottomBtnStatus();
        }
        //更新对错
        updateTotalView();
    }

    private void setTopTitle(int index) {
        if (index <= 0 && index > mTestTotalCount) return;
        // Maps the question's type letter to the title shown in the top bar; an unrecognised
        // letter leaves the title empty.
        String categoryType = mExamineQuestionList.get(index).getQuestionType();
        String questionTitle = "";
        switch (categoryType) {
            case "S":
                questionTitle = "单项选择题";
                break;
            case "M":
                questionTitle = "多项选择题";
                break;
            case "N":
                questionTitle = "不定项选择题";
                break;
            case "Q":
                questionTitle = "问答题";
                break;
            case "F":
                questionTitle = "填空题";
                break;
            case "J":
                questionTitle = "判断题";
                break;
        }
        setTopBarTitle(questionTitle);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_examine_last: {
                //上一题
                if (mIndex - 1 >= 1) {
                    // Previous and next keep mIndex within 1..mTestTotalCount, so a click at
                    // either end does nothing. updateCurrentItem(true) then moves the pager, whose
                    // onPageSelected sets mIndex to the same value.
                    mIndex--;
                    updateCurrentItem(true);
                }
            }
            break;
            case R.id.btn_examine_next: {
                //下一题
                if (mIndex + 1 <= mTestTotalCount) {
                    mIndex++;
                    updateCurrentItem(true);
                }
            }
            break;
        }
    }

    /**
     * Builds one result per question in list order. It sets isCorrect to 1 only for questions
     * graded correct, and every other question keeps the entity's default.
     */
    private ArrayList<ExamineQuestionResultEntity> getQuestionResultList() {
        ArrayList<ExamineQuestionResultEntity> questionResultList = new ArrayList<>();
        for (ExamineQuestionEntity e : mExamineQuestionList) {
            ExamineQuestionResultEntity entity = new ExamineQuestionResultEntity();
            if (e.isQuestionCorrect()) {
                entity.setIsCorrect(1);
            }
            entity.setQuestionId(e.getQuestionId());
            questionResultList.add(entity);
        }

        return questionResultList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置底部按钮状态
     */
    private void setBottomBtnStatus() {
        // The previous button is marked selected on the first question and the next button on the
        // last; with a single question both are selected.
        mBtnExamineLast.setSelected(mIndex == 1);
        mBtnExamineNext.setSelected(mIndex == mTestTotalCount);
        //更改中间数据
        String testCurrent = Integer.toString(mIndex);
        String testCount = getString(R.string.examine_btn_current_item, testCurrent, Integer.toString(mTestTotalCount));
        SpannableString sp = new SpannableString(testCount);
        // The first testCurrent.length() characters get the current-item colour and the rest get
        // the total colour; for mIndex 12 that means characters 0 and 1.
        sp.setSpan(mCurrentColorSpan, 0, testCurrent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(mTotalColorSpan, testCurrent.length(), testCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mBtnExamineCurrentItem.setText(sp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only results that carry RESULT_STATE_CODE and an intent. A missing testIndex extra
        // defaults to 1, and the pager moves to that 1-based question.
        if (resultCode == RESULT_STATE_CODE && data != null) {
            int index = data.getIntExtra("testIndex", 1);
            if (index < 1 || mIndex > mTestTotalCount) {
                return;
            }
            mVpContentTest.setCurrentItem(index - 1);
            mIndex = index;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyLog.e("keyCode = " + keyCode + "  event" + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For fill-in questions, at least one saved entry must be a non-blank string; for other types,
     * the saved answer list must be non-empty. Returns false before loading finishes or when
     * mIndex is past the end of the list.
     */
    protected boolean checkAnswer() {
        if (mExamineQuestionList == null || mIndex > mExamineQuestionList.size())
            return false;
        ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) mAdapter.getItem(mIndex - 1);
        ArrayList<Object> answerArray = fragment.getSaveUserAnswer();
        String answer = "";
        final ExamineQuestionEntity entity = mExamineQuestionList.get(mIndex - 1);
        if (entity.getQuestionType().equals("F")) {
            for (Object text : answerArray) {
                if (text instanceof String) {
                    String inputValue = (String) text;
                    if (inputValue.trim().length() != 0) {
                        answer += inputValue;
                    }
                }
            }
            if (answer.length() == 0) {
                return false;
            }

        } else if (answerArray.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Produces the value that submitAnswer sends. For choice-like types it maps each selected chop
     * id to its option label, joins the labels with ~ in saved order and compares the result with
     * the stored answer; selecting A then C gives A~C. For fill-in questions it builds a JSON
     * array of the non-blank entries, each with its 1-based slot number.
     */
    protected String getAnswer(ExamineQuestionEntity entity) {
        final ExamineTestAnswerFragment fragment = (ExamineTestAnswerFragment) mAdapter.getItem(mIndex - 1);
        ArrayList<Object> answerArray = fragment.getSaveUserAnswer();
        // A type letter outside the switch leaves the answer as "false".
        String answer = "false";
        switch (entity.getQuestionType()) {

            case "S":   //单选
            case "M":   //多选
            case "N":   //不定项
            case "Q":   //问答
            case "J":   //判断
                String correctAnswer = entity.getQuestionAnswer();
                ArrayList<ExamineChopOptionEntity> options = entity.getChopOptionList();
                String userAnswer = "";
                for (Object chopId : answerArray) {
                    for (ExamineChopOptionEntity option : options) {
                        // Each saved entry is compared with every option's id, so an entry that
                        // matches no option adds nothing to userAnswer.
                        if (option.getChopId() == (int) chopId) {
                            if (userAnswer.length() > 0) {
                                userAnswer += "~";
                            }
                            userAnswer += option.getChopLabel();
                        }
                    }

                }
                // The comparison is exact string equality, so label order and case must match the
                // stored answer for the result to be "true".
                if (userAnswer.equals(correctAnswer)) {
                    answer = "true";
                }
                break;
            case "F":
                String fillvalue = "";
                int index = 0;

                for (Object text : answerArray) {
                    // index counts every entry, blank or not, so slot numbers keep their
                    // positions; entries x, blank, y give indexNumber "1" and "3", stored as
                    // strings.
                    index++;
                    if (text instanceof String) {
                        String inputValue = (String) text;
                        if (inputValue.trim().length() != 0) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("indexNumber", Integer.toString(index));
                            map.put("answer", inputValue);
                            if (fillvalue.length() > 0) {
                                fillvalue += ",";
                            }
                            Gson gson = new Gson();
                            fillvalue += gson.toJson(map);
                        }
                    }
                }
                // With no non-blank entries this gives [], but checkAnswer blocks submission in
                // that case.
                answer = "[" + fillvalue + "]";
                break;
        }
        Log.i("ErrorQuestion", "answer:" + answer);
        return answer;
    }
}
