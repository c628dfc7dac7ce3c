/*
 * Shows one paged list of questions, chosen by the type passed to newInstance, with
 * pull-to-refresh, load-more and a catalog filter menu. initData creates the list, the adapter and
 * the action object, then starts the first page and the catalog request. Refresh, load-more and
 * catalog selection all go through requestData. The page counter lives on the action object and
 * the catalog id in mCatelogId. The question callback merges each page into the shared list, and
 * event-bus events for search, save and delete refresh or trim that list.
 */
package com.weldano.hxyxt.ask;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.adapter.AskListAdapter;
import com.weldano.hxyxt.base.ILoadMoreListener;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.model.api.AskCatalogApiResponse;
import com.weldano.hxyxt.model.api.AskQuestionListApiResponse;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.model.app.ask.QuestionCatalogEntity;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.eventbus.AskDelMsgEvent;
import com.weldano.hxyxt.utils.eventbus.AskSaveMsgEvent;
import com.weldano.hxyxt.utils.eventbus.MainSearchMsgEvent;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问答模块列表页（全部，我提供建议，我回答建议，我采纳建议，待解决建议）
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AskListFragment extends BaseFragment implements ILoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.include_loadmore_lv)         protected ListView mLoadMoreListView;
    @Bind(R.id.include_loadmore_ptr)        protected PtrClassicFrameLayout mPtrFrameLayout;
    private BaseAdapter mAdapter;

    private AskListAdapter      mAskListAdapter;
    private AskActionImpl       mAskAction;
    // This is the backing list shared with mAskListAdapter; only initData assigns it, and
    // afterwards it is cleared and filled in place so the adapter keeps seeing the same object.
    private List<KnowQuestionEntity> mKnowQuestionList;
    private AskCatalogApiResponse mAskCatalogApiResponse;
    private boolean isShowing = false;
    private String type;    //表明是从全部，我提供，我回答页哪个进去的  ALL,MYPROVIDE,MYANSWER

    private String searchContent;
    @Override
    protected int getLayoutId() { return R.layout.ask_list_layout; }

    @Bind(R.id.buttons_show_hide_button)
    RelativeLayout buttons_show_hide_button;
    @Bind(R.id.buttons_wrapper_layout)
    RelativeLayout buttons_wrapper_layout;

    @Override
    public void initWidget() {
        showLoading();
        mLoadMoreListView.setOnItemClickListener(this);

        initPtrFrameLayout(mPtrFrameLayout);
        // Registers this fragment as the receiver of onRefresh and onLoadMore.
        setILoadMoreListener(this);

    }

    protected void setAdapter(BaseAdapter adapter) {
        mLoadMoreListView.setAdapter(adapter);
        mAdapter=adapter;
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        // The field is null once the views are unbound, so a response arriving after that returns
        // without touching the frame.
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    protected void loadMoreFinish(boolean hasMore){
        mPtrFrameLayout.loadMoreFinish(hasMore);
    }

    protected void notifyDataSetChanged() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            showContent();
            mAdapter.notifyDataSetChanged();
        } else {
            showLoading();
        }
    }

    // The type argument picks the query in requestData: ALL, MYPROVIDE, MYANSWER, SOLVED, PENDING
    // or ASK_TYPE_SEARCH, and any other value loads nothing.
    public static AskListFragment newInstance(String type) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static AskListFragment newInstance(String type,String searchContent) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type", type);
        bundle.putString("searchContent", searchContent);

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        // Registration happens before mAskAction exists, which is why the sticky save handler
        // checks it for null.
        registerEventBus();


        type=getArguments().getString("type");
        // The list and the adapter must exist before requestData, because the response callback
        // adds into the list and notifies the adapter.
        mKnowQuestionList = new ArrayList<>();
        mAskListAdapter = new AskListAdapter(getContext(), mKnowQuestionList);
        setAdapter(mAskListAdapter);

        mAskAction = new AskActionImpl(getContext());
        requestData();
        requestCatalogList();
        initCatalogMenu();
    }

    @Override
    public void onWidgetClick(View v) { }

    // The catalog id starts at 0 and is sent with every list request; selectCatalog sets it, and
    // an empty first page resets it to 0.
    private int mCatelogId;        //分类ID

    // Each request uses the page number kept on mAskAction, so onRefresh and onLoadMore set that
    // field before calling here.
    private void requestData(){
        if ("ALL".equals(type)){
            mAskAction.getKnowQuestionListForAll(mCatelogId, mActionCallbackListener);
        }else if ("MYPROVIDE".equals(type)){
            mAskAction.getKnowQuestionListForMyProvide(mCatelogId, mActionCallbackListener);
        }else if ("MYANSWER".equals(type)){
            mAskAction.getKnowQuestionListForMyAnswer(mCatelogId, mActionCallbackListener);
        }else if ("SOLVED".equals(type)){
            mAskAction.getKnowQuestionListForSolved(mCatelogId, mActionCallbackListener);
        }else if ("PENDING".equals(type)){
            mAskAction.getKnowQuestionListForPending(mCatelogId, mActionCallbackListener);
        }else if ("ASK_TYPE_SEARCH".equals(type)){
            // keep a search term delivered by MainSearchMsgEvent
            if (searchContent == null) {
                searchContent=getArguments().getString("searchContent");
            }
            mAskAction.getKnowQuestionListForSearch(mCatelogId,searchContent, mActionCallbackListener);
        }
    }

    private void requestCatalogList(){
        mAskAction.getQuestionCatalog(0, new IActionCallbackListener<AskCatalogApiResponse>() {
            @Override
            public void onSuccess(AskCatalogApiResponse response, Object... args) {
                // Worked example: a catalog list [A, B, C, D] becomes [A, B, All, C, D, All],
                // because the entry is inserted at index 2 and also appended. The insert needs at
                // least two entries in the response, and this code sets no id on the added entry.
                QuestionCatalogEntity catalog = new QuestionCatalogEntity();
                catalog.setCatelogName("全部");
                response.getChildCatalogList().add(2, catalog);
                response.getChildCatalogList().add(catalog);
                mAskCatalogApiResponse = response;
                // Child i of the button layout is labelled from catalog entry i, so the list needs
                // at least as many entries as the layout has children. Each label keeps only the
                // first two characters, so a name "ABCD" shows as "AB".
                for (int i = 0; i < buttons_wrapper_layout.getChildCount(); i++) {
                    TextView btn_tv = (TextView) buttons_wrapper_layout.getChildAt(i);
                    QuestionCatalogEntity catalogEntity = response.getChildCatalogList().get(i);
                    String s = catalogEntity.getCatelogName();
                    if (s.length() >= 2)
                        btn_tv.setText(s.substring(0, 2));
                    else
                        btn_tv.setText(s);
                }
            }

            // A failed catalog request leaves mAskCatalogApiResponse null, so the menu toggle
            // button then does nothing.
            @Override
            public void onFailure(final String errorCode, String errorMessage) {

            }
        });
    }

    private IActionCallbackListener<AskQuestionListApiResponse> mActionCallbackListener
            = new IActionCallbackListener<AskQuestionListApiResponse>() {
        @Override
        public void onSuccess(AskQuestionListApiResponse response, Object... pairs) {
            // Page 1 means a refresh, so the old rows are dropped before the new ones are added,
            // while later pages append.
            if (mAskAction.page == 1){
                mKnowQuestionList.clear();
            }

            mKnowQuestionList.addAll(response.getKnowQuestionList());
            if (mKnowQuestionList.size() > 0) {
                showContent();
                if (mAskAction.page == 1) {
                    buttons_show_hide_button.setVisibility(View.VISIBLE);
                }
            }else{
                // No-data shows only when the whole list is empty, not when a later page comes
                // back empty; on an empty first page the filter resets to 0 and the menu button is
                // hidden.
                showNoData();
                if (mAskAction.page == 1) {
                    mCatelogId = 0;
                    buttons_show_hide_button.setVisibility(View.GONE);
                }
            }
            mAskListAdapter.notifyDataSetChanged();
            refreshComplete();
        }

        @Override
        public void onFailure(final String errorCode, String errorMessage) {
            // This undoes onLoadMore's increment so the next load-more asks for the same page
            // again, while a failed page 1 stays at 1.
            if (mAskAction.page > 1) {
                mAskAction.page--;
            }
            refreshComplete();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clicks at positions past the data list are ignored rather than indexing out of
                // range.
                if(position<mKnowQuestionList.size()){
                    KnowQuestionEntity knowQuestionEntity = mKnowQuestionList.get(position);
                    IntentJumpUtil.jumpAskInfoIntent(getContext(), knowQuestionEntity);

                }
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with the current type, catalog id and search text.
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mAskAction.page++;
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event){
        // Because this handler is not sticky, only searches posted while registered arrive, and
        // the new text replaces the argument value for every later request.
        searchContent = event.getSearchContent();
        onRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    // Sticky, so a save event posted earlier is also delivered when this fragment registers, which
    // triggers a reload. At registration the action does not exist yet, and initData's first load
    // covers it.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAskSaveMsgEventMain(AskSaveMsgEvent event){
        if (mAskAction != null) {
            onRefresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAskDelMsgEventMain(AskDelMsgEvent event){
        if(mKnowQuestionList != null){
            // Only the first matching entry is removed; the break right after the removal matters
            // because continuing a for-each loop over a list changed this way can throw
            // ConcurrentModificationException.
            for (KnowQuestionEntity entity:mKnowQuestionList) {
                if(entity.getKnowQuestionId()==(event.getAskId())){
                    mKnowQuestionList.remove(entity);
                    mAskListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void initCatalogMenu(){
        // Every child of the wrapper layout gets the same listener, which maps each button id to a
        // catalog position.
        MyAnimationsV2.initOffset(getActivity(),200,96);
        buttons_show_hide_button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu opens only once the catalog response has arrived, because
                        // selectCatalog reads positions from it.
                        if(mAskCatalogApiResponse!=null){
                            buttons_show_hide_button.setVisibility(View.GONE);
                            MyAnimationsV2.startAnimationsIn(buttons_wrapper_layout, 300);
                        }
                    }
                }
        );

        for (int i = 0; i < buttons_wrapper_layout.getChildCount(); i++) {
            buttons_wrapper_layout.getChildAt(i).setOnClickListener(new OnClickImageButton());
        }
    }

    private void selectCatalog(int position){
        // Positions 0 to 5 come from the six button ids below, and with the list built in
        // requestCatalogList, positions 2 and 5 both pick the added entry.
        mCatelogId = mAskCatalogApiResponse.getChildCatalogList().get(position).getCatelogId();
        MyAnimationsV2.startAnimationsOut(buttons_wrapper_layout, 300);
        buttons_show_hide_button.setVisibility(View.VISIBLE);
        onRefresh();
    }
    class OnClickImageButton implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A view whose id is not listed here does nothing when clicked.
            switch(view.getId()) {
                case R.id.button_photo:
                    selectCatalog(0);
                    break;
                case R.id.button_people:
                    selectCatalog(1);
                    break;
                case R.id.button_place:
                    selectCatalog(2);
                    break;
                case R.id.button_music:
                    selectCatalog(3);
                    break;
                case R.id.button_thought:
                    selectCatalog(4);
                    break;
                case R.id.button_all:
                    selectCatalog(5);
                    break;
            }

        }
    }
}
