/*
 * Shows a training class's exams as a vertical list with dividers. setTrainExaminationList stores
 * the given list and, when mView is set, at once puts a new adapter over it. If the list comes
 * first, initData shows it once the fragment reaches that step. Each call builds a fresh
 * TrainClassExaminationAdapter rather than changing the old one.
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
import com.weldano.hxyxt.model.app.examine.ExamineDetailEntity;
import com.weldano.hxyxt.train.adapter.TrainClassExaminationAdapter;
import com.weldano.hxyxt.train.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班-考试
 */
public class TrainClassExaminationFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecyclerView.LayoutManager mLayoutManager;
    private TrainClassExaminationAdapter mAdapter;

    /**
     * Null until setTrainExaminationList runs; initData uses that to tell whether there is
     * anything to show.
     */
    private List<ExamineDetailEntity> mTrainExamineDetailEntityList;

    public static TrainClassExaminationFragment newInstance() {
        return new TrainClassExaminationFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the course tab; it must hold a view with id recyclerview.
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
        if (mTrainExamineDetailEntityList != null) {
            updateListView();
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }
    /**
     * 设置考试数据给列表
     */
    public void setTrainExaminationList(List<ExamineDetailEntity> list){
        // Null is swapped for an empty ArrayList, giving an empty list rather than none; otherwise
        // the caller's list object itself is kept.
        mTrainExamineDetailEntityList =list==null?new ArrayList<ExamineDetailEntity>():list;
        if (mView!=null){
            updateListView();
        }
    }

    /**
     * 更新考试数据
     */
    private void updateListView(){
        mAdapter = new TrainClassExaminationAdapter(getActivity(), mTrainExamineDetailEntityList);
        // Replacing the adapter rebuilds all rows from the stored list.
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
