/*
 * Lists the courses of the user's position. initData prepares a vertical RecyclerView with its
 * adapter and the study action, and every onResume asks that action for the post course list
 * behind a progress dialog. A successful reply fills the adapter, or shows the post_null text when
 * the list is empty, and remembers the position id. The top-right icon opens
 * PositionPromoteActivity with that id, so the id seen there is whatever the latest reply
 * supplied.
 */
package com.weldano.hxyxt.study.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.model.api.StudyPostCourseListApiResponse;
import com.weldano.hxyxt.model.app.study.PostCourseEntity;
import com.weldano.hxyxt.study.adapter.StudyPostListRecyclerViewAdapter;

import java.util.List;

public class StudyPostActivity extends BaseActivityWithTop {

    /**
     * Position id from the last successful reply. It stays null until one arrives, and a null
     * extra makes PositionPromoteActivity fall back to "-1".
     */
    private String posId;
    private LinearLayoutManager mLinearLayoutManager;
    private StudyActionImpl mStudyAction;
    private StudyPostListRecyclerViewAdapter mAdapter;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.post_null)
    TextView post_null;
    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_post;
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                Intent intentPosprom = new Intent(getApplicationContext(),PositionPromoteActivity.class);
                intentPosprom.putExtra("posId",posId);
                startActivity(intentPosprom);
            }
        };
    }

    @Override
    public void initWidget() {
        //右上角图标

        setTopBarBackText("");
        setTopBarTitle(R.string.study_title_post);
        setTopRight1Img(
                R.drawable.icon_lujin,
                R.dimen.common_measure_20dp,
                R.dimen.common_measure_28dp);
    }

    @Override
    public void initData() {
        mLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAdapter = new StudyPostListRecyclerViewAdapter(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        // onResume uses this action, so initData must have run before the first resume.
        mStudyAction = new StudyActionImpl(this.getBaseContext());
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, StudyPostActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on each resume, so returning from another screen refreshes it.
        showProgressDialog(R.string.alert_load_ing);
        mStudyAction.getPostCourseList(new IApiCallbackListener() {
            @Override
            public void onSuccess(Object o) {
                List<PostCourseEntity> list = ((StudyPostCourseListApiResponse) o).getCourselist();
                posId = ((StudyPostCourseListApiResponse) o).getPosid();
                // A null or zero-length list swaps to the post_null message and hides the list;
                // otherwise the list is shown and the adapter gets the new data.
                if (list !=null && list.size() !=0){
                    post_null.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    mAdapter.setData(((StudyPostCourseListApiResponse) o).getCourselist());
                }else {
                    post_null.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the dialog is closed and the views keep whatever state the previous
                // load left.
                dismissDialog();
            }
        });
    }
}
