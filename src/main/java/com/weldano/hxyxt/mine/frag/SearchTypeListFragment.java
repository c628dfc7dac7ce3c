/*
 * Shows a paged list of search results of one type, fetched with getSolrTypeDetail using the
 * search text and the type. The type, given through newInstance, picks both the adapter that draws
 * rows and the detail activity opened on a tap. initData does no setup while the search text is
 * empty. A MainSearchMsgEvent then stores its text in the arguments and runs initData again. Once
 * set up, each event restarts paging from page 1 with the new text. Paging works through a shared
 * page counter: page 1 replaces rows, later pages append them, and a failure lowers the counter
 * again.
 */
package com.weldano.hxyxt.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.cordovaPlugin.CordovaProductDirectionsActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaProductNewsDetailActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaProductillDetailFirstActivity;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.adapter.SearchTypeListGoodAdapter;
import com.weldano.hxyxt.mine.adapter.SearchTypeListIllnessAdapter;
import com.weldano.hxyxt.mine.adapter.SearchTypeListInformationAdapter;
import com.weldano.hxyxt.model.api.SearchSolrTypeListApiResponse;
import com.weldano.hxyxt.model.app.SearchSolrTypeListEntity;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * search result list of one type
 */
public class SearchTypeListFragment extends BaseFragmentWithList {
    /**
     * Typed as the common base so each result type can use its own adapter over the same mList.
     */
    private BaseListAdapter mAdapter;
    private List<SearchSolrTypeListEntity> mList;
    private IMineActionImpl mActionImpl;
    private String searchContent;
    /**
     * Read from the arguments in initData; when the key is missing, getInt returns 0.
     */
    private int type;

    /**
     * Both values always go into a Bundle, so getArguments is set for fragments made here.
     */
    public static SearchTypeListFragment newInstance(String searchContent, int type) {
        SearchTypeListFragment fragment = new SearchTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initData() {
        registerEventBus();
        searchContent = getArguments().getString("searchContent");
        type = getArguments().getInt("type");
        // With no search text, setup waits for a search event. mActionImpl then stays null, which
        // onUpdateSearch checks.
        if (!StrUtil.isEmpty(searchContent)) {
            showLoading();
            mLoadMoreListView.setDividerHeight(0);
            mLoadMoreListView.setBackgroundColor(getResources().getColor(R.color.color_F6F6F6));
            mActionImpl = new IMineActionImpl(getContext());
            mList = new ArrayList<>();
            // 0: illness, 1: goods, 4: information
            switch (type) {
                case 4:
                    mAdapter = new SearchTypeListInformationAdapter(getContext(), mList);
                    break;
                case 1:
                    mAdapter = new SearchTypeListGoodAdapter(getContext(), mList);
                    break;
                case 0:
                    mAdapter = new SearchTypeListIllnessAdapter(getContext(), mList);
                    break;
            }
            // The chosen adapter wraps mList, so later changes to the list appear after
            // notifyDataSetChanged.
            mLoadMoreListView.setAdapter(mAdapter);
            mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = null;
                    // Uses the same type values as the adapter switch above; a new type needs a
                    // case in both switches.
                    switch (type) {
                        case 4:
                            intent = new Intent(getContext(), CordovaProductNewsDetailActivity.class);
                            break;
                        case 1:
                            intent = new Intent(getContext(), CordovaProductDirectionsActivity.class);
                            break;
                        case 0:
                            intent = new Intent(getContext(), CordovaProductillDetailFirstActivity.class);
                            break;
                    }
                    // The tapped position indexes mList directly, so rows and positions must match
                    // one to one.
                    SearchSolrTypeListEntity searchSolrTypeListEntity = mList.get(position);
                    // The detail page receives the entry id under "key" and its d_code under
                    // "code".
                    intent.putExtra("key", searchSolrTypeListEntity.getId());
                    intent.putExtra("code", searchSolrTypeListEntity.getD_code());
                    startActivity(intent);
                }
            });
            // Sets page 1 and sends the first request.
            onRefresh();
        }
    }

    @Override
    public void onWidgetClick(View v) {
    }

    private void getData() {
        showProgressDialog(R.string.alert_load_ing);
        // The type is sent as text, for example 4 becomes "4".
        mActionImpl.getSolrTypeDetail(searchContent, type + "", new IApiCallbackListener<SearchSolrTypeListApiResponse>() {
            @Override
            public void onSuccess(SearchSolrTypeListApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    // Page 1 replaces the current results; later pages are appended to them.
                    if (mActionImpl.page == 1) {
                        mList.clear();
                    }
                    // The rows sit inside the response's data object.
                    List<SearchSolrTypeListEntity> rows = response.getData().getRows();
                    if (rows != null && rows.size() > 0) {
                        mList.addAll(rows);
                    }
                    mAdapter.notifyDataSetChanged();

                    if (mList.size() > 0) {
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    } else {
                        // Shown when no results are held after this response, for example when
                        // page 1 returns no rows.
                        showNoData();
                    }
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                // Undoes the raise from onLoadMore, for example 3 back to 2, so the failed page is
                // asked for again; page 1 is never lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
            }
        });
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event) {
        // Replaced before either branch, so setup or refresh uses the new text.
        searchContent = event.getSearchContent();
        if (mActionImpl == null) {
            // Built with no search text: the setup in initData runs now, with this text.
            getArguments().putString("searchContent", searchContent);
            initData();
        } else {
            // Already set up: restart from page 1 with the new text; the callback clears the old
            // results.
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerEventBus call in initData.
        unregisterEventBus();
    }
}
