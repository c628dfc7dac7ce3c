/*
 * Searches one kind of content chosen by the caller through the INTENT_SEARCH_TYPE extra, which
 * initData reads once and which stays fixed for the activity's life. Both the keyboard's search
 * action and the search label send non-empty input to changeShowFragment. The first search creates
 * the matching list fragment with the key and puts it in the content frame. That search and every
 * later one then post a MainSearchMsgEvent carrying the key on the default EventBus; no new
 * fragment is built.
 */
package com.weldano.hxyxt.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.AskListFragment;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.mine.frag.MineAttentionFragment;
import com.weldano.hxyxt.mine.frag.MineNoteListFragment;
import com.weldano.hxyxt.study.StudyCourseListFragment;
import com.weldano.hxyxt.train.TrainClassListFragment;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;
import com.weldano.hxyxt.utils.util.DrawableUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchModuleActivity extends BaseActivity {
    @Bind(R.id.topbar_tv_left)
    TextView topbarTvLeft;
    @Bind(R.id.topbar_tv_search)
    TextView topbarTvSearch;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.include_content_fl)
    FrameLayout includeContentFl;

    private Fragment mContentFragment;
    /**
     * Defaults to 0, which selects StudyCourseListFragment in changeShowFragment, when the intent
     * has no extra.
     */
    private int searchType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_searchmodule;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void showContent() {
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        // Puts the gray search icon inside the input box; its sizes come from the 18dp and 8dp
        // dimensions passed through AutoUtils.
        DrawableUtil.setControlsDrawable(this, searchEt, R.drawable.main_search_gray, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), 3, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));

        topbarTvLeft.setOnClickListener(this);
        topbarTvSearch.setOnClickListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // Empty text is ignored, but the search action is still consumed by returning
                    // true after the keyboard is hidden.
                    if (!StrUtil.isEmpty(v.getText().toString())) {
                        changeShowFragment(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Read once here; changeShowFragment uses it only while no fragment has been built yet.
        searchType = getIntent().getIntExtra("INTENT_SEARCH_TYPE", 0);

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_tv_search:
                // Same empty check as the keyboard path, so both ways of searching behave alike.
                if (!StrUtil.isEmpty(searchEt.getText().toString())) {
                    changeShowFragment(searchEt.getText().toString());
                }
                break;
            case R.id.topbar_tv_left:
                finish();
                break;
        }

    }

    /**
     * 选择类型，改变Fragment
     *
     * @param key
     */
    private void changeShowFragment(String key) {
        // The fragment is built once, and later keys reach it only through the event posted below,
        // so new results depend on the fragment reacting to that event. A searchType outside 0 to
        // 4 leaves the field null: nothing is shown, no event is posted, and every later search
        // runs the switch again.
        if (mContentFragment == null) {
            //类型改变，更新Fragment
            switch (searchType) {
                case 0:
                    // setSearch(true) is chained onto the course, attention and train fragments
                    // but not the ask and note ones; MineAttentionFragment gets "ALL" here, where
                    // SearchAllActivity passes "STRANGE".
                    mContentFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_SEARCH, key, true).setSearch(true);
                    break;
                case 1:
                    mContentFragment = AskListFragment.newInstance("ASK_TYPE_SEARCH", key);
                    break;
                case 2:
                    mContentFragment = MineAttentionFragment.newInstance(key, "ALL").setSearch(true);
                    break;
                case 3:
                    mContentFragment = TrainClassListFragment.newInstance(key).setSearch(true);
                    break;
                case 4:
                    mContentFragment = MineNoteListFragment.newInstance(key);
                    break;
            }

            if (mContentFragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // commit schedules the swap on the main thread rather than performing it within
                // this call.
                fragmentTransaction.replace(R.id.include_content_fl, mContentFragment);
                fragmentTransaction.show(mContentFragment);

                fragmentTransaction.commit();
            }
        }

        // On the first search the key reaches the fragment twice, through newInstance and through
        // this event.
        if (mContentFragment != null) {
            EventBus.getDefault().post(new MainSearchMsgEvent(key));
        }
    }
}
