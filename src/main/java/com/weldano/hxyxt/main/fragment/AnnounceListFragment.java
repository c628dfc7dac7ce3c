/*
 * Shows a paged list of announcements of one type, picked by an index into the
 * announce_type_info_impl string array and fetched through AppActionImpl into the inherited
 * load-more list view. initData reads the index from the arguments, builds the list and its
 * adapter, wires row clicks to open AnnounceDetailActivity, and issues the first request.
 * onRefresh and onLoadMore only move the page counter held on mActionImpl and call requestData
 * again. The callbacks read that same counter to decide whether to replace or append the results,
 * and they roll it back when a load fails.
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

public class AnnounceListFragment extends BaseFragmentWithList {

    /**
     * Type codes loaded in initData; mPosition picks the one sent with every request.
     */
    private String[] mAnnounceListTypeImpl;

    /**
     * Read from the "position" argument; it must be a valid index into mAnnounceListTypeImpl, or
     * requestData throws on the array access.
     */
    private int mPosition;

    private AppActionImpl mActionImpl;

    private AnnounceListAdapter mAdapter;

    /**
     * The same instance is handed to the adapter, so results are cleared or added in place and
     * then announced with notifyDataSetChanged.
     */
    private List<AnnounceEntity> mAnnounceList;

    public static final int RESULT_STATE_CODE = 1201;

    /**
     * @param typePosition 公告类型在 announce_type_info_impl 中的下标
     */
    public static AnnounceListFragment newInstance(int typePosition) {
        // The index is stored under "position", the key initData reads back.
        AnnounceListFragment announceListFragment = new AnnounceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", typePosition);
        announceListFragment.setArguments(bundle);
        return announceListFragment;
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
    public void initData() {
        // getArguments() is null unless arguments were set, as newInstance does, so this line
        // needs the fragment to be built through newInstance.
        mPosition = getArguments().getInt("position");
        showContent();
        // Must exist before the adapter is built, since the adapter keeps this list.
        mAnnounceList = new ArrayList<>();
        mActionImpl = new AppActionImpl(getContext());
        mAdapter = new AnnounceListAdapter(getContext(),mAnnounceList);
        mLoadMoreListView.setAdapter(mAdapter);
        // Loaded before requestData runs, because the request indexes this array.
        mAnnounceListTypeImpl = getResources().getStringArray(R.array.announce_type_info_impl);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), AnnounceDetailActivity.class);
                // The clicked position is used directly as the index into mAnnounceList.
                intent.putExtra("announceId", mAnnounceList.get(position).getAnnounceId());
                intent.putExtra(AppConstants.ACTIVITY_TYPE, position);
                //得到新Activity关闭后返回的数据
                startActivityForResult(intent, RESULT_STATE_CODE);
            }
        });
        // The first load uses whatever page value AppActionImpl starts with.
        requestData();
    }

    private void requestData() {
        // Both callbacks dismiss this dialog.
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getAnnounceList(mAnnounceListTypeImpl[mPosition], new IApiCallbackListener<AnnounceListApiResponse>() {
            @Override
            public void onSuccess(AnnounceListApiResponse response) {
                // Runs on every success, even when the response code is non-zero and the list is
                // left alone.
                refreshComplete();
                if (response.getCode() == 0) {
                    List<AnnounceEntity> result = response.getAnnounceList();
                    // Page 1 or below means a first load or a refresh, so old rows are replaced;
                    // after onLoadMore moves the page to 2, results are appended instead.
                    if (mActionImpl.page <= 1) {
                        mAnnounceList.clear();
                    }
                    // A null or empty page adds nothing, so an empty first page leaves a cleared,
                    // empty list.
                    if (result != null && result.size() > 0) {
                        mAnnounceList.addAll(result);
                        showContent();
                    }
                    // Runs even when nothing was added, so that a cleared list is redrawn.
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again: page 3 fails and drops back to 2, and the next load-more asks for 3.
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
        // Setting the page to 1 makes onSuccess clear the list before adding the results.
        mActionImpl.page = 1;
        requestData();
    }


    @Override
    public void onLoadMore() {
        // Incremented before the request; onFailure takes it back if the load fails.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
