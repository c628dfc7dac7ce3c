/*
 * Lists the options of one exam or survey question and records the user's answer into that
 * question's answer list. The question type code picks the row layout and holder: "S", "M", "N"
 * and "J" use an option row and "F" a fill-blank row. initializeViews then routes each row to its
 * setup method. While answering, option clicks rewrite the selection flags and the list of chop
 * ids, and blank edits store their text at the blank's index. After setEditAnswer(false), rebound
 * rows show the recorded check state instead, and survey options also show a percentage bar.
 */
package com.weldano.hxyxt.examine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.examine.ExamineChopOptionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.DisplayUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description：在线考试题目答题
 */
public class ExamineTestAnswerAdapter extends BaseListAdapter<ExamineChopOptionEntity> {

    /**
     * Question type code read once in the constructor; any code other than S, M, N, J or F leaves
     * getLayout at 0 and getViewHolder at null.
     */
    private String categoryType;
    private boolean isEditAnswer = true;//是否处于答题状态
    /**
     * Index of the fill-blank row the user last tapped, or -1; after a rebind only that row takes
     * focus back.
     */
    private int touchedPosition = -1;
    private boolean isSurvey;//是否为问卷调查
    private Context context;
    /**
     * Answer list from entity.getUserAnswer(): Integer chop ids for option types, or one string
     * per blank at the blank's index for type F.
     */
    private ArrayList<Object> mSaveUserAnswerList;

    public ExamineTestAnswerAdapter(Context context, List<ExamineChopOptionEntity> list, ExamineQuestionEntity entity, boolean isSurvey) {
        super(context, list);
        categoryType = entity.getQuestionType();
        this.context = context;
        mSaveUserAnswerList = entity.getUserAnswer();
        this.isSurvey = isSurvey;
    }

    @Override
    protected int getLayout() {
        int layoutId = 0;
        // A switch on a String throws NullPointerException when the question type is null.
        switch (categoryType) {
            case "S":
            case "M":
            case "N":
            case "J":
                layoutId = R.layout.examine_exam_option;
                break;
            case "F":
                layoutId = R.layout.examine_exam_f;
                break;
        }
        return layoutId;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = null;
        switch (categoryType) {
            case "S":
            case "M":
            case "N":
            case "J":
                viewHolder = new OptionViewHolder(convertView);
                break;
            case "F":
                viewHolder = new FillBlankViewHolder(convertView);
                break;
        }
        return viewHolder;
    }

    /**
     * Only the option types call showProgress; fill-blank rows have no progress views.
     */
    @Override
    protected void initializeViews(ExamineChopOptionEntity data, ViewHolder viewHolder, int position) {
        switch (categoryType) {
            case "S":
                //单选题
                initSingleOption((OptionViewHolder) viewHolder, position, data);
                showProgress((OptionViewHolder) viewHolder, data);
                break;
            case "M":
            case "N":
                //多选题
                initMultiOption((OptionViewHolder) viewHolder, position, data);
                showProgress((OptionViewHolder) viewHolder, data);
                break;
            case "F":
                //填空题
                initFillBlankOption((FillBlankViewHolder) viewHolder, position, data);
                break;
            case "J":
                //判断题
                initJudgeOption((OptionViewHolder) viewHolder, position, data);
                showProgress((OptionViewHolder) viewHolder, data);
                break;
        }
    }

