/*
 * Shows a paged list of notes filtered by a search text and reloads it when the text changes. The
 * fragment registers on EventBus in initData and unregisters in onDestroy. If the text from
 * newInstance is null, initData does no setup. The first MainSearchMsgEvent then stores its text
 * in the arguments and runs initData again. Later events only restart paging from page 1 with the
 * new text. Tapping a note opens its detail page, and a RESULT_OK reply reloads the list. Paging
 * works through a shared page counter: page 1 replaces rows, later pages append them, and a
 * failure lowers the counter again.
 */
package com.weldano.hxyxt.mine.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.MineNoteDetailActivity;
import com.weldano.hxyxt.mine.adapter.MineNoteAdapter;
import com.weldano.hxyxt.model.api.MineNoteApiResponse;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * note list
 */
public class MineNoteListFragment extends BaseFragmentWithList {
    /**
     * Wraps mList, so changes to the list appear after notifyDataSetChanged.
     */
    private MineNoteAdapter mAdapter;
    private List<MineNoteEntity> mList;
    /**
     * Stays null until the setup in initData runs; onUpdateSearch checks it to tell whether setup
     * has already happened.
     */
    private IMineActionImpl mActionImpl;
    /**
     * Sent with every getNoteList request and replaced by each search event.
     */
    private String searchContent;

    /**
     * The text is stored even when null, so getArguments is never null for fragments made here.
     */
    public static MineNoteListFragment newInstance(String searchContent) {
        MineNoteListFragment fragment = new MineNoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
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
        // Relies on the Bundle set in newInstance; a fragment made any other way has no arguments
        // here.
        searchContent = getArguments().getString("searchContent");
        // With no search text (null) none of the setup below runs: there is no action object, no
        // adapter and no request. An empty text lists all the notes (my notes).
        if (searchContent != null) {
            showLoading();
            mLoadMoreListView.setDividerHeight(0);
            mLoadMoreListView.setBackgroundColor(getResources().getColor(R.color.color_F6F6F6));
            mActionImpl = new IMineActionImpl(getContext());
            mList = new ArrayList<>();
            mAdapter = new MineNoteAdapter(getContext(), mList);
            mLoadMoreListView.setAdapter(mAdapter);
            mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), MineNoteDetailActivity.class);
                    // The tapped position indexes mList directly, so list rows and positions must
                    // match one to one.
                    MineNoteEntity noteEntity = mList.get(position);
                    intent.putExtra("noteId", noteEntity.getNoteId());
                    intent.putExtra("position", position);
                    // Only the value 1 counts as author; any other value passes false.
                    intent.putExtra("isAuthor", noteEntity.getIsAuthor() == 1);
                    // Request code 209 is matched in onActivityResult to reload after the detail
                    // page changes a note.
                    startActivityForResult(intent, 209);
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
        // Dismissed in both callbacks.
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getNoteList(searchContent, new IApiCallbackListener<MineNoteApiResponse>() {
            @Override
            public void onSuccess(MineNoteApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    // Page 1 replaces the current notes; later pages are appended to them.
                    if (mActionImpl.page == 1) {
                        mList.clear();
                    }
                    List<MineNoteEntity> notes = response.getNoteList();
                    if (notes != null && notes.size() > 0) {
                        mList.addAll(notes);
                    }
                    mAdapter.notifyDataSetChanged();

                    if (mList.size() > 0) {
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    } else {
                        // Shown when no notes are held after this response, for example when page
                        // 1 returns an empty list.
                        showNoData();
                    }
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                // Undoes the raise from onLoadMore, for example 3 back to 2, so the failed page is
                // asked for again.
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
        // Replaced before either branch, so both setup and refresh use the new text.
        searchContent = event.getSearchContent();
        if (mActionImpl == null) {
            // Built with no search text: the setup in initData runs now, with this text.
            getArguments().putString("searchContent", searchContent);
            initData();
        } else {
            // Already set up: restart from page 1 with the new text; the callback clears the old
            // notes.
            onRefresh();
        }
    }

    /**
     * 详情页面改过或删除了笔记（RESULT_OK）时重新加载
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results do nothing.
        if (requestCode == 209 && resultCode == Activity.RESULT_OK) {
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
