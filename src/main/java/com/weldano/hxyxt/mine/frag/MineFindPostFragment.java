/*
 * Shows a paged, pull-to-refresh list of relation entries fetched with getFindPostList. initData
 * builds the action object, the backing list and an adapter that shares both, then asks for data.
 * Refresh sets the shared page counter to 1 and load-more raises it. The success callback replaces
 * the rows on page 1 and appends them on later pages. The failure callback lowers the counter
 * again so the failed page is asked for on the next load-more.
 */
package com.weldano.hxyxt.mine.frag;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.adapter.MineAttentionAdapter;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;

import java.util.ArrayList;
import java.util.List;

public class MineFindPostFragment extends BaseFragmentWithList {
    /**
     * Wraps mRelationList itself, so rows added to or cleared from that list show up after
     * notifyDataSetChanged.
     */
    private MineAttentionAdapter mAdapter;
    private List<MineRelationEntity> mRelationList;

    /**
     * Holds the page counter read by the callbacks; the same object is also handed to the adapter.
     */
    private IMineActionImpl mActionImpl;

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success callback clear the old rows before adding the new ones.
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, page 2 becomes 3; if that request fails, onFailure sets it back to 2.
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

        mActionImpl = new IMineActionImpl(getContext());

        mRelationList = new ArrayList<>();
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, "DEPART");
        setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // Dismissed in both callbacks, whatever the outcome.
        showProgressDialog(R.string.alert_register_ing);
        mActionImpl.getFindPostList(new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                // Called first so the refresh or load-more indicator stops even when the response
                // code is not 0.
                refreshComplete();
                // With any other code the list is left as it was and only the dialog is closed.
                if (response.getCode() == 0) {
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
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                // Keeps the counter at 1 or above, so a failed first page stays at page 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
            }
        });
    }
}
