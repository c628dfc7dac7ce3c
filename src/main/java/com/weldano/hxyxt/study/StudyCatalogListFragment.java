/*
 * Shows a grid of the catalogs for the currently selected project and reloads it when a
 * project-change event arrives on the event bus. The request passes catalog id 0, and only the
 * catalog list of the response is used. Refresh, load-more and project events all set the page on
 * the shared StudyActionImpl and then call requestData, whose callback clears the list on page 1
 * and appends otherwise. Tapping a catalog opens StudyCatalogListActivity for it, passing the
 * catalog and using its name as the title.
 */
package com.weldano.hxyxt.study;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragmentWithGrid;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.model.api.StudyCatalogListApiResponse;
import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.study.adapter.StudyCatalogAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.ProjectMsgEvent;
import com.weldano.hxyxt.utils.log.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课目列表
 */
public class StudyCatalogListFragment extends BaseFragmentWithGrid {

    /**
     * Backing list for the grid adapter, filled in place by the request callback.
     */
    private List<CatalogEntity> mCatalogEntityList;
    private StudyCatalogAdapter mAdapter;
    private StudyActionImpl mIStudyAction;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_grid;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showLoading();

        // Registration happens here, so sticky ProjectMsgEvent deliveries begin as soon as this
        // runs.
        registerEventBus();
    }

    @Override
    public void initData() {

        mCatalogEntityList = new ArrayList<>();
        mAdapter = new StudyCatalogAdapter(getContext(), mCatalogEntityList);
        setAdapter(mAdapter);

        mIStudyAction = new StudyActionImpl(getContext());
        requestData();
    }

    private void requestData() {

        // Passes 0 as the catalog id, where StudyCatalogListActivity passes the id of the catalog
        // it is showing. The course list in the same response is ignored.
        mIStudyAction.getCourseListForCatalog(AppConstants.selectProjectEntity.getId(), 0, new IActionCallbackListener<StudyCatalogListApiResponse>() {
            @Override
            public void onSuccess(StudyCatalogListApiResponse o, Object... objects) {
                // The first page replaces the grid's contents, and later pages are appended.
                if (mIStudyAction.page == 1) {
                    mCatalogEntityList.clear();
                }
                mCatalogEntityList.addAll(o.getCatalogList());

                // An empty result leaves the loading view showing.
                if (mCatalogEntityList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                mAdapter.notifyDataSetChanged();
                refreshComplete();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * This subscriber is sticky, so a project event posted before registration is still delivered
     * once the fragment registers. Each event reloads the new project's catalogs from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProjectMsgEventMain(ProjectMsgEvent event) {
        // The project id is only logged at error level. The reload itself uses
        // AppConstants.selectProjectEntity, not the event's value.
        MyLog.e(event.getProjectId());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mIStudyAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The next page is asked for only when more than 10 catalogs are already loaded. Otherwise
        // the first page is fetched again and replaces the list. For example, with 8 loaded, the
        // page goes back to 1.
        if (mCatalogEntityList.size() > 10) {
            mIStudyAction.page++;
        }else {
            mIStudyAction.page = 1;
        }

        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the catalog list are ignored, so a tap there does nothing.
        if (position < mCatalogEntityList.size()) {
            Intent intent = new Intent(getContext(), StudyCatalogListActivity.class);
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);
            intent.putExtra(AppConstants.INTENT_STUDY_CATALOGID, catalogEntity);
            intent.putExtra(AppConstants.ACTIVITY_TITLE, catalogEntity.getCatalogName());
            startActivity(intent);
        }
    }
}
