/*
 * Shows one group: the announcement sits in a non-selectable list header, and the group's topics
 * fill a paged pull-to-refresh list below it. onRefresh and onLoadMore set GroupActionImpl's
 * public page counter, requestData copies it into mPage, and onSuccess reads it back to choose
 * between replacing and appending. Tapping a topic opens GroupTopicDetailActivity with the group
 * id, the topic id and the topic's list index.
 */
package com.weldano.hxyxt.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.group.GroupActionImpl;
import com.weldano.hxyxt.model.api.GroupDetailApiResponse;
import com.weldano.hxyxt.model.app.group.GroupTopicEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组详情（GroupDetailPlugin 打开，ACTIVITY_ID 为字符串的群id）：群公告在列表头，下面是分页的话题，点话题看详情。
 */
public class GroupDetailActivity extends BaseActivityWithTopList {

    /**
     * Parsed here from a string extra, but passed on to the topic screen as an int extra.
     */
    private int mGroupId;
    private GroupActionImpl mActionImpl;
    private final List<GroupTopicEntity> mTopicList = new ArrayList<>();
    private GroupItemAdapter<GroupTopicEntity> mAdapter;
    private TextView mTvNotice;
    /** 请求时的页码 */
    private int mPage;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTopBarTitle(R.string.group_detail_title);
        // Inflated against the list so its layout params fit, but not attached; addHeaderView
        // attaches it.
        View head = mInflater.inflate(R.layout.group_adp_item, mLoadMoreListView, false);
        ((TextView) head.findViewById(R.id.group_tv_title)).setText(R.string.group_notice);
        mTvNotice = (TextView) head.findViewById(R.id.group_tv_content);
        mTvNotice.setVisibility(View.VISIBLE);
        // A non-selectable header shifts every topic's list position by the header count, which
        // onItemClick subtracts.
        mLoadMoreListView.addHeaderView(head, null, false);
    }

    @Override
    public void initData() {
        mGroupId = Integer.parseInt(getIntent().getStringExtra(AppConstants.ACTIVITY_ID));
        mActionImpl = new GroupActionImpl(getApplicationContext());
        mAdapter = new GroupItemAdapter<GroupTopicEntity>(this, mTopicList) {
            @Override
            protected void initializeViews(GroupTopicEntity topic, BaseListAdapter.ViewHolder holder, int position) {
                show(holder, topic.getTopicTitle(), getString(R.string.group_topic_info,
                        topic.getUserEntity().getNickName(), topic.getCreateDate(), topic.getReplyCount()), null);
            }
        };
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // Remembers the page this request asks for; onSuccess compares it with 1 to decide whether
        // to clear the list first.
        mPage = mActionImpl.page;
        mActionImpl.getGroupDetail(mGroupId, new IApiCallbackListener<GroupDetailApiResponse>() {
            @Override
            public void onSuccess(GroupDetailApiResponse response) {
                List<GroupTopicEntity> list = response.getTopicList();
                // Only code 0 touches the notice or the list. Other codes still reach the
                // load-more and refresh calls below.
                if (response.getCode() == 0) {
                    mTvNotice.setText(response.getAnnounceContent());
                    if (mPage == 1) {
                        mTopicList.clear();
                    }
                    if (list != null) {
                        mTopicList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // A full page means more may follow. With rp 10, ten topics keep load-more on and
                // seven turn it off; a null list turns it off too.
                loadMoreFinish(list != null && list.size() >= mActionImpl.rp);
                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Failure only ends the refresh indicator; the list and the load-more state are
                // left as they were.
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头占一行，话题从 1 开始
        int index = position - mLoadMoreListView.getHeaderViewsCount();
        Intent intent = new Intent(this, GroupTopicDetailActivity.class);
        intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
        // The topic id travels in ACTIVITY_TYPE, which GroupTopicDetailActivity reads as an int.
        intent.putExtra(AppConstants.ACTIVITY_TYPE, mTopicList.get(index).getTopicId());
        intent.putExtra("position", index);
        startActivity(intent);
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
