/*
 * Pages through training classes that match a search text and opens a class's detail on click. The
 * page number lives on TrainActionImpl: onRefresh sets it to 1, onLoadMore raises it, and then
 * getData asks for that page. The callback replaces the list on page 1 and appends to it
 * otherwise. The search text comes from the arguments and, for a fragment marked by setSearch,
 * from later MainSearchMsgEvent deliveries that restart at page 1.
 */
package com.weldano.hxyxt.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.train.TrainActionImpl;
import com.weldano.hxyxt.model.api.TrainClassListApiResponse;
import com.weldano.hxyxt.model.app.train.CourseListEntity;
import com.weldano.hxyxt.train.adapter.TrainClassListAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 培训班列表：按搜索内容分页查询（空为全部），点击进入培训班详情；搜索页里的列表在换关键字时重新查询
 */
public class TrainClassListFragment extends BaseFragmentWithList {

    private TrainActionImpl mTrainAction;
    private List<CourseListEntity> mList;
    private String searchContent;
    /** 搜索页里的列表为 true：只有它随 MainSearchMsgEvent 重新查询 */
    private boolean isSearch;

    public static TrainClassListFragment newInstance(String searchContent) {
        TrainClassListFragment fragment = new TrainClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TrainClassListFragment setSearch(boolean isSearch) {
        this.isSearch = isSearch;
        return this;
    }

    @Override
    public void initData() {
        // May be null, as TrainClassListActivity passes it; it is handed to the request as it is.
        searchContent = getArguments().getString("searchContent");
        mTrainAction = new TrainActionImpl(getContext());
        mList = new ArrayList<>();
        setAdapter(new TrainClassListAdapter(getContext(), mList));
        showLoading();
        // The first load goes through onRefresh so it starts from page 1.
        onRefresh();
    }

    private void getData() {
        mTrainAction.getTrainClassList(searchContent, new IApiCallbackListener<TrainClassListApiResponse>() {
            @Override
            public void onSuccess(TrainClassListApiResponse response) {
                if (mTrainAction.page == 1) {
                    mList.clear();
                }
                List<CourseListEntity> list = response.getClassList();
                if (list != null) {
                    mList.addAll(list);
                }
                // Tells the list whether the page came back full: with rp 10, 10 items give true,
                // while 7 items or none give false.
                loadMoreFinish(list != null && list.size() >= mTrainAction.rp);
                refreshComplete();
                // An empty result switches to the no-data view instead of refreshing the adapter.
                if (mList.isEmpty()) {
                    showNoData();
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Only the refresh indicator is ended.
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        mTrainAction.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mTrainAction.page++;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), TrainClassDetailActivity.class);
        // The class's course id is what TrainClassDetailActivity reads as its class id.
        intent.putExtra(AppConstants.ACTIVITY_ID, mList.get(position).getCourseId());
        startActivity(intent);
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * 搜索页输入了新关键字，从第一页重新查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        if (isSearch) {
            searchContent = event.getSearchContent();
            onRefresh();
        }
    }
}
