/*
 * Runs the main screen: a TabHost whose tabs serve only as indicators, with the real content in
 * fragments that onTabChanged adds once and afterwards hides or shows by tag. The project name at
 * the top opens a popup grid built from AppConstants.projectEntityList. Tapping a cell switches
 * the project and posts a sticky ProjectMsgEvent, while dragging cells rewrites the global list
 * and marks it changed so that onDismiss saves the new order. The project list is fetched in
 * initData and stays null until that request succeeds.
 */
package com.weldano.hxyxt.main;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.AskFragment;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.app.IAppAction;
import com.weldano.hxyxt.main.adapter.MainProjectAdapter;
import com.weldano.hxyxt.model.api.ProjectListApiResponse;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.study.StudyCatalogListFragment;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.MainTopViewAlphaEvent;
import com.weldano.hxyxt.utils.eventbus.ProjectMsgEvent;
import com.weldano.hxyxt.utils.widget.dynamicgrid.DynamicGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主页面：顶部是当前项目，点击弹出项目表格（选择项目，长按拖动排序）；下面是各模块的标签页。
 * 首页、学习、问答三个标签页的 Fragment 建好后留着，切换标签时隐藏、显示；考试中心由首页的考试模块打开。
 */
public class MainMenuActivity extends BaseActivity implements TabHost.OnTabChangeListener,
        AdapterView.OnItemClickListener, DynamicGridView.OnDropListener, PopupWindow.OnDismissListener,
        TabHost.TabContentFactory {

    private TextView mTvProject;
    private TabHost mTabHost;
    /** 标签名 -> 该标签页的 Fragment 类 */
    private final Map<String, Class<?>> mTabs = new LinkedHashMap<>();
    private PopupWindow mProjectPopup;
    private MainProjectAdapter mProjectAdapter;
    private IAppAction mIAppAction;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_menu;
    }

    @Override
    public void initWidget() {
        mTvProject = (TextView) findViewById(R.id.main_tv_project);
        mTvProject.setOnClickListener(this);
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is required before tabs can be added to a TabHost found by id.
        mTabHost.setup();
        addTab(R.string.main_tab_home, R.drawable.main_tab_home, HomeFragment.class);
        addTab(R.string.main_tab_study, R.drawable.main_tab_study, StudyCatalogListFragment.class);
        addTab(R.string.main_tab_ask, R.drawable.main_tab_ask, AskFragment.class);
        mTabHost.setOnTabChangedListener(this);
        // The change listener is attached after the tabs are added, so the first tab's fragment is
        // created by this direct call.
        onTabChanged(mTabHost.getCurrentTabTag());
    }

    /** 一个标签页：图标在上，文字在下 */
    private void addTab(int label, int icon, Class<?> fragment) {
        View indicator = mInflater.inflate(R.layout.main_tab_item, null);
        ((TextView) indicator.findViewById(R.id.main_tab_tv)).setText(label);
        ((ImageView) indicator.findViewById(R.id.main_tab_iv)).setImageResource(icon);
        // The label string serves as the tab tag and, in onTabChanged, as the fragment tag. The
        // map keeps insertion order.
        mTabs.put(getString(label), fragment);
        mTabHost.addTab(mTabHost.newTabSpec(getString(label)).setIndicator(indicator).setContent(this));
    }

    /** 标签页的内容在 main_fl_content 的 Fragment 里，TabHost 只要一个空 View */
    @Override
    public View createTabContent(String tag) {
        return new View(this);
    }

    @Override
    public void initData() {
        // Requires selectProjectEntity to be set already, as the guide and login screens do before
        // opening this one.
        mTvProject.setText(AppConstants.selectProjectEntity.getAppName());
        mIAppAction = new AppActionImpl(this);
        mIAppAction.getProjectList(new IActionCallbackListener<ProjectListApiResponse>() {
            @Override
            public void onSuccess(ProjectListApiResponse response, Object... objs) {
                // Stored globally. Until this succeeds the list stays as it was, and onWidgetClick
                // ignores taps while it is null.
                AppConstants.projectEntityList = response.getProjectList();
            }

            @Override
            public void onFailure(String errorEvent, String message) {

            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.main_tv_project && AppConstants.projectEntityList != null) {
            showProjectPopup();
        }
    }

    /** 项目表格：点击选择项目，长按后拖动排序 */
    private void showProjectPopup() {
        // A new grid and adapter are built over the current global list each time the popup opens.
        final DynamicGridView gridView = (DynamicGridView) mInflater.inflate(R.layout.main_pw_project, null);
        mProjectAdapter = new MainProjectAdapter(this, AppConstants.projectEntityList);
        gridView.setAdapter(mProjectAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press only enters edit mode at the pressed cell; returning true keeps the
                // press from also counting as a click.
                gridView.startEditMode(position);
                return true;
            }
        });
        gridView.setOnDropListener(this);
        // The last argument makes the popup focusable; it drops down below the project name.
        mProjectPopup = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mProjectPopup.setBackgroundDrawable(new ColorDrawable(0));
        mProjectPopup.setOnDismissListener(this);
        mProjectPopup.showAsDropDown(mTvProject);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjectEntity projectEntity = (ProjectEntity) mProjectAdapter.getItem(position);
        mIAppAction.setLoggedInProject(projectEntity);
        AppConstants.selectProjectEntity = projectEntity;
        mTvProject.setText(projectEntity.getAppName());
        // Posted sticky, so subscribers that register later still receive the newly chosen project
        // id.
        EventBus.getDefault().postSticky(new ProjectMsgEvent(projectEntity.getId()));
        mProjectPopup.dismiss();
    }

    @Override
    public void onActionDrop() {
        // A new list is built from the adapter's items in their dragged order and replaces the
        // global one. The flag defers saving until the popup closes.
        AppConstants.projectEntityList = new ArrayList<>();
        for (Object item : mProjectAdapter.getItems()) {
            AppConstants.projectEntityList.add((ProjectEntity) item);
        }
        AppConstants.isProjectChanged = true;
    }

    /** 关闭项目表格时保存拖动后的顺序 */
    @Override
    public void onDismiss() {
        if (AppConstants.isProjectChanged) {
            // The flag is cleared first, so a later dismiss without a drag does not save again.
            AppConstants.isProjectChanged = false;
            // The save passes no callback, so its outcome is not reported here.
            mIAppAction.updateProjectList(AppConstants.projectEntityList, null);
        }
    }

    /**
     * 隐藏其他标签的 Fragment，显示选中的（第一次选中时建出并加入）；
     * 首页滑动时改了顶部栏的透明度，切到其他标签时让它们的顶部栏恢复不透明
     */
    @Override
    public void onTabChanged(String tabId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String tag : mTabs.keySet()) {
            Fragment fragment = manager.findFragmentByTag(tag);
            // Every existing fragment except the selected one is hidden. Tabs never opened have no
            // fragment yet and are skipped.
            if (fragment != null && !tag.equals(tabId)) {
                transaction.hide(fragment);
            }
        }
        Fragment selected = manager.findFragmentByTag(tabId);
        if (selected == null) {
            // The first selection creates the fragment from the class stored for this tag and adds
            // it under that tag, so later switches find it and only show it.
            transaction.add(R.id.main_fl_content, Fragment.instantiate(this, mTabs.get(tabId).getName()), tabId);
        } else {
            transaction.show(selected);
        }
        transaction.commit();
        // Posted sticky on every tab change, including the initial call, so fragments that
        // register later still get it.
        EventBus.getDefault().postSticky(new MainTopViewAlphaEvent());
    }
}
