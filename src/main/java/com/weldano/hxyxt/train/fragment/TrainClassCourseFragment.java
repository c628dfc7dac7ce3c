/*
 * Shows a training class's courses as a vertical list with dividers. The course list can arrive
 * through setTrainCourseList before or after the view exists. It is always stored; the adapter is
 * built at once if mView is set, and otherwise initData builds it later from the stored list. Each
 * update replaces the adapter with a new one over the stored list instead of changing the old one.
 */
package com.weldano.hxyxt.train.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.train.adapter.TrainClassCourseAdapter;
import com.weldano.hxyxt.train.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班-课件
 */
public class TrainClassCourseFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecyclerView.LayoutManager mLayoutManager;
    private TrainClassCourseAdapter mAdapter;

    private List<CourseEntity> mTrainCourseList;

    public static TrainClassCourseFragment newInstance() {
        return new TrainClassCourseFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a view with id recyclerview, because the binder requires it.
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initWidget() {
        showContent();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        // 列表先于视图到达时，视图建好后再显示
        if (mTrainCourseList != null) {
            updateListView();
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }
    /**
     * 设置课件数据给列表
     */
    public void setTrainCourseList(List<CourseEntity> list){
        // Null becomes an empty list, so initData's null check then passes and the list shows no
        // rows; a non-null list is kept as the same object the caller passed.
        mTrainCourseList=list==null?new ArrayList<CourseEntity>():list;
        if (mView!=null){
            updateListView();
        }
    }

    /**
     * 更新课件数据
     */
    private void updateListView(){
        mAdapter = new TrainClassCourseAdapter(getActivity(),mTrainCourseList);
        recyclerview.setAdapter(mAdapter);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerview back to null through the binder, so updateListView must not run after
        // this point.
        ButterKnife.unbind(this);
    }
}
