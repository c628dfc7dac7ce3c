/*
 * Runs the app's home screen: a pull-to-refresh list whose header holds an ad banner, shortcut
 * buttons, a rotating announcement strip and two horizontal course rows, under a top bar that
 * fades in as the list scrolls. initWidget wires views and listeners and builds the header;
 * initData then creates the adapter and the action object and fires the home, update-check and
 * study-info requests. The home response fills the header through initBannerView, initAnnounView
 * and addNewCourseV2, and pulling down re-runs requestData. The isUIRefresh flag, set by the
 * pull-to-refresh callbacks, keeps onScroll and onUIPositionChange from fighting over the top bar.
 */
package com.weldano.hxyxt.main;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.app.BaseFragmentWithList;
import com.weldano.hxyxt.base.widget.UpdateAppDialog;
import com.weldano.hxyxt.cordovaPlugin.CordovaDiseaseActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaGspActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaPositionMapActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaSkuActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaSubjectActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.app.IAppAction;
import com.weldano.hxyxt.examine.activity.ExamineActivity;
import com.weldano.hxyxt.main.activity.PromotionListActivity;
import com.weldano.hxyxt.main.adapter.HomeBannerHolderView;
import com.weldano.hxyxt.main.adapter.HomeFragmentAdapter;
import com.weldano.hxyxt.model.api.HomeApiResponse;
import com.weldano.hxyxt.model.api.StudyInfoResponse;
import com.weldano.hxyxt.model.api.UpdateApkApiResponse;
import com.weldano.hxyxt.model.app.home.AnnounceEntity;
import com.weldano.hxyxt.model.app.home.PosterEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.push.PushUtils;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.study.StudyResWebActivity;
import com.weldano.hxyxt.study.activity.StudyPostActivity;
import com.weldano.hxyxt.train.TrainClassListActivity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.PushMessageEvent;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.AppUtil;
import com.weldano.hxyxt.utils.util.DrawableUtil;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.widget.AutoTextView;
import com.weldano.hxyxt.utils.widget.MyRatingBar;
import com.weldano.hxyxt.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.hxyxt.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.hxyxt.utils.widget.convenientbanner.listener.OnItemClickListener;
import com.weldano.hxyxt.widget.PopupDialogImageWidget;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.weldano.hxyxt.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragmentWithList implements PtrUIHandler, AbsListView.OnScrollListener {
    /**
     * Set from the moment a pull is prepared until the pull header resets. While it is set,
     * onScroll leaves the top bar alone and onUIPositionChange keeps the bar hidden.
     */
    private boolean isUIRefresh = false;//是否正在下拉刷新
    /**
     * Top bar views are bound by HomeFragment$$ViewBinder and set back to null in onDestroyView
     * through ButterKnife.unbind.
     */
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.iv_dot)
    ImageView ivDot;
    @Bind(R.id.tv_search_title)
    TextView tvSearchTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Created in initHeadView. The visibility callbacks check mHeadHolder for null so they do
     * nothing before the header exists.
     */
    private ViewHolder mHeadHolder;
    private View mHeadView;
    private HomeFragmentAdapter mHomeFragmentAdapter;
    /**
     * Created in initData; requestData and showStudyInfo both call through it, so neither may run
     * before initData.
     */
    private IAppAction mIAppAction;
    /**
     * Banner image URLs, kept in the same order as mBannerEntityList so a banner click position
     * indexes the matching poster.
     */
    private List<String> mBannerUrlList;
    /**
     * Announcements from the last home response. The strip shows their titles in this order, so on
     * click the strip's current index maps into this list.
     */
    private List<AnnounceEntity> mAnnounceList;
    private List<PosterEntity> mBannerEntityList;

    @Override
    protected int getLayoutId() {
        return R.layout.main_frag_home;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        // loadMoreFinish(false) is called at once and onLoadMore is empty, so paging never fetches
        // data here; only pull-to-refresh reloads.
        loadMoreFinish(false);
        // Registers with EventBus so onPushMessageEvent receives push events. The dot starts in
        // the state PushUtils reports for pending messages.
        registerEventBus();
        updateUiDot(PushUtils.isHasMessage(getContext()));
        // Routes the pull-to-refresh UI callbacks to the onUI* methods below. Refusing pulls on
        // horizontal moves keeps banner swipes and the horizontal course rows from starting a
        // refresh.
        mPtrFrameLayout.setPtrClassicUIHandler(this);
        mPtrFrameLayout.disableWhenHorizontalMove(true);

        // Both top-bar clicks come back to this fragment and are dispatched by id in
        // onWidgetClick.
        tvSearchTitle.setOnClickListener(this);
        ivScan.setOnClickListener(this);

        // The 18dp and 8dp dimensions are scaled to the screen through AutoUtils before the search
        // icon is attached to the title text.
        DrawableUtil.setControlsDrawable(getContext(), tvSearchTitle, R.drawable.main_home_search_gray,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), 3,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));

        // Runs after the pull-to-refresh setup and needs mInflater and mLoadMoreListView from the
        // base class.
        initHeadView();
    }

    /**
     * 初始化头部headview
     */
    private void initHeadView() {
        //头部的head视图
        mHeadView = mInflater.inflate(R.layout.main_home_head, null);
        // ButterKnife binds the header fields in the constructor; if main_home_head lacks any
        // bound id, this throws.
        mHeadHolder = new ViewHolder(mHeadView);
        // All eight shortcut buttons get their icon with the same scaled 40dp and 8dp measures;
        // only the drawable changes per button.
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtMall, R.drawable.main_home_shangpin,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtJibing, R.drawable.main_home_jibing,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtGsp, R.drawable.main_home_gsp,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtCuxiao, R.drawable.main_home_cuxiao,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtZhuanti, R.drawable.main_home_zhuanti,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtTraining, R.drawable.main_home_peixun,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtGangWei, R.drawable.main_home_gangwei,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        DrawableUtil.setControlsDrawable(getContext(), mHeadHolder.homeBtText, R.drawable.main_home_text,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)),
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_40dp)), 48,
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_8dp)));
        // The header becomes the list's first row. When firstVisibleItem is 0, the list's first
        // child is this header, which onScroll and getTopScrollY rely on.
        mLoadMoreListView.addHeaderView(mHeadView);
        // Twelve header views route their clicks to onWidgetClick; the course cards set their own
        // listeners instead.
        mHeadHolder.homeBtMall.setOnClickListener(this);
        mHeadHolder.homeBtJibing.setOnClickListener(this);
        mHeadHolder.homeBtGsp.setOnClickListener(this);
        mHeadHolder.homeBtCuxiao.setOnClickListener(this);
        mHeadHolder.homeBtZhuanti.setOnClickListener(this);
        mHeadHolder.homeBtTraining.setOnClickListener(this);
        mHeadHolder.homeBtGangWei.setOnClickListener(this);
        mHeadHolder.homeBtText.setOnClickListener(this);
        mHeadHolder.homeIvMore.setOnClickListener(this);
        mHeadHolder.homeAtvInfo.setOnClickListener(this);
        mHeadHolder.homeTvNewMore.setOnClickListener(this);
        mHeadHolder.homeTvHotMore.setOnClickListener(this);
    }

    /**
     * 获取课程信息
     *
     * @param courseList 课程集合
     * @return view
     */
    private View getCourseView(List<CourseEntity> courseList) {
        // Returns null when the list is null or empty; otherwise one inflated row holding up to
        // two courses.
        View view = null;
        if (courseList != null && courseList.size() > 0) {
            view = View.inflate(getContext(), R.layout.main_item_course_home, null);
            final CourseViewHolder viewHolder = new CourseViewHolder(view);

            // Only indexes 0 and 1 fill a slot, and a null entry or a third course ends the loop.
            // A list of five fills both slots and ignores the rest; [a, null, b] fills only slot
            // one.
            for (int index = 0; index < courseList.size(); index++) {
                final CourseEntity course = courseList.get(index);
                if (course == null) {
                    break;
                }
                if (index == 0) {
                    // Each filled slot is made visible explicitly, while the study counter is
                    // always hidden on these cards.
                    viewHolder.rlCourse1.setVisibility(View.VISIBLE);
                    viewHolder.tvCourseName1.setText(course.getCourseName());
                    viewHolder.tvCommentInclude1.setText(String.valueOf(course.getCommentTotal()));
                    viewHolder.tvPraiseInclude1.setText(String.valueOf(course.getZanTotal()));
                    viewHolder.tvStudyInclude1.setVisibility(View.GONE);
                    ImageLoad.getInstance().displayImage(getContext(), viewHolder.ivCourseImg1, course.getCourseImg(),
                            R.drawable.include_course_default, R.drawable.include_course_default);
                    // The listener captures this iteration's final course, so each slot opens its
                    // own course.
                    viewHolder.rlCourse1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpCourseInfo(course);
                        }
                    });
                } else if (index == 1) {
                    viewHolder.rlCourse2.setVisibility(View.VISIBLE);
                    viewHolder.tvCourseName2.setText(course.getCourseName());
                    viewHolder.tvCommentInclude2.setText(String.valueOf(course.getCommentTotal()));
                    viewHolder.tvPraiseInclude2.setText(String.valueOf(course.getZanTotal()));
                    viewHolder.tvStudyInclude2.setVisibility(View.GONE);
                    ImageLoad.getInstance().displayImage(getContext(), viewHolder.ivCourseImg2, course.getCourseImg(),
                            R.drawable.include_course_default, R.drawable.include_course_default);
                    viewHolder.rlCourse2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpCourseInfo(course);
                        }
                    });
                } else {
                    break;
                }
            }
        }
        return view;
    }

    /**
     * A null course does nothing. Otherwise the course object itself becomes the "Course" extra
     * for StudyInfoActivity, so CourseEntity must be a type an Intent can carry.
     */
    private void jumpCourseInfo(CourseEntity course) {
        if (course != null) {
            Intent intent = new Intent(getContext(), StudyInfoActivity.class);
            intent.putExtra("Course", course);
            startActivity(intent);
        }
    }

    /**
     * 初始化广告栏
     *
     * @param list 数据集合
     */
    private void initBannerView(List<PosterEntity> list) {
        // A null list leaves the banner as it was. An empty list clears both lists and gives the
        // banner no pages.
        if (list != null) {
            // The lists are reused and cleared rather than replaced, so later refreshes keep the
            // same list objects.
            if (mBannerEntityList == null) {
                mBannerEntityList = new ArrayList<>();
            } else {
                mBannerEntityList.clear();
            }
            // Copies the posters into the fragment's own list, which stays index-aligned with the
            // URL list built next so clicks can look posters up by position.
            mBannerEntityList.addAll(list);

            if (mBannerUrlList == null) {
                mBannerUrlList = new ArrayList<>();
            } else {
                mBannerUrlList.clear();
            }
            for (PosterEntity bannerEntity : mBannerEntityList) {
                mBannerUrlList.add(bannerEntity.getBannerImg());
            }
            // Each refresh calls setPages again with the new URLs; the two indicator drawables are
            // the normal and focused dots.
            mHeadHolder.homeBlBanner.setPages(new CBViewHolderCreator<HomeBannerHolderView>() {
                @Override
                public HomeBannerHolderView createHolder() {
                    return new HomeBannerHolderView();
                }
            }, mBannerUrlList)
                    .setPageIndicator(new int[]{R.drawable.home_banner_indicator, R.drawable.home_banner_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // An empty URL skips navigation. Otherwise the poster's URL opens in
                            // StudyResWebActivity with urlType "URL".
                            if (!StrUtil.isEmpty(mBannerEntityList.get(position).getUrl())) {
                                startActivity(new Intent(getContext(), StudyResWebActivity.class)
                                        .putExtra("url", mBannerEntityList.get(position).getUrl()).putExtra("urlType", "URL"));
                            }
                        }
                    });
        }
    }

    /**
     * 初始化公告内容
     *
     * @param announEntityList 公告集合
     */
    private void initAnnounView(List<AnnounceEntity> announEntityList) {
        // A null list leaves the strip unchanged. Titles are collected in list order so the
        // strip's index matches mAnnounceList in onWidgetClick.
        if (announEntityList != null) {
            List<String> stringList = new ArrayList<>();
            for (AnnounceEntity announceEntity : announEntityList) {
                stringList.add(announceEntity.getTitle());
            }
            // Rotates the titles every 3000 ms, the same period the banner uses.
            mHeadHolder.homeAtvInfo.startTurning(stringList, 3000);
            mHeadHolder.homeTvHotMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 可见方法
     */
    @Override
    protected void onVisible() {
        // Resumes banner auto-scrolling at 3000 ms when the fragment becomes visible.
        super.onVisible();
        if (mHeadHolder != null) {
            mHeadHolder.homeBlBanner.startTurning(3000);
        }
    }

    /**
     * 不可见方法
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mHeadHolder != null) {
            // Stops banner turning while the fragment is invisible, so it does not keep cycling
            // off-screen.
            mHeadHolder.homeBlBanner.stopTurning();
        }
    }

    /**
     * 隐藏监听
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same start/stop pairing as onVisible and onInvisible, but driven by the fragment being
        // shown or hidden.
        if (!hidden && mHeadHolder != null) {
            mHeadHolder.homeBlBanner.startTurning(3000);
        } else if (hidden && mHeadHolder != null) {
            mHeadHolder.homeBlBanner.stopTurning();
        }
    }

    @Override
    public void initData() {
        mHomeFragmentAdapter = new HomeFragmentAdapter();
        mLoadMoreListView.setAdapter(mHomeFragmentAdapter);
        mLoadMoreListView.setOnScrollListener(this);
        // The action object must exist before the two request calls below use it.
        mIAppAction = new AppActionImpl(getContext());
        // The home request and the study-info request are sent back to back, and their replies may
        // arrive in either order.
        requestData();
        showStudyInfo();
    }

    /**
     * 学习进度弹窗：取到用户的积分、排名、上次学习的课程和岗位进度后弹出
     */
    private void showStudyInfo() {
        mIAppAction.getUserStudyInfo(new IApiCallbackListener<StudyInfoResponse>() {
            @Override
            public void onSuccess(StudyInfoResponse response) {
                // Shows the popup only for code 0 and only while the fragment is still attached,
                // since the reply can arrive after the fragment was removed, when getActivity
                // returns null.
                if (response.getCode() == 0 && isAdded()) {
                    PopupDialogImageWidget popup = new PopupDialogImageWidget(getActivity());
                    popup.setResponse(response);
                    popup.showPopupWindow();
                }
            }

            // Failures are ignored: no popup and no message.
            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    private void requestData() {
        // The progress dialog opened here is closed in both getHome callbacks; the updateApk
        // callbacks never dismiss it.
        showProgressDialog(R.string.alert_load_ing);
        mIAppAction.getHome(new IActionCallbackListener<HomeApiResponse>() {

            @Override
            public void onSuccess(HomeApiResponse response, Object... obj) {
                // Fills the header in order: banner, then announcements, then the new and hot
                // course rows.
                initBannerView(response.getPosterList());
                mAnnounceList = response.getAnnounceList();
                initAnnounView(mAnnounceList);
                if (mHeadHolder != null) {
                    addNewCourseV2(mHeadHolder.homeHsNewCourseV2, mHeadHolder.homeLlNewCourseV2, response.getNewCourseList());
                    addNewCourseV2(mHeadHolder.homeHsHotCourseV2, mHeadHolder.homeLlHotCourseV2, response.getHostCourseList());
                    mHeadHolder.homeTvHotMore.setVisibility(View.VISIBLE);
                }
                // User info is saved and made the global login user only when a user with a
                // nonzero id comes back. The post button in onWidgetClick reads
                // AppConstants.loginUserEntity.
                if (response.getUserEntity() != null && response.getUserEntity().getUserId() != 0) {//首页更新用户信息
                    AppActionImpl.saveUserInfo(getContext(), response.getUserEntity());
                    AppConstants.loginUserEntity = response.getUserEntity();
                }
                // Ends the pull-to-refresh state and closes the dialog, on failure as on success.
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                refreshComplete();
                dismissDialog();
            }
        });
        // Runs alongside getHome. The comparison is plain string inequality of version names, not
        // an ordering, so any name that differs from the installed one opens the update dialog.
        mIAppAction.updateApk(new IActionCallbackListener<UpdateApkApiResponse>() {

            @Override
            public void onSuccess(UpdateApkApiResponse response, Object... obj) {
                // Compares only when the response, its apkversion and that version's id are all
                // non-null.
                if (response != null && response.getApkversion() != null &&
                        response.getApkversion().getId() != null) {
                    String curVersion = AppUtil.getVersionName(getContext());
                    if (!curVersion.equals(response.getApkversion().getName())) {
                        UpdateAppDialog.newInstance(getFragmentManager(), response.getApkversion());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed update check also ends the pull-to-refresh state.
                refreshComplete();
            }
        });
    }

    //横向滚动课程列表，最多显示4个
    private void addNewCourseV2(HorizontalScrollView hsView, LinearLayout llView, List<CourseEntity> courseList) {
        // Clears earlier cards first, so repeated refreshes do not stack duplicates.
        llView.removeAllViews();
        if (courseList != null && courseList.size() > 0) {

            // With six courses, cards 0 to 3 are added and the loop stops at index 4. A null entry
            // stops it early, so [a, null, b] shows only a.
            for (int i = 0; i < courseList.size(); i++) {
                View view = View.inflate(getContext(), R.layout.main_item_course_home_v2, null);
                final CourseViewHolderV2 viewHolder = new CourseViewHolderV2(view);
                final CourseEntity course = courseList.get(i);
                if (course == null) {
                    break;
                }
                if (i < 4) {
                    viewHolder.rlCourse1.setVisibility(View.VISIBLE);
                    viewHolder.tvCourseName1.setText(course.getCourseName());
                    viewHolder.tvCommentInclude1.setText(String.valueOf(course.getCommentTotal()));
                    viewHolder.tvPraiseInclude1.setText(String.valueOf(course.getZanTotal()));
                    viewHolder.tvStudyInclude1.setVisibility(View.GONE);
                    float starNum = course.getStarNum();
                    course.getStudyStatus();
                    // The course's star value is passed unchanged to the MyRatingBar.
                    viewHolder.myRatingBar.setStar(starNum);
                    // Only the fourth card (i == 3) shows viewRight, so with fewer than four
                    // courses no card shows it.
                    if (i == 3) {
                        viewHolder.viewRight.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.viewRight.setVisibility(View.GONE);
                    }

                    ImageLoad.getInstance().displayImage(getContext(), viewHolder.ivCourseImg1, course.getCourseImg(),
                            R.drawable.include_course_default, R.drawable.include_course_default);
                    viewHolder.rlCourse1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpCourseInfo(course);
                        }
                    });
                    // Each card is a separately inflated view, appended to the row's LinearLayout
                    // in list order.
                    llView.addView(view);
                } else {
                    break;
                }

            }
        }

        // The scroll view is made visible even when no card was added.
        hsView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onWidgetClick(View view) {
        // Dispatches every click registered in initWidget and initHeadView by view id.
        switch (view.getId()) {
            case R.id.home_bt_mall://商城
                Intent intentBrand = new Intent(getContext(), CordovaSkuActivity.class);
                startActivity(intentBrand);
                break;
            case R.id.home_bt_jibing://疾病
                Intent intentJibing = new Intent(getContext(), CordovaDiseaseActivity.class);
                startActivity(intentJibing);
                break;
            case R.id.home_bt_gsp://gsp
                Intent intentGSP = new Intent(getContext(), CordovaGspActivity.class);
                startActivity(intentGSP);
                break;
            case R.id.home_bt_cuxiao://促销
                // The promotion list is opened through its static open helper rather than an
                // Intent built here.
                PromotionListActivity.open(getContext());
                break;
            case R.id.home_bt_zhuanti://专题
                Intent intentSecondaryPage = new Intent(getContext(), CordovaSubjectActivity.class);
                startActivity(intentSecondaryPage);
                break;
            case R.id.home_bt_peixun://培训
                Intent intentTrainClassList = new Intent(getContext(), TrainClassListActivity.class);
                startActivity(intentTrainClassList);
                break;
            case R.id.home_bt_gangwei://岗位

                // 从用户信息AppConstants.loginUserEntity读取岗位信息，然后按照相应的岗位去跳转
                String postName = AppConstants.loginUserEntity.getUserPostList().isEmpty() ? "" : AppConstants.loginUserEntity.getUserPostList().get(0).getPositionName();
                // Only the first post is read, and an empty post list gives name "" and id 0,
                // which fall through to StudyPostActivity. When the name matches one of the two
                // names checked, the position map opens with "Y" for the first name or "D" for the
                // second, plus the post's id.
                int positionId = AppConstants.loginUserEntity.getUserPostList().isEmpty() ? 0 : AppConstants.loginUserEntity.getUserPostList().get(0).getPositionId();
                if ("营业员".equals(postName) || "店长".equals(postName)) {
                    CordovaPositionMapActivity.open(getContext(), "营业员".equals(postName) ? "Y" : "D", positionId);
                }else {
                    StudyPostActivity.open(getContext());
                }
                break;
            case R.id.home_bt_text://考试
                ExamineActivity.open(getContext());
                break;
            case R.id.home_iv_more://更多公告
                Intent intent = new Intent(getContext(), AnnounceListActivity.class);
                startActivity(intent);
                break;
            case R.id.home_atv_info://中间文字
                // The strip's current index is bounds-checked against mAnnounceList, so an index
                // beyond the current list opens nothing.
                if (mAnnounceList != null && mAnnounceList.size() > 0) {
                    int currIndex = mHeadHolder.homeAtvInfo.getCurrIndex();
                    if (currIndex >= 0 && currIndex < mAnnounceList.size()) {
                        intent = new Intent(getContext(), AnnounceDetailActivity.class);
                        intent.putExtra("announceId", mAnnounceList.get(currIndex).getAnnounceId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.home_tv_new_more://更多新课
                intent = new Intent(getContext(), MoreCourseActivity.class);
                // The title extra is a string resource id, an int, not text. Both "more" links
                // open the same screen and differ only in this id.
                intent.putExtra("title", R.string.main_home_newcourse);
                startActivity(intent);
                break;
            case R.id.home_tv_hot_more://更多热门
                intent = new Intent(getContext(), MoreCourseActivity.class);
                intent.putExtra("title", R.string.main_home_hotcourse);
                startActivity(intent);
                break;
            case R.id.iv_scan://扫描
                intent = new Intent(getContext(), CaptureActivity.class);
                // Opened for a result with request code 0 and KEY_CAPTURE 1.
                intent.putExtra("KEY_CAPTURE", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_search_title://搜索
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats everything requestData does, including the progress dialog and
        // another update check.
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Clears the refresh flag and restores the top bar's image background at full opacity once
        // the pull header has reset. Any exception is only logged.
        try {
            isUIRefresh = false;
            rlTop.setBackgroundResource(R.drawable.app_home_top);
            rlTop.getBackground().setAlpha(255);
            rlTop.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The refresh flag is set as soon as a pull is prepared, so onScroll stops restyling the
        // top bar from then on.
        isUIRefresh = true;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        isUIRefresh = true;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        try {
            // The bar is shown only when the pull header is fully retracted (percent 0) and no
            // refresh is running; any pull distance or an active refresh hides it.
            if (ptrIndicator.getCurrentPercent() == 0 && !isUIRefresh) {
                rlTop.setBackgroundResource(R.drawable.app_home_top);
                rlTop.getBackground().setAlpha(255);
                rlTop.setVisibility(View.VISIBLE);
            } else {
                rlTop.setBackgroundResource(R.drawable.app_home_top);
                rlTop.getBackground().setAlpha(255);
                rlTop.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //解决与刷新控件冲突
        try {
            // Acts only while the header row is the first visible item and no refresh is running;
            // once the list is past the header, the bar keeps its last style.
            int scrollY = getTopScrollY();
            // Beyond 20 px of scroll the bar switches to a solid color whose alpha grows with
            // scrollY; at 20 px or less it returns to the image background at full opacity.
            if (!isUIRefresh && firstVisibleItem == 0 && scrollY > 20) {
                int topAlpha = getTopAlpha(scrollY);
                rlTop.setBackgroundResource(R.color.color_ec454f);
                rlTop.getBackground().setAlpha(topAlpha);
                rlTop.setVisibility(View.VISIBLE);
            } else if (!isUIRefresh && firstVisibleItem == 0) {
                rlTop.setBackgroundResource(R.drawable.app_home_top);
                rlTop.getBackground().setAlpha(255);
                rlTop.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }

    }

    /**
     * 获取滚动条顶点坐标值
     *
     * @return
     */
    public int getTopScrollY() {
        // Estimates the scroll offset as the first child's distance above the list top plus its
        // position times its height, so it is exact only while the rows share that height.
        // Position 0 with top -50 gives 50; position 2, height 300, top -40 gives 640.
        View firstChild = mLoadMoreListView.getChildAt(0);
        int top = 0;
        if (firstChild != null) {
            int firstVisiblePosition = mLoadMoreListView.getFirstVisiblePosition();
            top = firstChild.getTop();
            return -top + firstVisiblePosition * firstChild.getHeight();
        }
        // With no children, the offset is 0.
        return top;
    }

    /**
     * 获取透明度
     *
     * @param scrollY Y轴坐标差值
     * @return
     */
    private int getTopAlpha(int scrollY) {
        // Alpha rises linearly with scroll and is capped at 229. If the 270dp dimension resolves
        // to 540 px, scrollY 270 gives 0.5 × 229.5, truncated to 114; any scrollY from 540 up
        // gives 229.
        double maxAlpha = 229.5;
        int maxScrollY = (int) getResources().getDimension(R.dimen.common_measure_270dp);
        int alpha;
        if (scrollY < maxScrollY) {
            // Dividing by the float dimension keeps the fraction from truncating to 0, as integer
            // division would.
            double percent = scrollY / getResources().getDimension(R.dimen.common_measure_270dp);
            alpha = (int) (percent * maxAlpha);
        } else {
            alpha = (int) maxAlpha;
        }
        return alpha;
    }

    /**
     * Delivered on the main thread, so the dot can be changed directly. Any push event shows it,
     * and no handler here hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageEvent(PushMessageEvent event) {
        updateUiDot(true);
    }

    /**
     * Called from initWidget with the stored push state, so ivDot must already be bound by then.
     */
    public void updateUiDot(boolean isShow) {
        if (isShow) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.GONE);
        }
    }

    /**
     * Header holder: its fields are bound once in the constructor and used by the fragment for as
     * long as the header exists.
     */
    static class ViewHolder {
        @Bind(R.id.home_bl_banner)
        ConvenientBanner homeBlBanner;
        @Bind(R.id.home_bt_mall)
        Button homeBtMall;
        @Bind(R.id.home_bt_jibing)
        Button homeBtJibing;
        @Bind(R.id.home_bt_gsp)
        Button homeBtGsp;
        @Bind(R.id.home_bt_cuxiao)
        Button homeBtCuxiao;
        @Bind(R.id.home_bt_zhuanti)
        Button homeBtZhuanti;
        @Bind(R.id.home_bt_peixun)
        Button homeBtTraining;
        @Bind(R.id.home_bt_gangwei)
        Button homeBtGangWei;
        @Bind(R.id.home_bt_text)
        Button homeBtText;
        @Bind(R.id.home_iv_newinfo)
        ImageView homeIvNewinfo;
        @Bind(R.id.home_iv_rednew)
        ImageView homeIvRednew;
        @Bind(R.id.home_atv_info)
        AutoTextView homeAtvInfo;
        @Bind(R.id.home_iv_more)
        TextView homeIvMore;
        @Bind(R.id.home_tv_new_more)
        TextView homeTvNewMore;
        @Bind(R.id.home_ll_new_course)
        LinearLayout homeLlNewCourse;
        @Bind(R.id.home_tv_hot_more)
        TextView homeTvHotMore;
        @Bind(R.id.home_ll_hot_course)
        LinearLayout homeLlHotCourse;

        @Bind(R.id.home_hs_new_course_v2)
        HorizontalScrollView homeHsNewCourseV2;
        @Bind(R.id.home_ll_new_course_v2)
        LinearLayout homeLlNewCourseV2;

        @Bind(R.id.home_hs_hot_course_v2)
        HorizontalScrollView homeHsHotCourseV2;
        @Bind(R.id.home_ll_hot_course_v2)
        LinearLayout homeLlHotCourseV2;

        /**
         * Binding is eager; a view lacking any of the header ids makes this constructor throw.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //两门课程一行的课程项
    static class CourseViewHolder {
        @Bind(R.id.tv_course_root)
        LinearLayout linearLayout;
        @Bind(R.id.rl_course1)
        RelativeLayout rlCourse1;
        @Bind(R.id.tv_course_name1)
        TextView tvCourseName1;
        @Bind(R.id.iv_course_img1)
        ImageView ivCourseImg1;
        @Bind(R.id.tv_praise_include1)
        TextView tvPraiseInclude1;
        @Bind(R.id.tv_comment_include1)
        TextView tvCommentInclude1;
        @Bind(R.id.tv_study_include1)
        TextView tvStudyInclude1;
        @Bind(R.id.rl_course2)
        RelativeLayout rlCourse2;
        @Bind(R.id.tv_course_name2)
        TextView tvCourseName2;
        @Bind(R.id.iv_course_img2)
        ImageView ivCourseImg2;
        @Bind(R.id.tv_praise_include2)
        TextView tvPraiseInclude2;
        @Bind(R.id.tv_comment_include2)
        TextView tvCommentInclude2;
        @Bind(R.id.tv_study_include2)
        TextView tvStudyInclude2;

        /**
         * Used by getCourseView with main_item_course_home, which must contain all thirteen ids.
         */
        CourseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //横向滚动列表中的课程项
    static class CourseViewHolderV2 {
        @Bind(R.id.tv_course_root)
        LinearLayout linearLayout;
        @Bind(R.id.rl_course1)
        RelativeLayout rlCourse1;
        @Bind(R.id.tv_course_name1)
        TextView tvCourseName1;
        @Bind(R.id.iv_course_img1)
        ImageView ivCourseImg1;
        @Bind(R.id.tv_praise_include1)
        TextView tvPraiseInclude1;
        @Bind(R.id.tv_comment_include1)
        TextView tvCommentInclude1;
        @Bind(R.id.tv_study_include1)
        TextView tvStudyInclude1;
        @Bind(R.id.view_right)
        View viewRight;
        @Bind(R.id.ratingBar)
        MyRatingBar myRatingBar;

        /**
         * Called once per card in addNewCourseV2, so every card inflation triggers a full id
         * lookup.
         */
        CourseViewHolderV2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fragment's top-bar fields after its view is destroyed. The header holder was
        // bound separately and its fields are not cleared by this call.
        ButterKnife.unbind(this);
    }
}
