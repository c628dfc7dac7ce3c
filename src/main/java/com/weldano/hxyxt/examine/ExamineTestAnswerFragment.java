/*
 * Shows one exam question as a list: the question HTML sits in a header web view, an adapter
 * supplies the options, and footers add a text box for type "Q" questions and the correct answer.
 * initData reads the arguments written by newInstance, builds the adapter over an empty option
 * list and adds the header. Only when the header web view reports it has finished loading does the
 * handler attach the footers, set the adapter and copy in the options, so the list stays empty
 * until then. Later public calls toggle the answer footer, fill in the explanation and mark the
 * result.
 */
package com.weldano.hxyxt.examine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.examine.adapter.ExamineTestAnswerAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineChopOptionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.widget.MerchantWebView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 题目+答案
 */
public class ExamineTestAnswerFragment extends BaseFragment {
    @Bind(R.id.lv_content_examine)
    ListView mLvContentExamine;
    /**
     * This entity is read by every step after initData; if it was never set, the handler and
     * setResult would fail on it.
     */
    private ExamineQuestionEntity mQuestionEntity;
    TestTitleViewHolder mHeaderView;
    /**
     * The answer footer is created once by getShowTrueAnswer and then reused; it is null until the
     * answer is first shown.
     */
    View mFooterview;
    private boolean isSurvey;
    private ExamineTestAnswerAdapter mAdapter;
    /**
     * The adapter holds this same list by reference, and it stays empty until the handler copies
     * the question's options into it.
     */
    ArrayList<ExamineChopOptionEntity> mChopOptionList;
    private boolean isTest;
    public boolean isShowAnswer;

    /**
     * Stores the question and three flags in the arguments bundle under the keys that initData
     * reads back, so they are kept if the fragment is recreated.
     */
    public static ExamineTestAnswerFragment newInstance(ExamineQuestionEntity entity, boolean isShowAnswer,
                                                        boolean isTest, boolean isSurvey) {
        ExamineTestAnswerFragment examineTestAnswerFragment = new ExamineTestAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ExamineQuestionEntity", entity);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        bundle.putBoolean("isTest", isTest);
        bundle.putBoolean("isSurvey", isSurvey);

        examineTestAnswerFragment.setArguments(bundle);
        return examineTestAnswerFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.examine_frag_test_answer;
    }

    @Override
    public void initWidget() {
        // 加载的内容
        showContent();
        // 设置divider
        mLvContentExamine.setDividerHeight(0);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        Serializable entity = arguments.getSerializable("ExamineQuestionEntity");
        // The defaults of true apply only when a key is missing from the bundle; newInstance sets
        // all three keys.
        isShowAnswer = arguments.getBoolean("isShowAnswer", true);
        isTest = arguments.getBoolean("isTest", true);
        isSurvey = arguments.getBoolean("isSurvey", true);
        // If the stored entity is missing or of another type, nothing is built: mAdapter stays
        // null, no header is added and getSaveUserAnswer returns null.
        if (entity instanceof ExamineQuestionEntity) {
            mQuestionEntity = (ExamineQuestionEntity) entity;
            mChopOptionList = new ArrayList<>();
            // The adapter is created here but not attached, and the header is added before it; the
            // handler sets the adapter once the question text has loaded. Editing is enabled only
            // in test mode.
            mAdapter = new ExamineTestAnswerAdapter(getContext(),
                    mChopOptionList, mQuestionEntity, isSurvey);
            // 设置是否可以编辑
            mAdapter.setEditAnswer(isTest);

            //添加  题目
            mLvContentExamine.addHeaderView(getTestTitleView());
            //如果底部试题解析已经存在 就隐藏
            if (mFooterview != null) {
                // Runs only when the answer footer was inflated earlier; its explanation section
                // stays hidden until setParseValue supplies text.
                View parseParent = mFooterview.findViewById(R.id.tv_test_parse_parent);
                if (parseParent != null) {
                    parseParent.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Message 1 comes from the header web view's finish callback, so footers, adapter and options
     * are attached only after the question HTML is ready.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Unbind sets the list field to null, so if the view was torn down before
                    // loading finished, nothing is attached.
                    if (mLvContentExamine != null) {
                        //设置文本输入框
                        if ("Q".equals(mQuestionEntity.getQuestionType())) {
                            // Example: for type "Q" with answers shown, the text box footer is
                            // added first and the answer footer second, so the answer sits below
                            // the input.
                            mLvContentExamine.addFooterView(getWordOption());
                        }
                        //处理答案显示
                        if (isShowAnswer) {
                            getShowTrueAnswer();
                            mLvContentExamine.addFooterView(mFooterview);
                        }
                        mLvContentExamine.setAdapter(mAdapter);
                        // The options are copied into the list the adapter already holds instead
                        // of replacing it, so notifyDataSetChanged makes them appear.
                        mChopOptionList.addAll(mQuestionEntity.getChopOptionList());
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public void onWidgetClick(View v) {
    }

    /***
     * 试题title view
     */
    private View getTestTitleView() {
        final View titleView = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_header, null, false);
        final TestTitleViewHolder viewHolder = new TestTitleViewHolder(titleView);
        // When loading finishes, the handler builds the rest of the list. In answer mode the
        // status icon is also shown, with its selected state set to whether the question was
        // answered correctly.
        viewHolder.csvTestTitle.setOnFinishListener(new MerchantWebView.OnFinishListener() {
            @Override
            public void onFinish() {

                handler.sendEmptyMessage(1);

                if (isShowAnswer) {
                    viewHolder.ivTestStatus.setVisibility(View.VISIBLE);
                    // 正确还是错误
                    viewHolder.ivTestStatus.setSelected(mQuestionEntity.isQuestionCorrect());
                }
            }
        });

        // 试题的内容
        viewHolder.csvTestTitle.loadDataWithBaseURL(ApiConstants.API_URL + mQuestionEntity.getQuestionUrl(),
                mQuestionEntity.getQuestionText(), "text/html", "UTF-8", "");
        // Kept so that setResult can update this header's status icon later.
        mHeaderView = viewHolder;
        return titleView;
    }

    /***
     * 获取文本输入框
     *
     * @return 可输入的view
     */
    private View getWordOption() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.examine_exam_word, null, false);

        final WordViewHolder wordViewHolder = new WordViewHolder(headView);
        //是否可编辑
        if (isTest) {
            //回显答案
            final ArrayList<Object> userAnswer = mQuestionEntity.getUserAnswer();
            // Only the first stored answer is shown; an empty list leaves the box blank.
            if (userAnswer.size() > 0) {
                String answers = userAnswer.get(0).toString();
                wordViewHolder.etTestWord.setText(answers);
            }
            //设置监听，处理用户输入
            wordViewHolder.etTestWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces the whole answer list with the current text, so after any
                    // edit it holds exactly one entry, which may be an empty string.
                    userAnswer.clear();
                    userAnswer.add(s.toString());
                    MyLog.e("文字体的答案：" + s.toString());
                }
            });
        } else {
            // Outside test mode the box shows the stored answer text and cannot take focus, so the
            // user cannot type into it.
            wordViewHolder.etTestWord.setText(mQuestionEntity.getUserAnswerText());
            wordViewHolder.etTestWord.setFocusable(false);
        }

