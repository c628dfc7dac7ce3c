/*
 * Shows a vertical list of study rows for either a course or a training class, and records study
 * activity for the resources opened from it. A setter stores the entity data, and updateListView
 * flattens it into typed StudyInfoEntity rows for a new StudyInfoResAdapter. Clicks go through the
 * listener built in initWidget. Opening a resource first saves attendance through StudyActionImpl
 * and then launches a viewer, and clickResEntity carries that resource to the later
 * saveStudyPeriod call. saveStudyPeriod runs on each resume and one second after each
 * "com.weldano.hxyxt.video" broadcast, guarded by b_sendrecord. In download mode resources open
 * from their local path, and no attendance or study-time request is sent.
 */
package com.weldano.hxyxt.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.examine.ExamineTestDetailActivity;
import com.weldano.hxyxt.model.api.StudyResAttendanceApiResponse;
import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseExamEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.model.app.train.TrainSurveyEntity;
import com.weldano.hxyxt.study.adapter.StudyInfoResAdapter;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.JumpPermissionUtil;
import com.weldano.hxyxt.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyInfoResFragment extends BaseFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Set by the view binder and cleared to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Resources to list, replaced by each setter and swapped for an empty list when null so
     * updateResView can iterate it.
     */
    private List<CourseResEntity> mResourceEntityList;
    private TrainClassDetailApiResponse mTrainClassDetailApiResponse;
    private StudyActionImpl mStudyAction;
    /**
     * Flat row list shared with the adapter. Each entry has an mType and, for content rows, the
     * resource or exam it shows; click positions index straight into it.
     */
    private List<StudyInfoResAdapter.StudyInfoEntity> mStudyInfoList;
    private StudyInfoResAdapter mStudyInfoResAdapter;
    private CourseEntity mCourseEntity;
    private TrainSurveyEntity mTrainSurveyEntity;

    /**
     * Tests listed before and after the resources. A title and content row pair appears for each
     * only when it is non-null with a moduleId above 0.
     */
    private CourseExamEntity mCoursePREntity;
    private CourseExamEntity mCourseAFEntity;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * courseId and actAttId come from whichever setter ran last. Both are sent with the attendance
     * request, and actAttId is also sent with the study period.
     */
    private int courseId;
    private int actAttId;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * True for course data (tests plus resources) and false for training-class data (resources
     * only). It decides how rows are built and which row types respond to clicks.
     */
    private boolean mIsCourse = true;
    /**
     * Resource of the last clicked row. The attendance callback, startResource and saveStudyPeriod
     * all read it, and it stays set after the resource is closed.
     */
    private CourseResEntity clickResEntity;

    //是否下载
    private boolean isDownload = false;

    /**
     * The flag travels in the arguments Bundle under "isDownload" so initData can read it back.
     */
    public static StudyInfoResFragment newInstance(boolean isDownload) {
        StudyInfoResFragment fragment = new StudyInfoResFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDownload", isDownload);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().post(new StudyInfoDownloadMsgEvent(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initWidget() {
        showContent();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);

        // Built here and handed to each new adapter in updateListView, so initWidget must run
        // before either setter.
        mOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In course mode the row type selects the action, and position indexes
                // mStudyInfoList. For example, with a pre-test and two resources, positions 0 to 4
                // are pre-test title, pre-test content, resource title and the two resources, so
                // position 3 is the first resource.
                if (mIsCourse) {
                    switch (mStudyInfoList.get(position).mType) {
                        //课前测试
                        case StudyInfoResAdapter.TYPE_PREXAM_CONTENT:
                            // A true result from the permission check means entry is refused and a
                            // toast is shown. Only a false result opens ExamineTestDetailActivity
                            // with the test's moduleId.
                            if (JumpPermissionUtil.getStudyResEnterPermission(mCoursePREntity.getAllowEnter())) {
                                ToastUtil.showToast(getContext(), R.string.study_res_pr);
                            } else {
                                Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
                                intent.putExtra("moduleId", mCoursePREntity.getModuleId());
                                getContext().startActivity(intent);
                            }
                            break;
                        //课后测试
                        case StudyInfoResAdapter.TYPE_AFEXAM_CONTENT:
                            // Same rule as the pre-test, using the post-test's message and
                            // moduleId.
                            if (JumpPermissionUtil.getStudyResEnterPermission(mCourseAFEntity.getAllowEnter())) {
                                ToastUtil.showToast(getContext(), R.string.study_res_af);
                            } else {
                                Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
                                intent.putExtra("moduleId", mCourseAFEntity.getModuleId());
                                getContext().startActivity(intent);
                            }
                            break;
                        //资源
                        case StudyInfoResAdapter.TYPE_RES_CONTENT:
                            // The row's resource is stored in the field first, because the
                            // attendance callback and the later period save read it from there.
                            clickResEntity = mStudyInfoList.get(position).mCourseResEntity;
                            saveResourceAttendance();
                            break;
                        default:
                            break;
                    }
                } else {
                    //资源
                    if (mStudyInfoList.get(position).mType == StudyInfoResAdapter.TYPE_RES_CONTENT) {
                        clickResEntity = mStudyInfoList.get(position).mCourseResEntity;
                        saveResourceAttendance();
                    }
                }
            }
        };
    }

    @Override
    public void initData() {
        // Without arguments isDownload keeps its false default, and getBoolean also yields false
        // when the key is absent.
        if (getArguments() != null) {
            isDownload = getArguments().getBoolean("isDownload");
        }

        // Created here before any setter runs, since updateListView appends to both lists and
        // clicks use mStudyAction.
        mStudyAction = new StudyActionImpl(getContext());
        mStudyInfoList = new ArrayList<>();
        mVideoResList = new ArrayList<>();

        b_sendrecord = 0;


        //动态注册广播
        br = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        //动作
        filter.addAction("com.weldano.hxyxt.video");
        // Registered on the context so MyBroadcastReceiver hears the video action. onDestroyView
        // unregisters this same instance, so the two calls must stay paired.
        getContext().registerReceiver(br, filter);

    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Switches to course mode. courseEntity must be non-null because courseId and actAttId are
     * read from it, and the call must come after initData and initWidget.
     */
    public void setStudyResExamShow(CourseEntity courseEntity, List<CourseResEntity> studyResourceEntity,
                                    CourseExamEntity coursePREntity, CourseExamEntity courseAFEntity) {
        this.mCourseEntity = courseEntity;
        this.mResourceEntityList = studyResourceEntity;
        this.mCoursePREntity = coursePREntity;
        this.mCourseAFEntity = courseAFEntity;
        this.courseId = mCourseEntity.getCourseId();
        this.actAttId = mCourseEntity.getActAttId();
        this.mIsCourse = true;
        this.updateListView();
    }

    /**
     * Switches to training-class mode, taking resources, survey and ids from trainClassDetail,
     * which must be non-null. The survey goes to the adapter rather than into the rows.
     */
    public void setTrainResOrSurvey(TrainClassDetailApiResponse trainClassDetail) {
        this.mTrainClassDetailApiResponse = trainClassDetail;
        this.mResourceEntityList = trainClassDetail.getResourceList();
        this.mTrainSurveyEntity = trainClassDetail.getSurveyEntity();
        this.courseId = mTrainClassDetailApiResponse.getCourseId();
        this.actAttId = mTrainClassDetailApiResponse.getActAttId();
        this.mIsCourse = false;
        this.updateListView();
    }

    /**
     * Builds rows in display order: for courses the pre-test pair, the resource title with one row
     * per resource, then the post-test pair; for classes only the resource title and resources.
     * Rows are appended to mStudyInfoList and mVideoResList, which are not cleared here, and each
     * call replaces the adapter. For example, a pre-test with moduleId 7, two resources and no
     * post-test give five rows.
     */
    private void updateListView() {
        //数据组装
        if (mResourceEntityList == null) {
            mResourceEntityList = new ArrayList<>();
        }
        if (mIsCourse) { //课件
            updatePRTestView();
            updateResView();
            updateAFTestView();
            // The course adapter also receives mVideoResList, the VIDEO resources collected by
            // updateResView.
            mStudyInfoResAdapter = new StudyInfoResAdapter(getContext(), mCourseEntity, mStudyInfoList, mVideoResList);
        } else { //班级
            updateResView();
            mStudyInfoResAdapter = new StudyInfoResAdapter(getContext(), mTrainSurveyEntity, mStudyInfoList);
        }
        mStudyInfoResAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerview.setAdapter(mStudyInfoResAdapter);
    }

    /***
     * 课程资源组装
     */
    private void updateResView() {
        //标题
        StudyInfoResAdapter.StudyInfoEntity titleEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_RES_TITLE);
        // The title row is added even when there are no resources, so the section always has at
        // least one row.
        mStudyInfoList.add(titleEntity);
        //资源
        for (CourseResEntity resEntity : mResourceEntityList) {
            StudyInfoResAdapter.StudyInfoEntity contentEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_RES_CONTENT);
            contentEntity.mCourseResEntity = resEntity;
            mStudyInfoList.add(contentEntity);
            // Only resources whose type equals "VIDEO" exactly are also collected into
            // mVideoResList; the comparison is case-sensitive and skips a null type.
            if ("VIDEO".equals(resEntity.getResType())) {
                mVideoResList.add(resEntity);
            }

        }
    }

    /***
     * 组装课前测试
     */
    private void updatePRTestView() {
        // A missing test or a moduleId of 0 or less adds no rows, so neither the title nor the
        // content row appears.
        if (mCoursePREntity != null && mCoursePREntity.getModuleId() > 0) {
            StudyInfoResAdapter.StudyInfoEntity titleEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_PREXAM_TITLE);
            StudyInfoResAdapter.StudyInfoEntity contentEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_PREXAM_CONTENT);
            contentEntity.mCourseExamEntity = mCoursePREntity;

            mStudyInfoList.add(titleEntity);
            mStudyInfoList.add(contentEntity);
        }
    }

    /***
     * 组装课后测试
     */
    private void updateAFTestView() {
        // Same condition as the pre-test: both rows or none.
        if (mCourseAFEntity != null && mCourseAFEntity.getModuleId() > 0) {
            //标题
            StudyInfoResAdapter.StudyInfoEntity titleEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_AFEXAM_TITLE);
            StudyInfoResAdapter.StudyInfoEntity contentEntity = new StudyInfoResAdapter.StudyInfoEntity(StudyInfoResAdapter.TYPE_AFEXAM_CONTENT);
            contentEntity.mCourseExamEntity = mCourseAFEntity;
            mStudyInfoList.add(titleEntity);
            mStudyInfoList.add(contentEntity);
        }
    }

    /**
     * 保存资源出勤
     */
    private void saveResourceAttendance() {
        // The dialog is dismissed by the permission branch, by the attendance callbacks, or by
        // saveStudyPeriod when the fragment resumes.
        showProgressDialog(R.string.alert_load_ing);
        // In download mode the resource opens from its local path through the video intent, with
        // no permission check and no attendance request.
        if (isDownload) {
            IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(),
                    clickResEntity.getLocalPath(), true);
        } else {
            // A true permission result refuses entry and closes the dialog. Otherwise attendance
            // is saved with courseId, resId, moduleId and actAttId, and the callback opens the
            // resource.
            if (JumpPermissionUtil.getStudyResEnterPermission(clickResEntity.getAllowEnter())) {
                ToastUtil.showToast(getContext(), R.string.study_res_permission);
                dismissDialog();
            } else {
                mStudyAction.saveResourceAttendance(courseId, clickResEntity.getResId(),
                        clickResEntity.getModuleId(), actAttId, mActionCallbackListener);
            }
        }
    }


    /**
     * On success the server's start timestamp is stored on the clicked resource for
     * saveStudyPeriod to send, and then the resource opens. On failure only the server message is
     * shown.
     */
    private IActionCallbackListener mActionCallbackListener = new IActionCallbackListener<StudyResAttendanceApiResponse>() {
        @Override
        public void onSuccess(StudyResAttendanceApiResponse response, Object... args) {
            clickResEntity.setStartTimestamp(response.getStartTimestamp());
            startResource();
            dismissDialog();
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            dismissDialog();
            ToastUtil.showToast(getContext(), errorMessage);
        }
    };

    private void startResource() {
        // Resetting b_sendrecord to 0 lets saveStudyPeriod send one record for this resource on
        // the next resume or video broadcast.
        if ("VIDEO".equals(clickResEntity.getResType())) {
            b_sendrecord = 0;
            // A finished download plays from the local path with true; otherwise the remote
            // resPath is passed with false.
            if (DownloadTaskManager.getImpl().isDownloadFinish(clickResEntity)) {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(),
                        clickResEntity.getLocalPath(), true);
            } else {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(),
                        clickResEntity.getResPath(), false);
            }

        } else {
            // Non-video resources open in the watch screen with their type, their content and the
            // entity itself.
            IntentJumpUtil.studyResWatchIntent(getActivity(),
                    clickResEntity.getResType(), clickResEntity.getResContent(), clickResEntity);

            b_sendrecord = 0;
        }

    }

    /**
     * Empty: item clicks arrive through mOnItemClickListener, which each adapter is given.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the one after a viewer closes, tries to save the study period for
        // the last opened resource and closes any loading dialog.
        saveStudyPeriod("已记录学习时长");
    }

    /**
     * 0 means a study-period record may be sent, and 1 means one was sent or is in flight.
     * startResource and a failed save set it back to 0.
     */
    private int b_sendrecord;
    /**
     * Sends at most once per opened resource, unless the save fails. It is skipped in download
     * mode, when no resource was clicked, or when b_sendrecord is already 1. The dialog is
     * dismissed in every case.
     */
    private void saveStudyPeriod(final String message) {
        if (!isDownload) {
            if (clickResEntity != null) {
                if (b_sendrecord == 0) {
                    // Set before the asynchronous request so that a resume and a broadcast
                    // arriving together send only once: the first sees 0 and sends, the second
                    // sees 1 and skips.
                    b_sendrecord = 1;
                    mStudyAction.saveStudyPeriod(clickResEntity.getResId(),
                            clickResEntity.getModuleId(), actAttId,
                            clickResEntity.getStartTimestamp(),
                            new IActionCallbackListener() {
                                @Override
                                public void onSuccess(Object result, Object... args) {
                                    ToastUtil.showToast(getContext(), message);
                                }

                                @Override
                                public void onFailure(String errorCode, String errorMessage) {
                                    // Not sent: the next resume or video broadcast tries again.
                                    b_sendrecord = 0;
                                }
                            });


                }
            }
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only if a setter ran, hence the null check.
        if (mStudyInfoResAdapter != null) {
            mStudyInfoResAdapter.removeResListener();
        }
        // Clears recyclerview to null, so updateListView must not run after this point.
        ButterKnife.unbind(this);

        // Pairs with registerReceiver in initData. Android throws IllegalArgumentException when
        // the receiver was never registered.
        getContext().unregisterReceiver(br);
    }

    /**
     * Receiver registered in initData and unregistered in onDestroyView.
     */
    private MyBroadcastReceiver br;
    /**
     * VIDEO resources collected by updateResView for the course adapter.
     */
    private List<CourseResEntity> mVideoResList;

    /**
     * Reacts to the video broadcast by saving the study period one second later.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
                    // new Handler() binds to the thread running onReceive. For a receiver
                    // registered without a Handler that is the main thread, so saveStudyPeriod and
                    // its dialog calls run there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveStudyPeriod("已记录学习时长!");
                        }
                    }, 1000);
        }
    }
}
