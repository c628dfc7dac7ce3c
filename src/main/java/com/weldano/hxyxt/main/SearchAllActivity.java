/*
 * Shows one search box whose results area is filled by a different list fragment depending on a
 * search type picked from a popup. Tapping the title opens the popup, which showPopupWindow builds
 * once and ViewHolder labels and wires. Picking an option in onWidgetClick stores searchType and
 * the label but runs no search. Pressing the keyboard's search action with non-empty text calls
 * changeShowFragment, which builds a fresh fragment for searchType and swaps it into the content
 * frame. keyArr supplies both the title and popup labels, and the title's arrow icon tracks
 * whether the popup is open.
 */
package com.weldano.hxyxt.main;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.AskListFragment;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.mine.frag.MineAttentionFragment;
import com.weldano.hxyxt.mine.frag.MineNoteListFragment;
import com.weldano.hxyxt.mine.frag.SearchTypeListFragment;
import com.weldano.hxyxt.study.StudyCourseListFragment;
import com.weldano.hxyxt.train.TrainClassListFragment;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.DrawableUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

public class SearchAllActivity extends BaseActivity {
    @Bind(R.id.search_tv_cancel)
    TextView searchTvCancel;
    @Bind(R.id.search_tv_title)
    TextView searchTvTitle;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.include_content_fl)
    FrameLayout includeContentFl;

    private PopupWindow mGroupPopup;
    private Fragment mContentFragment;
    /**按条件查询，默认全部商品*/
    private int searchType = 6;
    /**
     * Labels from R.array.search_key_arr; ViewHolder reads indexes 0 to 7, so the array needs at
     * least eight entries.
     */
    private String[] keyArr;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_searchall;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void showContent() {
        // The fields used in initWidget are null until this binding has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        keyArr = getResources().getStringArray(R.array.search_key_arr);
        searchTvTitle.setText(keyArr[0]);

        changeTitlePull(false);
        // Both labels get this activity as their listener; their ids are handled in onWidgetClick.
        searchTvTitle.setOnClickListener(this);
        searchTvCancel.setOnClickListener(this);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // Empty input runs no search, yet the action is still consumed by returning
                    // true, so nothing else reacts to it.
                    if (!StrUtil.isEmpty(v.getText().toString())) {
                        changeShowFragment(searchType, v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 点击事件改变图片选择
     *
     * @param isUpOrDown
     */
    private void changeTitlePull(boolean isUpOrDown) {
        // true selects the up arrow for an open popup, false the down arrow for a closed one.
        int resId = R.drawable.main_turndown;
        if (isUpOrDown) {
            resId = R.drawable.main_turnup;
        }

        DrawableUtil.setControlsDrawable(this, searchTvTitle, resId, AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(14)), AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(8)), 5, AutoUtils.getPercentWidthSize(AutoUtils.getPercentWidthSize(10)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {
        // Each popup option sets the arrow back to down, shows its label in the title, stores the
        // matching searchType and closes the popup; the new type takes effect at the next keyboard
        // search. Label index to type: 0→6, 1→5, 2→7, 3→0, 4→1, 5→2, 6→3, 7→4, following the label
        // order ViewHolder uses.
        switch (view.getId()) {
            case R.id.tv_popup_commodity:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[0]);
                searchType = 6;
                // The null check covers a click arriving before the popup exists; dismiss also
                // fires the onDismiss listener, which sets the down arrow again.
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_illness:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[1]);
                searchType = 5;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_information:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[2]);
                searchType = 7;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_course:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[3]);
                searchType = 0;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_question:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[4]);
                searchType = 1;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_person:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[5]);
                searchType = 2;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_train:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[6]);
                searchType = 3;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.tv_popup_note:
                changeTitlePull(false);
                searchTvTitle.setText(keyArr[7]);
                searchType = 4;
                if (mGroupPopup != null && mGroupPopup.isShowing()) {
                    mGroupPopup.dismiss();
                }
                break;
            case R.id.search_tv_cancel:
                finish();
                break;

            case R.id.search_tv_title:
                // Flips the arrow up before showing; the popup's dismiss listener flips it back.
                changeTitlePull(true);

                showPopupWindow();
                break;
        }

    }

    /**
     * 选择类型，改变Fragment
     *
     * @param type
     * @param key
     */
    private void changeShowFragment(int type, String key) {
        //类型改变，更新Fragment
        switch (type) {
            // Each call builds a fresh fragment from type and key, so searching again with the
            // same type still replaces the shown list. Types 5, 6 and 7 share
            // SearchTypeListFragment and differ only in the number passed with the key.
            case 0:
                mContentFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_SEARCH, key, true);
                break;
            case 1:
                mContentFragment = AskListFragment.newInstance("ASK_TYPE_SEARCH", key);
                break;
            case 2:
                mContentFragment = MineAttentionFragment.newInstance(key, "STRANGE");
                break;
            case 3:
                mContentFragment = TrainClassListFragment.newInstance(key);
                break;
            case 4:
                mContentFragment = MineNoteListFragment.newInstance(key);
                break;
            case 5:
                //疾病id:0服务id：1，资讯id:4
                mContentFragment = SearchTypeListFragment.newInstance(key, 0);
                break;
            case 6:
                //疾病id:0服务id：1，资讯id:4
                mContentFragment = SearchTypeListFragment.newInstance(key, 1);
                break;
            case 7:
                //疾病id:0服务id：1，资讯id:4
                mContentFragment = SearchTypeListFragment.newInstance(key, 4);
                break;
        }

        // Null only while no search has produced a fragment; a type outside 0 to 7 would skip the
        // switch and re-commit whatever fragment the previous search left.
        if (mContentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment the frame holds and adds the new one; commit schedules
            // the change on the main thread rather than performing it within this call.
            fragmentTransaction.replace(R.id.include_content_fl, mContentFragment);
            fragmentTransaction.show(mContentFragment);

            fragmentTransaction.commit();
        }
    }

    /**
     * Holds the popup's eight option labels; it exists only to bind them, set their text and
     * attach the listener, and showPopupWindow does not keep the instance.
     */
    static class ViewHolder {
        @Bind(R.id.tv_popup_course)
        TextView tvPopupCourse;
        @Bind(R.id.tv_popup_question)
        TextView tvPopupQuestion;
        @Bind(R.id.tv_popup_person)
        TextView tvPopupPerson;
        @Bind(R.id.tv_popup_train)
        TextView tvPopupTrain;
        @Bind(R.id.tv_popup_note)
        TextView tvPopupNote;
        @Bind(R.id.tv_popup_illness)
        TextView tvIllness;
        @Bind(R.id.tv_popup_commodity)
        TextView tvCommodity;
        @Bind(R.id.tv_popup_information)
        TextView tvInformation;

        ViewHolder(View view, String[] keyArr, View.OnClickListener clickListener) {
            ButterKnife.bind(this, view);

            // The text index order here must match the indexes onWidgetClick writes to the title,
            // or a chosen option would put a different label in the title than the one tapped.
            tvCommodity.setText(keyArr[0]);
            tvIllness.setText(keyArr[1]);
            tvInformation.setText(keyArr[2]);
            tvPopupCourse.setText(keyArr[3]);
            tvPopupQuestion.setText(keyArr[4]);
            tvPopupPerson.setText(keyArr[5]);
            tvPopupTrain.setText(keyArr[6]);
            tvPopupNote.setText(keyArr[7]);

            // Every option reports to the same listener, which showPopupWindow passes as the
            // activity, whose onWidgetClick switch handles these ids.
            tvIllness.setOnClickListener(clickListener);
            tvCommodity.setOnClickListener(clickListener);
            tvInformation.setOnClickListener(clickListener);
            tvPopupCourse.setOnClickListener(clickListener);
            tvPopupQuestion.setOnClickListener(clickListener);
            tvPopupPerson.setOnClickListener(clickListener);
            tvPopupTrain.setOnClickListener(clickListener);
            tvPopupTrain.setOnClickListener(clickListener);
            tvPopupNote.setOnClickListener(clickListener);
        }
    }

    private void showPopupWindow() {

        // The popup and its views are built on the first open only and reused afterwards, so
        // labels set from keyArr are not refreshed later.
        if (mGroupPopup == null) {
            View view = getLayoutInflater().inflate(R.layout.main_pop_search, null);
            new ViewHolder(view, keyArr, this);

            mGroupPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //点击空白处有效
            mGroupPopup.setFocusable(true);
            // Set together with focusability so that touches outside the popup reach its dismiss
            // handling; on older platform versions a popup without a background stays open.
            mGroupPopup.setBackgroundDrawable(new BitmapDrawable());
            // Covers every way the popup closes, including outside taps and the back key, not only
            // option clicks.
            mGroupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //关闭弹出框图标动画
                    changeTitlePull(false);
                }
            });
        }

        // The y offset is the visible frame's top plus the search row's height plus a scaled gap
        // of 20, placing the popup just under the search row. For example, frame.top 60, a row
        // height of 96 and a gap scaled to 30 give y = 186, with x fixed at 12dp from the left.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int contentViewTop = frame.top;
        mGroupPopup.showAtLocation(searchLl, Gravity.LEFT | Gravity.TOP, getResources().getDimensionPixelOffset(R.dimen.common_measure_12dp), searchLl.getHeight() + contentViewTop + AutoUtils.getPercentHeightSize(AutoUtils.getPercentWidthSize(20)));

    }
}
