/*
 * Shows one topic with its replies: the topic is drawn into a list header through
 * GroupItemAdapter.show, and the replies fill a paged pull-to-refresh list. onRefresh resets
 * GroupActionImpl's shared page counter to 1 and onLoadMore increments it. Each successful
 * response redraws the header, then replaces or extends the replies depending on the page
 * requested.
 */
package com.weldano.hxyxt.group;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.group.GroupActionImpl;
import com.weldano.hxyxt.model.api.TopicDetailApiResponse;
import com.weldano.hxyxt.model.app.CommentEntity;
import com.weldano.hxyxt.model.app.group.GroupTopicEntity;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情（ACTIVITY_ID 群id，ACTIVITY_TYPE 话题id）：话题在列表头，下面是分页的回复。
 */
public class GroupTopicDetailActivity extends BaseActivityWithTopList {

    private int mGroupId;
    private int mTopicId;
    private GroupActionImpl mActionImpl;
    private final List<CommentEntity> mCommentList = new ArrayList<>();
    private GroupItemAdapter<CommentEntity> mAdapter;
    /**
     * A holder built directly on the header view, so the header can be filled without an adapter.
     */
    private GroupItemAdapter.ViewHolder mHeadHolder;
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
        setTopBarTitle(R.string.group_topic_title);
        View head = mInflater.inflate(R.layout.group_adp_item, mLoadMoreListView, false);
        mHeadHolder = new GroupItemAdapter.ViewHolder(head);
        mLoadMoreListView.addHeaderView(head, null, false);
    }

    @Override
    public void initData() {
        // Both ids are read as ints with 0 as the fallback, matching the int extras that
        // GroupDetailActivity puts.
        mGroupId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mTopicId = getIntent().getIntExtra(AppConstants.ACTIVITY_TYPE, 0);
        mActionImpl = new GroupActionImpl(getApplicationContext());
        mAdapter = new GroupItemAdapter<CommentEntity>(this, mCommentList) {
            @Override
            protected void initializeViews(CommentEntity comment, BaseListAdapter.ViewHolder holder, int position) {
                // A reply's content goes in the title slot and null is passed as content, so the
                // content view stays hidden for replies.
                show(holder, comment.getContent(), getString(R.string.group_reply_info,
                        comment.getUserEntity().getNickName(), comment.getCreateDate()), null);
            }
        };
        setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // Keeps the requested page so onSuccess knows whether this response starts the list over.
        mPage = mActionImpl.page;
        mActionImpl.getTopicDetail(mGroupId, mTopicId, new IApiCallbackListener<TopicDetailApiResponse>() {
            @Override
            public void onSuccess(TopicDetailApiResponse response) {
                List<CommentEntity> list = response.getCommentList();
                if (response.getCode() == 0) {
                    GroupTopicEntity topic = response.getTopicEntity();
                    // The header is redrawn on every successful page, including load-more pages,
                    // with the topic body rendered as HTML.
                    GroupItemAdapter.show(mHeadHolder, topic.getTopicTitle(), getString(R.string.group_reply_info,
                            topic.getUserEntity().getNickName(), topic.getCreateDate()), topic.getTopicContent());
                    // Page 1 replaces the replies; later pages append.
                    if (mPage == 1) {
                        mCommentList.clear();
                    }
                    if (list != null) {
                        mCommentList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Load-more stays enabled only when a full page of rp replies came back. A shorter
                // or null list ends it.
                loadMoreFinish(list != null && list.size() >= mActionImpl.rp);
                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Failure only ends the refresh indicator.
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
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
