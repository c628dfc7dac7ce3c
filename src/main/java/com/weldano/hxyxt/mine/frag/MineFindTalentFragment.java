/*
 * Shows a paged list of talent entries for one tag, passed in through newInstance. initData reads
 * the tag back from the arguments, builds the list and an adapter that shares it, and asks for
 * data. getData sends nothing without a tag. With one, tag id 0 loads the recommended list and any
 * other id loads the list for that id. Refresh sets the shared page counter to 1 and load-more
 * raises it. Successes replace the rows on page 1 and append them otherwise, and failures lower
 * the counter again.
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
import com.weldano.hxyxt.model.app.TagEntity;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 人才列表
 */

public class MineFindTalentFragment extends BaseFragmentWithList {
    /**
     * Stays null when the fragment was built without a tag or the stored value is not a TagEntity;
     * then getData only stops the refresh indicator.
     */
    private TagEntity mTabTag;
    private MineAttentionAdapter mAdapter;
    private List<MineRelationEntity> mRelationList;

    private IMineActionImpl mActionImpl;

    /**
     * A null tag leaves the fragment with no arguments at all, which initData allows for.
     */
    public static MineFindTalentFragment newInstance(TagEntity tabTag) {
        MineFindTalentFragment fragment = new MineFindTalentFragment();
        if (tabTag != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.ACTIVITY_TYPE, tabTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initData() {
        //显示数据加载中
        showLoading();

        Bundle bundle = getArguments();
        // newInstance(null) sets no arguments
        Serializable serializable = bundle != null ? bundle.getSerializable(AppConstants.ACTIVITY_TYPE) : null;
        // Only a TagEntity is taken; any other stored value leaves mTabTag null.
        if (serializable != null && serializable instanceof TagEntity) {
            mTabTag = (TagEntity) serializable;
        }

        // Carries the page counter used by the callbacks below and by the adapter.
        mActionImpl = new IMineActionImpl(getContext());

        mRelationList = new ArrayList<>();
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, "DEPART");
        setAdapter(mAdapter);
        getData();
    }

    /**
     * 获取人才列表
     */
    private void getData() {
        // No tag: nothing is requested, and the loading state from initData stays on screen.
        if (mTabTag == null) {
            refreshComplete();
        } else {
            showProgressDialog(R.string.alert_register_ing);
            // One listener serves both request kinds, so paging and list handling are the same for
            // the recommended list and tag lists.
            IApiCallbackListener<MineAttentionApiResponse> iApiCallbackListener = new IApiCallbackListener<MineAttentionApiResponse>() {
                @Override
                public void onSuccess(MineAttentionApiResponse response) {
                    refreshComplete();
                    if (response.getCode() == 0) {
                        // Page 1 replaces the current rows; later pages are appended to them.
                        if (mActionImpl.page == 1) {
                            mRelationList.clear();
                        }
                        //刷新数据
                        List<MineRelationEntity> list = response.getRelationList();
                        if (list != null && list.size() > 0) {
                            mRelationList.addAll(list);
                        }

                        if (mRelationList.size() > 0) {
                            showContent();
                        } else {
                            showLoading();
                        }
                        // The adapter wraps mRelationList, so this redraws the rows just added or
                        // cleared.
                        mAdapter.notifyDataSetChanged();
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    refreshComplete();
                    // Undoes the raise from onLoadMore, for example 3 back to 2, so the same page
                    // is asked for again; page 1 is never lowered.
                    if (mActionImpl.page > 1) {
                        mActionImpl.page--;
                    }
                    dismissDialog();
                }
            };

            // The id is sent as text, for example 12 becomes "12".
            int tagId = mTabTag.getTagId();
            if (tagId == 0) {
                //"标签id"为0 表示加载推荐列表
                mActionImpl.getRecommendTalentList(iApiCallbackListener);
            } else {
                mActionImpl.getFindTalentList(Integer.toString(tagId), iApiCallbackListener);
            }
        }
    }
}
