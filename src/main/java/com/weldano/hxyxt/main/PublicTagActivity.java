/*
 * Attaches a tag to one favourite, whose id comes from the intent: the user either taps an
 * existing tag or types a new name, and tags can also be deleted from the list. initWidget builds
 * the list and mAdapter, and the tag-list callback started in initData appends to mTagList and
 * notifies mAdapter, so initWidget must have run first. Both ways of choosing a tag end in
 * saveTag, which closes the screen once the server returns code 0. deleteTag removes a tag from
 * mTagList only after the server accepts the deletion.
 */
package com.weldano.hxyxt.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.TagApiResponse;
import com.weldano.hxyxt.model.app.TagEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 给收藏加标签（ViewUtils.showCollectWindow 传入收藏id）：点已有标签或输入新标签保存到该收藏，
 * 也可删除标签。
 */
public class PublicTagActivity extends BaseActivityWithTop implements AdapterView.OnItemClickListener {

    /**
     * Favourite id from the ACTIVITY_ID extra, 0 when missing; sent with every save.
     */
    private int mCollectId;
    private AppActionImpl mActionImpl;
    private EditText mEtName;
    /**
     * Shared with TagAdapter through its constructor; filled once in initData and shrunk by
     * deleteTag.
     */
    private final List<TagEntity> mTagList = new ArrayList<>();
    private TagAdapter mAdapter;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_tag;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.popup_collect_tag);
        mEtName = (EditText) findViewById(R.id.tag_et_name);
        findViewById(R.id.tag_tv_add).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.tag_lv);
        mAdapter = new TagAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mCollectId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mActionImpl = new AppActionImpl(getApplicationContext());
        mActionImpl.getTagList(new IApiCallbackListener<TagApiResponse>() {
            @Override
            public void onSuccess(TagApiResponse response) {
                if (response.getCode() == 0 && response.getTagList() != null) {
                    // Appends without clearing, which works because the list is loaded only once,
                    // in initData.
                    mTagList.addAll(response.getTagList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tag_tv_add) {
            // The typed name is trimmed, so blank input is dropped by saveTag.
            saveTag(mEtName.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An existing tag is saved by its name, through the same request as a typed one.
        saveTag(mTagList.get(position).getTagName());
    }

    /** 标签存到该收藏后关闭页面；空标签名不发送 */
    private void saveTag(String tagName) {
        // An empty name returns without a request, and the screen stays open.
        if (StrUtil.isEmpty(tagName)) {
            return;
        }
        mActionImpl.saveTag(tagName, mCollectId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    // The toast and finish happen only for code 0. A failure or another code
                    // leaves the screen open with no message.
                    ToastUtil.showToast(getApplicationContext(), R.string.hint_tag_saved);
                    finish();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    private void deleteTag(final TagEntity tag) {
        // Only the tag id is sent; the favourite id plays no part in a deletion.
        mActionImpl.deleteTag(tag.getTagId(), new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 0) {
                    // The list changes only after the server confirms, so a failed deletion leaves
                    // the tag shown.
                    mTagList.remove(tag);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    private class TagAdapter extends BaseListAdapter<TagEntity> {

        TagAdapter() {
            super(PublicTagActivity.this, mTagList);
        }

        @Override
        protected int getLayout() {
            return R.layout.main_adp_tag;
        }

        @Override
        protected BaseListAdapter.ViewHolder getViewHolder(View view) {
            return new TagHolder(view);
        }

        @Override
        protected void initializeViews(final TagEntity tag, BaseListAdapter.ViewHolder holder, int position) {
            TagHolder viewHolder = (TagHolder) holder;
            viewHolder.tvName.setText(tag.getTagName());
            // Each binding sets a new listener bound to this row's tag, which replaces any
            // listener the row view had before.
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTag(tag);
                }
            });
        }
    }

    /**
     * Looks up the name and delete views of a tag row once.
     */
    static class TagHolder extends BaseListAdapter.ViewHolder {
        final TextView tvName;
        final TextView tvDelete;

        TagHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tag_tv_name);
            tvDelete = (TextView) view.findViewById(R.id.tag_tv_delete);
        }
    }
}
