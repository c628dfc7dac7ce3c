/*
 * Shows a training class's schedule entries as a vertical RecyclerView list. initWidget sets up
 * the layout manager, and data arrives through setTrainScheduleList. Both that method and initData
 * rebuild the adapter only when mView is non-null. A list passed in before the view exists is
 * therefore kept in mTrainList and shown by a later initData call once mView is set. A null list
 * is replaced by an empty one, so the adapter never receives null.
 */
package com.weldano.hxyxt.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.model.app.train.TrainingListEntity;
import com.weldano.hxyxt.train.adapter.TrainScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 培训班日程
 */
public class TrainScheduleFragment extends BaseFragment {
    /**
     * 批次列表RecyclerView
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * 采用线性管理器
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * 集合批次列表数据
     */
    private List<TrainingListEntity> mTrainList;

    /**
     * 批次列表适配器
     */
    private TrainScheduleAdapter mTrainScheduleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initWidget() {
        showContent();
        // Vertical and not reversed, so the first entity in mTrainList is drawn at the top.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        if (mView != null) {
            updateListView();
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Builds a fresh adapter on every call instead of notifying the old one, so any list passed in
     * takes effect at once. mTrainList is made non-null first because the adapter is given the
     * list reference itself.
     */
    private void updateListView() {
        if (mTrainList == null) {
            mTrainList = new ArrayList<>();
        }

        mTrainScheduleAdapter = new TrainScheduleAdapter(getActivity(), mTrainList);
        recyclerview.setAdapter(mTrainScheduleAdapter);
    }

    public void setTrainScheduleList(List<TrainingListEntity> entityList) {
        mTrainList = entityList == null ? new ArrayList<>() : entityList;
        if (mView != null) {
            updateListView();
        }
    }

}