        return headView;
    }

    /***
     * 显示真正的答案
     */
    private View getShowTrueAnswer() {
        // The footer is inflated once and later calls return the cached view, so the
        // correct-answer text is set only on the first call.
        if (mFooterview != null) {
            return mFooterview;
        }
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.examine_test_footer, null, false);
        TrueAnswerViewHolder viewHolder = new TrueAnswerViewHolder(footerView);
        // 正确答案
        String trueAnswerText = mQuestionEntity.getTrueAnswer();

        viewHolder.tvTestTrueAnswer.setText(trueAnswerText);

        mFooterview = footerView;

        return footerView;
    }

    /***
     * 获取存储的用户答案
     */
    public ArrayList<Object> getSaveUserAnswer() {
        // Returns null until initData has built the adapter, and also when no valid question
        // entity was passed.
        if (mAdapter != null) {
            return mAdapter.getSaveUserAnswerList();
        } else {
            return null;
        }
    }

    /***
     * 重置答案显示
     */
    public void resetShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
        if (this.isShowAnswer) {
            getShowTrueAnswer();
            // Before the question loads, the handler adds the footer. Once loaded, it is taken out
            // first, so it is in the list once, whether off screen or left in an earlier list.
            if (mLvContentExamine.getAdapter() != null) {
                mLvContentExamine.removeFooterView(mFooterview);
                mLvContentExamine.addFooterView(mFooterview);
            }
            // The visibility is set on every call, because hiding leaves the footer attached but
            // GONE.
            mFooterview.setVisibility(View.VISIBLE);
        } else {
            // Hiding leaves the footer in the list. If answers were never shown, no footer exists
            // and there is nothing to hide.
            if (mFooterview != null) {
                mFooterview.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The answer footer must already exist, created by the handler or by resetShowAnswer. A null
     * or empty value hides the explanation section; any other value is rendered from HTML into it.
     */
    public void setParseValue(String value) {
        View parseParent = mFooterview.findViewById(R.id.tv_test_parse_parent);
        if (value != null && value.length() != 0) {
            parseParent.setVisibility(View.VISIBLE);

            TextView parseTextView = (TextView) mFooterview.findViewById(R.id.tv_test_parse);
            if (parseTextView != null) {
                parseTextView.setText(Html.fromHtml(value, null, null));
            }
        } else {
            parseParent.setVisibility(View.GONE);
        }

    }


    /**
     * Holds the header's question web view and its correct/incorrect status icon, both bound when
     * the holder is constructed.
     */
    static class TestTitleViewHolder {
        @Bind(R.id.csv_test_title)
        MerchantWebView csvTestTitle;
        @Bind(R.id.iv_test_status)
        ImageView ivTestStatus;

        TestTitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TrueAnswerViewHolder {
        @Bind(R.id.tv_test_true_answer)
        TextView tvTestTrueAnswer;

        TrueAnswerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class WordViewHolder {
        @Bind(R.id.et_test_qaetid)
        EditText etTestWord;

        WordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Records the outcome on the question and, if the header exists, shows the status icon
     * selected for a correct result. If the header is not built yet, the load callback applies the
     * stored value later when answers are shown.
     */
    public void setResult(boolean result) {
        mQuestionEntity.setQuestionCorrect(result);
        if (mHeaderView != null) {
            mHeaderView.ivTestStatus.setVisibility(View.VISIBLE);
            // 正确还是错误
            mHeaderView.ivTestStatus.setSelected(mQuestionEntity.isQuestionCorrect());
        }

    }
}
