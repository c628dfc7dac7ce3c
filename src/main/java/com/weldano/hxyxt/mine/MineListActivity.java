/*
 * Opens one of five sections chosen by the ACTIVITY_TYPE extra. Notes, found talent and found
 * posts load a Fragment into mine_fl_content. Points fetches a ranking and sets a list adapter,
 * and downloads reads the downloaded courses and makes them clickable. jump is the entry point
 * that puts the type and title into the intent. A type matching none of the cases leaves the
 * screen empty.
 */
package com.weldano.hxyxt.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.adapter.MineDownloadAdapter;
import com.weldano.hxyxt.mine.adapter.MineIntegralAdapter;
import com.weldano.hxyxt.mine.frag.MineFindPostFragment;
import com.weldano.hxyxt.mine.frag.MineFindTalentTagFragment;
import com.weldano.hxyxt.mine.frag.MineNoteListFragment;
import com.weldano.hxyxt.model.api.IntegralApiResponse;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.List;

/**
 * 我的：笔记、发现人才、发现岗位放各自的 Fragment，积分与下载是列表（个人信息页的入口打开）。
 */
public class MineListActivity extends BaseActivityWithTop implements AdapterView.OnItemClickListener {

    /**
     * Section types, read from the ACTIVITY_TYPE extra written by jump.
     */
    public static final int TYPE_NOTE = 1;
    public static final int TYPE_FIND_TALENT = 2;
    public static final int TYPE_FIND_POST = 3;
    public static final int TYPE_INTEGRAL = 4;
    public static final int TYPE_DOWNLOAD = 5;

    private ListView mListView;
    /**
     * Set only for the download type, which is also the only type that attaches onItemClick, the
     * method that reads it.
     */
    private List<CourseEntity> mCourseList;

    public static void jump(Context context, int type, String title) {
        Intent intent = new Intent(context, MineListActivity.class);
        intent.putExtra(AppConstants.ACTIVITY_TYPE, type);
        intent.putExtra(AppConstants.ACTIVITY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_list;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE));
        mListView = (ListView) findViewById(R.id.mine_lv_list);
    }

    @Override
    public void initData() {
        Fragment fragment = null;
        // A missing extra gives 0, which matches no case, so neither a fragment nor an adapter is
        // set.
        switch (getIntent().getIntExtra(AppConstants.ACTIVITY_TYPE, 0)) {
            case TYPE_NOTE:
                // 搜索词为空：全部笔记
                fragment = MineNoteListFragment.newInstance("");
                break;
            case TYPE_FIND_TALENT:
                fragment = new MineFindTalentTagFragment();
                break;
            case TYPE_FIND_POST:
                fragment = new MineFindPostFragment();
                break;
            case TYPE_INTEGRAL:
                new IMineActionImpl(getApplicationContext()).getIntegralList(new IApiCallbackListener<IntegralApiResponse>() {
                    @Override
                    public void onSuccess(IntegralApiResponse response) {
                        if (response.getCode() == 0 && response.getRankList() != null) {
                            // The adapter is set only for code 0 with a non-null list; otherwise
                            // the list stays empty and no message is shown.
                            mListView.setAdapter(new MineIntegralAdapter(MineListActivity.this, response.getRankList()));
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                    }
                });
                break;
            case TYPE_DOWNLOAD:
                mCourseList = DownloadTaskManager.getImpl().getDownloadCourseList();
                mListView.setAdapter(new MineDownloadAdapter(this, mCourseList));
                mListView.setOnItemClickListener(this);
                break;
        }
        if (fragment != null) {
            // A fragment is placed only for the three fragment types; replace swaps out anything
            // already in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.mine_fl_content, fragment).commit();
        }
    }

    /**
     * 下载的课程：以下载模式打开课程详情，只有下载的资源，从本地文件打开
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, StudyInfoActivity.class);
        // The course object is passed whole, and isDownload tells the detail screen to use the
        // downloaded resources.
        intent.putExtra("Course", mCourseList.get(position));
        intent.putExtra("isDownload", true);
        startActivity(intent);
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
