/*
 * Lists user relations page by page for one searchType. It calls getAttentionList when there is no
 * search text and getAttentionListForSearch otherwise. The page number lives on the shared
 * IMineActionImpl: onRefresh resets it to 1, and onLoadMore increments it before each request.
 * Each response either replaces or extends mRelationList, which the adapter holds. When
 * setSearch(true) was called, a MainSearchMsgEvent replaces the search text and restarts from page
 * 1.
 */
package com.weldano.hxyxt.mine.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.adapter.MineAttentionAdapter;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;
import com.weldano.hxyxt.utils.util.StrUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的人（搜索页面的找人）：没有搜索词时取 getAttentionList，有时取 getAttentionListForSearch，
 * searchType 同时交给 MineAttentionAdapter。setSearch(true) 的 Fragment 随 MainSearchMsgEvent 重新搜索。
 */
public class MineAttentionFragment extends BaseFragmentWithList {
    private MineAttentionAdapter mAdapter;
    /**
     * Created once in initData and handed to the adapter. It is only cleared and appended to,
     * never replaced, so notifyDataSetChanged sees the changes.
     */
    private List<MineRelationEntity> mRelationList;
    /**
     * Its public page field is the paging state shared by getData, onRefresh and onLoadMore.
     */
    private IMineActionImpl mActionImpl;
    private String searchContent;
    private String searchType;
    /**
     * Defaults to false, so a fragment made only through newInstance ignores search events.
     */
    private boolean isSearch;

    public static MineAttentionFragment newInstance(String searchContent, String searchType) {
        MineAttentionFragment fragment = new MineAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 搜索页面一直用这一个 Fragment 时为 true：新的搜索词由 MainSearchMsgEvent 传来
     */
    public MineAttentionFragment setSearch(boolean search) {
        isSearch = search;
        return this;
    }

    @Override
    public void initData() {
        //显示数据加载中
        showLoading();
        // Relies on the arguments bundle set by newInstance.
        searchContent = getArguments().getString("searchContent");
        searchType = getArguments().getString("searchType");
        mActionImpl = new IMineActionImpl(getContext());
        mRelationList = new ArrayList<>();
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, searchType);
        setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        showProgressDialog(R.string.alert_load_ing);
        IApiCallbackListener<MineAttentionApiResponse> listener = new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                refreshComplete();
                // With a nonzero code, the list and the view state stay unchanged; only the dialog
                // is closed, and refreshComplete has already run.
                if (response.getCode() == 0) {
                    // Page 1 means a refresh, so old rows are dropped, while later pages append.
                    // For example, 20 rows followed by a load-more returning 10 gives 30, while a
                    // refresh returning 5 gives 5.
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> list = response.getRelationList();
                    if (list != null && list.size() > 0) {
                        mRelationList.addAll(list);
                    }
                    // The empty view depends on the whole list, not the latest page, so an empty
                    // later page keeps the existing rows on screen.
                    if (mRelationList.size() > 0) {
                        showContent();
                    } else {
                        showNoData();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                dismissDialog();
            }
        };
        // When StrUtil.isEmpty reports the search text as empty, the plain list is requested with
        // only searchType.
        if (StrUtil.isEmpty(searchContent)) {
            mActionImpl.getAttentionList(searchType, listener);
        } else {
            mActionImpl.getAttentionListForSearch(searchType, searchContent, listener);
        }
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is increased before the request, so getData asks for the next page.
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        // Events are ignored unless setSearch(true) was called. The new text then goes through
        // onRefresh, so loading restarts at page 1.
        if (isSearch) {
            searchContent = event.getSearchContent();
            onRefresh();
        }
    }
}