    /**
     * 单选题
     */
    private void initSingleOption(final OptionViewHolder viewHolder, final int RealPosition, final ExamineChopOptionEntity data) {
        // The row text is the examine_option_item string formatted with the option's label and
        // text.
        String option = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        viewHolder.examineTvOption.setText(option);
        viewHolder.examineIvOption.setImageResource(R.drawable.examine_selector_single);

        // In answer mode the marker follows the live isSelected flag; in review mode it follows
        // isChopChecked.
        if (isEditAnswer) {
            viewHolder.examineIvOption.setSelected(data.isSelected());
            viewHolder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消原有选项
                    for (ExamineChopOptionEntity chop : mList) {
                        if (chop.isSelected()) {
                            chop.setSelected(false);
                            notifyDataSetChanged();
                        }
                    }
                    // A single choice keeps just one id: clicking chop 12 after chop 7 leaves
                    // [12].
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(new Integer(data.getChopId()));
                    // Redraws the rows, so the pick shows even when no option was selected before.
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.examineIvOption.setSelected(data.isChopChecked());
            viewHolder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * 多选题
     */
    private void initMultiOption(final OptionViewHolder viewHolder, final int RealPosition, final ExamineChopOptionEntity data) {
        String option = context.getResources().getString(R.string.examine_option_item, data.getChopLabel(), data.getChopText());
        viewHolder.examineTvOption.setText(option);
        viewHolder.examineIvOption.setImageResource(R.drawable.examine_selector_multi);

        if (isEditAnswer) {
            viewHolder.examineIvOption.setSelected(data.isSelected());
            viewHolder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contains autoboxes chopId to an Integer, so it matches the Integer ids that
                    // add stores.
                    int chopId = data.getChopId();
                    if (mSaveUserAnswerList.contains(chopId)) {
                        data.setSelected(false);
                        // new Integer selects remove(Object); passing the plain int would remove
                        // by index instead.
                        mSaveUserAnswerList.remove(new Integer(chopId));
                    } else {
                        data.setSelected(true);
                        mSaveUserAnswerList.add(new Integer(data.getChopId()));
                    }
                    // Only this row's marker changes, so the click needs no full redraw.
                    viewHolder.examineIvOption.setSelected(data.isSelected());
                    // Keeps the ids ascending, e.g. clicking 9 and then 4 gives [4, 9].
                    Collections.sort(mSaveUserAnswerList, new SortById());
                }
            });
        } else {
            viewHolder.examineIvOption.setSelected(data.isChopChecked());
            viewHolder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * 判断题
     */
    private void initJudgeOption(final OptionViewHolder viewHolder, final int RealPosition, final ExamineChopOptionEntity data) {
        // Judgement rows show only the option text, without the label.
        viewHolder.examineTvOption.setText(data.getChopText());
        viewHolder.examineIvOption.setImageResource(R.drawable.examine_selector_single);

        if (isEditAnswer) {
            viewHolder.examineIvOption.setSelected(data.isSelected());
            viewHolder.examineLlOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消原有选项
                    for (ExamineChopOptionEntity chop : mList) {
                        if (chop.isSelected()) {
                            chop.setSelected(false);
                        }
                    }
                    mSaveUserAnswerList.clear();
                    data.setSelected(true);
                    mSaveUserAnswerList.add(new Integer(data.getChopId()));
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.examineIvOption.setSelected(data.isChopChecked());
            viewHolder.examineTvOption.setSelected(data.isChopChecked());
        }
    }

    /**
     * 填空题
     */
    private void initFillBlankOption(final FillBlankViewHolder viewHolder, final int position, final ExamineChopOptionEntity data) {
        viewHolder.examineTvF.setText(data.getChopText());
        viewHolder.examineEtF.setHint(data.getChopLabel());
        // The tag carries the row position, so tagWatcher reads its target index from the view
        // itself after the view is recycled.
        viewHolder.examineEtF.setTag(position);

        if (isEditAnswer) {
            // Needs an entry at every blank position, or get throws IndexOutOfBoundsException.
            // This setText runs before the old watchers are removed, so watchers still attached
            // from the last binding see the text.
            viewHolder.examineEtF.setText(mSaveUserAnswerList.get(position).toString());
            // A recycled EditText would otherwise keep one watcher from every earlier binding.
            if (viewHolder.textWatcher != null) {
                viewHolder.examineEtF.removeTextChangedListener(viewHolder.textWatcher);
                viewHolder.textWatcher = null;
            }
            viewHolder.textWatcher = new TextWatcherEx(position, viewHolder.examineEtF, mSaveUserAnswerList);
            viewHolder.examineEtF.addTextChangedListener(viewHolder.textWatcher);

            // Likewise detaches the tag watcher of the earlier binding, so they do not pile up.
            viewHolder.examineEtF.removeTextChangedListener(viewHolder.tagWatcher);
            viewHolder.tagWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final int pos = (int) viewHolder.examineEtF.getTag();
                    // Replaces the entry instead of inserting one, so each blank keeps a single
                    // slot: with ["a","b"] and pos 1, typing "c" gives ["a","c"].
                    mSaveUserAnswerList.remove(pos);
                    mSaveUserAnswerList.add(pos, s.toString());
                    MyLog.e("填空题 pos" + pos + "的答案：" + s.toString());
                }
            };
            viewHolder.examineEtF.addTextChangedListener(viewHolder.tagWatcher);
            viewHolder.examineEtF.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_UP records the tapped row; returning false lets the EditText still
                    // handle the touch itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchedPosition = position;
                        viewHolder.examineEtF.requestFocus();
                    }
                    return false;
                }
            });
            // After a redraw, only the last tapped blank regains focus, with the cursor at the
            // end; other rows drop focus so a recycled view does not carry it over.
            if (touchedPosition != -1 && touchedPosition == position) {
                viewHolder.examineEtF.requestFocus();
                viewHolder.examineEtF.setSelection(viewHolder.examineEtF.getText().length());
            } else {
                viewHolder.examineEtF.clearFocus();
            }
        } else {
            // Review mode shows the stored user answer and makes the field not focusable, so it
            // cannot be edited.
            viewHolder.examineEtF.setText(data.getChopUserAnswer());
            viewHolder.examineEtF.setFocusable(false);
        }
    }

    /**
     * 显示答题进度
     */
    private void showProgress(OptionViewHolder viewHolder, ExamineChopOptionEntity data) {
        if (data == null)
            return;
        // The bar appears only for a survey outside answer mode.
        if (isSurvey & !isEditAnswer) {
            //是调查问卷且处于答案解析状态
            int progress = 0;
            try {
                String chopRatio = data.getChopRatio();
                if (!StrUtil.isEmpty(chopRatio)) {
                    // The ratio is parsed as a double and truncated, e.g. " 42.8 " gives 42; a
                    // blank or unparsable ratio leaves 0.
                    progress = (int) Double.parseDouble(chopRatio.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.examineLlProgress.setVisibility(View.VISIBLE);
            // The bar has zero width and the ratio as its layout weight, so its width comes from
            // that weight against the rest of the row; its height is 7dp converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(context, 7f), progress);
            viewHolder.examineIvProgress.setLayoutParams(params);
            String progressStr = progress + "%";
            viewHolder.examineTvProgress.setText(progressStr);
        } else {
            viewHolder.examineLlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Read only when rows bind, so rows already shown keep their mode until the list is redrawn.
     */
    public void setEditAnswer(boolean editAnswer) {
        isEditAnswer = editAnswer;
    }

    /**
     * Returns the adapter's own list reference, so the caller sees later edits.
     */
    public ArrayList<Object> getSaveUserAnswerList() {
        return mSaveUserAnswerList;
    }

    static class OptionViewHolder extends ViewHolder {
        @Bind(R.id.examine_ll_option)
        LinearLayout examineLlOption;
        @Bind(R.id.examine_iv_option)
        ImageView examineIvOption;
        @Bind(R.id.examine_tv_option)
        TextView examineTvOption;
        @Bind(R.id.examine_ll_progress)
        LinearLayout examineLlProgress;
        @Bind(R.id.examine_iv_progress)
        ImageView examineIvProgress;
        @Bind(R.id.examine_tv_progress)
        TextView examineTvProgress;

        public OptionViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Stores a blank's text at a fixed position, but only while its EditText has focus, so text
     * set on an unfocused field during binding does not overwrite an answer.
     */
    class TextWatcherEx implements TextWatcher {

        public int position;
        public EditText editText;
        private ArrayList<Object> mSaveUserAnswerList;

        TextWatcherEx(int position, EditText tf, ArrayList<Object> list) {
            this.position = position;
            this.editText = tf;
            this.mSaveUserAnswerList = list;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText.hasFocus()) {
                // Replaces the slot at position, as tagWatcher does, keeping one entry per blank.
                mSaveUserAnswerList.remove(position);
                mSaveUserAnswerList.add(position, s.toString());
                MyLog.e("填空题" + position + "的答案：" + s.toString());
            }
        }
    }

    static class FillBlankViewHolder extends ViewHolder {

        @Bind(R.id.examine_ll_f)
        LinearLayout examineLlF;
        @Bind(R.id.examine_tv_f)
        TextView examineTvF;
        @Bind(R.id.examine_et_f)
        EditText examineEtF;
        /**
         * Both watchers are kept on the holder so the next binding of this recycled view can
         * detach them.
         */
        TextWatcher textWatcher;
        TextWatcher tagWatcher;

        FillBlankViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Orders Integer answers ascending; a non-Integer entry throws ClassCastException, so only
     * option-id lists are sorted with it.
     */
    class SortById implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int s1 = (int) o1;
            int s2 = (int) o2;

            return s1 > s2 ? 1 : -1;
        }
    }
}
