/*
 * Shows a paged list of announcements for one fixed type code, using the same adapter, detail
 * screen and paging logic as the type-indexed announcement list. initWidget builds the list,
 * adapter and AppActionImpl and wires row clicks; initData only starts the first request. Refresh
 * resets the page counter on mActionImpl to 1 and load-more advances it, and the request callbacks
 * use that shared counter to replace or append rows and to undo a failed advance.
 */
package com.weldano.hxyxt.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.main.AnnounceDetailActivity;
import com.weldano.hxyxt.main.adapter.AnnounceListAdapter;
import com.weldano.hxyxt.model.api.AnnounceListApiResponse;
import com.weldano.hxyxt.model.app.home.AnnounceEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class PromotionListFragment extends BaseFragmentWithList {

    private AppActionImpl mActionImpl;

    /**
     * Kept in step with mAnnounceList, which is passed to it and updated in place.
     */
    private AnnounceListAdapter mAdapter;

    private List<AnnounceEntity> mAnnounceList;

    /**
     * Request code for the detail screen; onActivityResult does not look at it.
     */
    public static final int RESULT_STATE_CODE = 1201;

    /**
     * No arguments are stored, since the type code is fixed in requestData.
     */
    public static PromotionListFragment newInstance() {
        PromotionListFragment fragment = new PromotionListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        // The list is created before the adapter because the adapter keeps this same instance.
        mAnnounceList = new ArrayList<>();
        mActionImpl = new AppActionImpl(getContext());
        mAdapter = new AnnounceListAdapter(getContext(), mAnnounceList);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), AnnounceDetailActivity.class);
                // The row position indexes mAnnounceList directly.
                intent.putExtra("announceId", mAnnounceList.get(position).getAnnounceId());
                intent.putExtra(AppConstants.ACTIVITY_TYPE, position);
                //得到新Activity关闭后返回的数据
                startActivityForResult(intent, RESULT_STATE_CODE);
            }
        });
    }

    @Override
    public void initData() {
        // Uses mActionImpl and mAdapter, so initWidget must have run before this.
        requestData();
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // Every request asks for the same literal type code; only the page on mActionImpl changes.
        mActionImpl.getAnnounceList("T004", new IApiCallbackListener<AnnounceListApiResponse>() {
            @Override
            public void onSuccess(AnnounceListApiResponse response) {
                // Ends the refresh indicator even when the response code is non-zero.
                refreshComplete();
                if (response.getCode() == 0) {
                    List<AnnounceEntity> result = response.getAnnounceList();
                    // A page of 1 or below replaces the rows, so a refresh clears stale entries;
                    // higher pages append.
                    if (mActionImpl.page <= 1) {
                        mAnnounceList.clear();
                    }
                    // Null or empty results add nothing, so a first page with no rows ends as an
                    // empty list.
                    if (result != null && result.size() > 0) {
                        mAnnounceList.addAll(result);
                        showContent();
                    }
                    // Called unconditionally so a cleared list is also redrawn.
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Rolls back the advance from onLoadMore: page 4 failing returns to 3, so the next
                // load-more asks for 4 again; page 1 is never lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success path clear the old rows.
        mActionImpl.page = 1;
        requestData();
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; a failure steps it back.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
