/*
 * Lists courses in pages of PAGE_SIZE and opens StudyInfoActivity with the tapped course. It picks
 * the newest-course or hot-course request by comparing the title resource from the intent. The
 * page field drives both requests and decides in onSuccess whether to clear the list.
 */
package com.weldano.hxyxt.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.study.adapter.StudyCourseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“更多新课”“更多热门”：extra "title" 是标题的字符串资源，main_home_newcourse 取最新课程，否则取热门课程；分页加载
 */
public class MoreCourseActivity extends BaseActivityWithTopList {

    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private boolean isNew;
    private List<CourseEntity> mCourseList;
    private AppActionImpl mIAppAction;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showLoading();
        // Without a title extra the screen falls back to the new-course title, and so to the
        // new-course request.
        int title = getIntent().getIntExtra("title", R.string.main_home_newcourse);
        isNew = title == R.string.main_home_newcourse;
        setTopBarTitle(title);
    }

    @Override
    public void initData() {
        mCourseList = new ArrayList<>();
        // The adapter gets an empty catalog list alongside the course list it shares with this
        // activity.
        setAdapter(new StudyCourseListAdapter(this, mCourseList, new ArrayList<CatalogEntity>()));
        mIAppAction = new AppActionImpl(this);
        requestData();
    }

    private void requestData() {
        IActionCallbackListener<StudyCourseListApiResponse> listener = new IActionCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse response, Object... objs) {
                // page is read when the response arrives, so page 1 replaces the list and higher
                // pages append.
                if (page == 1) {
                    mCourseList.clear();
                }
                List<CourseEntity> courses = response.getCourseList();
                if (courses != null) {
                    mCourseList.addAll(courses);
                }
                notifyDataSetChanged();
                refreshComplete();
                // With PAGE_SIZE 10, ten courses leave load-more on and four turn it off as the
                // last page; a null list turns it off too.
                loadMoreFinish(courses != null && courses.size() >= PAGE_SIZE);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Failure only ends the refresh indicator; the list stays as it was.
                refreshComplete();
            }
        };
        if (isNew) {
            mIAppAction.getCourseListForNew(page, PAGE_SIZE, listener);
        } else {
            mIAppAction.getCourseListForHot(page, PAGE_SIZE, listener);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, StudyInfoActivity.class);
        // The position is used directly, since this list adds no header view.
        intent.putExtra("Course", mCourseList.get(position));
        startActivity(intent);
    }

    @Override
    public void onWidgetClick(View v) {
    }
}
