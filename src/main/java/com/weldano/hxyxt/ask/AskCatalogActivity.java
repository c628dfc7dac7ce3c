/*
 * Lets the user pick one question category from a list. initData takes the preselected catalogId
 * from the intent, marks it in the adapter, requests the catalog with argument 0, and shows its
 * child catalog list. Tapping a row records that row's id and name and moves the adapter's mark.
 * The top-right confirm button posts AskCatalogMsgEvent with the chosen id and name and closes,
 * but only when the id is not 0.
 */
package com.weldano.hxyxt.ask;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.adapter.AskCatalogAdapter;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.core.ask.IAskAction;
import com.weldano.hxyxt.model.api.AskCatalogApiResponse;
import com.weldano.hxyxt.model.app.ask.QuestionCatalogEntity;
import com.weldano.hxyxt.utils.eventbus.AskCatalogMsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 问答分类选择
 */
public class AskCatalogActivity extends BaseActivityWithTopList {

    private List<QuestionCatalogEntity> mList;
    private AskCatalogAdapter mAskCatalogAdapter;

    private IAskAction mIAskAction;

    private int catalogId = 0;
    /**
     * Set only by a row tap, so confirming a preselected id without tapping posts a null name.
     */
    private String catalogName;

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 0 means nothing is selected. It is both the default and the value used when the
                // intent has no catalogId extra.
                if (catalogId != 0){
                    EventBus.getDefault().post(new AskCatalogMsgEvent(catalogId, catalogName));
                    finish();
                }
            }
        };
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTopBarTitle(R.string.ask_catalog_title);
        setTopRight1Text(R.string.main_sure);
        mList = new ArrayList<>();
        mAskCatalogAdapter = new AskCatalogAdapter(this, mList);
        setAdapter(mAskCatalogAdapter);
    }

    @Override
    public void initData() {
        catalogId = getIntent().getIntExtra("catalogId", 0);
        mAskCatalogAdapter.setSelectId(catalogId);
        mIAskAction = new AskActionImpl(this);
        requestData();
    }

    private void requestData() {
        mIAskAction.getQuestionCatalog(0, new IActionCallbackListener<AskCatalogApiResponse>() {
            @Override
            public void onSuccess(AskCatalogApiResponse askCatalogApiResponse, Object... extra) {
                // Appended without clearing. requestData runs only from initData, so the list is
                // filled once, and a failure leaves it empty.
                mList.addAll(askCatalogApiResponse.getChildCatalogList());
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Refresh and load more do not request data again; they only end the indicator.
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only updates the local selection and the adapter's mark. Nothing is posted until
        // the confirm button is pressed.
        catalogId = mList.get(position).getCatelogId();
        catalogName = mList.get(position).getCatelogName();
        mAskCatalogAdapter.setSelectId(catalogId);
        mAskCatalogAdapter.notifyDataSetChanged();
    }
}
