/*
 * Shows one course's detail screen: a header with cover image and title, a tabbed pager of course
 * content, top-bar share and collect buttons, and a bottom bar for like, comment, note, feedback
 * and score. The course arrives as the serializable "Course" intent extra and is kept in
 * mCourseEntity, which every handler reads and several change in place before redrawing icons or
 * counts. Normally initData fetches the full course from the server, replaces mCourseEntity and
 * feeds it to the header, pager adapter and bottom bar. With the "isDownload" extra set, the
 * bottom bar is hidden and the pager is filled from StudyInfoDownloadMsgEvent events instead.
 * initData relies on isDownload and the adapter that initWidget sets up, so initWidget has to run
 * first.
 */
package com.weldano.hxyxt.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.IResultBackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.cordovaPlugin.CordovaCourseSurveyActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.app.IAppAction;
import com.weldano.hxyxt.core.study.IStudyAction;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.main.PublicCommentActivity;
import com.weldano.hxyxt.mine.MineNoteEditActivity;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CollectApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.adapter.StudyInfoAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.hxyxt.utils.util.DrawableUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.BlurView;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class StudyInfoActivity extends BaseActivityWithTop{

    @Bind(R.id.study_bv_img)
    BlurView studyBvImg;
    @Bind(R.id.study_iv_img)
    ImageView studyIvImg;
    @Bind(R.id.pager_tabs)
    PagerSlidingTabStrip pagerTabs;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.vp_context)
    ViewPager vpContext;
    @Bind(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @Bind(R.id.study_bt_zan)
    Button studyBtZan;
    @Bind(R.id.study_bt_comment)
    Button studyBtComment;
    @Bind(R.id.study_bt_note)
    Button studyBtNote;
    @Bind(R.id.study_ll_bottom)
    LinearLayout studyLlBottom;
    @Bind(R.id.study_tv_title)
    TextView studyTvTitle;
    @Bind(R.id.study_tv_author)
    TextView studyTvAuthor;
    @Bind(R.id.study_bt_score)
    Button studyBtScore;
    @Bind(R.id.study_bt_feedback)
    Button studyBtFeedback;

    /**
     * Built in initData, only on the non-download path; the like, collect and collect-cancel
     * requests all go through it.
     */
    private IAppAction mIAppAction;
    /**
     * Also built only on the non-download path, where it is used once to fetch the course detail.
     */
    private IStudyAction mIStudyAction;
    /**
     * Created in initMainView; it receives course resources and description from initData's
     * success callback or from download events.
     */
    private StudyInfoAdapter mStudyInfoAdapter;
    /**
     * Starts as the intent's copy and is replaced by the server's copy on a successful detail
     * fetch. The share, collect, like and note handlers change it in place, so later taps see the
     * updated ids and counts.
     */
    private CourseEntity mCourseEntity;

    /**
     * Per screen. It blocks a second like request until onSuccess or onFailure clears it.
     */
    private boolean isRequestingZan = false;
    /**
     * Per screen like isRequestingZan. While this screen's course-detail request is in flight,
     * initData skips loading. Both callbacks must reset it.
     */
    private boolean isRequestingCourse = false;
    /**
     * Read from the "isDownload" extra in initWidget, defaulting to false; true selects the
     * offline path, which makes no server calls and hides the bottom bar.
     */
    private boolean isDownload=false;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_act_courseinfo1;
    }

    /**
     * isZan true shows the gray like icon and false the normal one. The icon is placed at the top,
     * with sizes of 20 and 19 dp and a 5 dp value, each rescaled by AutoUtils to the screen width.
     */
    private void changeZanDrawable(boolean isZan){
        int resId= R.drawable.study_bottom_zan;
        if(isZan){
            resId= R.drawable.study_bottom_zan_gray;
        }
        DrawableUtil.setControlsDrawable(this,studyBtZan,resId, AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_20dp)),
                AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_5dp)));
    }

    /**
     * Picks the share icon from alreadyShare: 1 draws the include_share_s variant and any other
     * value the plain one, both at 21 dp, larger than the 18 dp icon initWidget draws first. Does
     * nothing while mCourseEntity is null.
     */
    private void updateTitleUI(){
        if(mCourseEntity!=null) {
            if (mCourseEntity.getAlreadyShare() == 1) {
                setTopRight1Img(R.drawable.include_share_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
            }else{
                setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
            }
        }
    }

    /**
     * true draws include_collect and false draws include_collect_s, both at 21 dp; callers pass
     * whether collectId is above zero.
     */
    private void changeCollectDrawable(boolean isCollect){
        if(isCollect){
            setTopRight2Img(R.drawable.include_collect, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }else {
            setTopRight2Img(R.drawable.include_collect_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }
    }

    /**
     * The share button toggles. When alreadyShare is 1, it asks ViewUtils to cancel the stored
     * shareId; otherwise it opens the share window for the course with type "C". Both routes
     * report back through the same listener, and taps are ignored until a course is loaded.
     */
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if(mCourseEntity!=null) {
                    IResultBackListener iResultBackListener = new IResultBackListener() {
                        @Override
                        public void resultBack(int shareId) {
                            // The flag is flipped from its current value rather than read from the
                            // result, and the given shareId is stored for a later cancel. For
                            // example, alreadyShare 0 with shareId 34 returned gives alreadyShare
                            // 1, shareId 34 and the include_share_s icon.
                            if (mCourseEntity.getAlreadyShare() == 1) {
                                mCourseEntity.setAlreadyShare(0);
                            } else {
                                mCourseEntity.setAlreadyShare(1);
                            }
                            mCourseEntity.setShareId(shareId);
                            updateTitleUI();
                        }
                    };

                    if (mCourseEntity.getAlreadyShare() == 1) {
                        ViewUtils.shareOperateCancel(getApplicationContext(), mCourseEntity.getShareId(), iResultBackListener);
                    } else {
                        // A new share starts with id 0; the real id arrives only through
                        // resultBack.
                        int shareId = 0;
                        ViewUtils.showShareWindow(getWindow(), mCourseEntity.getCourseId(), shareId, "C",
                                mCourseEntity.getCourseName(), mCourseEntity.getCourseImg(), iResultBackListener);
                    }
                }
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // A collectId above zero means the course is collected, so a tap cancels it; zero
                // or below means a tap collects it.
                if(mCourseEntity.getCollectId()>0){
                    // 是收藏,做取消收藏动作
                    mIAppAction.collectCancel(mCourseEntity.getCollectId(), new IActionCallbackListener<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse, Object... objects) {
                            // The id is reset to 0 so that the next tap takes the collect branch.
                            mCourseEntity.setCollectId(0);
                            changeCollectDrawable(false);
                            ToastUtil.showToast(getApplicationContext(),R.string.hint_collect_cancel);
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }else {
                    // 不是收藏,做收藏动作
                    mIAppAction.collectCourse(mCourseEntity.getCourseId(), new IActionCallbackListener<CollectApiResponse>() {
                        @Override
                        public void onSuccess(CollectApiResponse collectApiResponse, Object... objects) {
                            int collectId= collectApiResponse.getCollectId();
                            // Only a positive returned id marks the course collected and is stored
                            // for a later cancel. A zero or negative id leaves state and icon
                            // unchanged, as do both empty onFailure bodies.
                            if(collectId>0){
                                changeCollectDrawable(true);
                                mCourseEntity.setCollectId(collectId);
                                ViewUtils.showCollectWindow(getWindow(), collectId);
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
            }
        };
    }

    @Override
    public void initWidget() {
        // Registering first lets onStudyInfoDownloadEventMain receive download events.
        registerEventBus();
        isDownload=getIntent().getBooleanExtra("isDownload",false);
        setTopBarBackText("");
        setTopBarTitle(R.string.study_course_info);
        // Normal mode draws the share icon at 18 dp, shows the collect icon as not collected and
        // wires up the bottom bar. Download mode only hides that bar, so its buttons get no
        // listeners. The pager is set up in both modes.
        if(!isDownload){
            setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
            changeCollectDrawable(false);
            initBottomMenu();
        }else{
            // 如果从下载界面进来，隐藏底部菜单
            studyLlBottom.setVisibility(View.GONE);
        }
        initMainView();
    }

    /**
     * 初始化底部按钮
     */
    private void initBottomMenu() {
        // Starts with the not-liked look; fillCourseDetail redraws it once the course's zanId is
        // known.
        changeZanDrawable(false);

        // The comment, note, feedback and score icons use the same top placement and 5 dp value as
        // the like icon; the first size is 21 dp for comment and 19 dp for the others.
        DrawableUtil.setControlsDrawable(this,studyBtComment,R.drawable.study_bottom_comments, AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_21dp)),
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_5dp)));
        DrawableUtil.setControlsDrawable(this,studyBtNote,R.drawable.study_bottom_notes, AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)),
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_5dp)));
        DrawableUtil.setControlsDrawable(this,studyBtFeedback,R.drawable.study_bottom_feedback, AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)),
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_5dp)));
        DrawableUtil.setControlsDrawable(this,studyBtScore,R.drawable.study_bottom_score, AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)),
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_19dp)), Gravity.TOP,
                AutoUtils.getPercentWidthSize((int)getResources().getDimension(R.dimen.common_measure_5dp)));

        // The activity itself listens to all five buttons, and onWidgetClick switches on their
        // ids.
        studyBtZan.setOnClickListener(this);
        studyBtNote.setOnClickListener(this);
        studyBtComment.setOnClickListener(this);
        studyBtFeedback.setOnClickListener(this);
        studyBtScore.setOnClickListener(this);
    }

    private void initMainView() {
        // The adapter takes its tab titles from the study_infotitle string array and is told which
        // mode is active.
        mStudyInfoAdapter=new StudyInfoAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.study_infotitle),isDownload);
        vpContext.setAdapter(mStudyInfoAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        vpContext.setOffscreenPageLimit(2);
        pagerTabs.setViewPager(vpContext);

        // Result code 1 with an empty intent is set up front, so whoever started this screen gets
        // code 1 however it is closed.
        Intent intentResult = new Intent();
        setResult(1, intentResult);
    }

    @Override
    public void initData() {
        // With no "Course" extra, nothing loads. The intent copy is reassigned on every call, even
        // when an in-flight request makes the guard skip the rest.
        mCourseEntity = (CourseEntity) getIntent().getSerializableExtra("Course");
        if(mCourseEntity!=null && !isRequestingCourse){
            if(!isDownload) {
                // Set before the request, so a repeated initData is skipped until one of the
                // callbacks clears it.
                isRequestingCourse = true;
                mIAppAction = new AppActionImpl(this);
                mIStudyAction = new StudyActionImpl(this);
                mIStudyAction.getCourseDetailById(mCourseEntity.getCourseId(),
                        new IActionCallbackListener<StudyCourseDetailApiesponse>() {
                            @Override
                            public void onSuccess(StudyCourseDetailApiesponse studyCourseDetailApiesponse, Object... objects) {
                                isRequestingCourse = false;
                                // Only a response carrying a course replaces mCourseEntity;
                                // otherwise the header, adapter and bottom bar stay unfilled.
                                if (studyCourseDetailApiesponse != null
                                        && studyCourseDetailApiesponse.getCourseEntity() != null) {
                                    // API接口返回的数据设置进去,用于本地使用
                                    mCourseEntity = studyCourseDetailApiesponse.getCourseEntity();
                                    // Runs in order: header, share icon, adapter resources with
                                    // the previous and next course, adapter description, then
                                    // counts and icons, all from the server copy.
                                    initCourseInfo();
                                    updateTitleUI();
                                    mStudyInfoAdapter.setCourseResEntity(mCourseEntity, studyCourseDetailApiesponse.getResourceList(),
                                            studyCourseDetailApiesponse.getPreCourseEntity(),studyCourseDetailApiesponse.getAfterCourseEntity());
                                    mStudyInfoAdapter.setCourseDescEntity(mCourseEntity);
                                    fillCourseDetail();
                                }
                            }

                            @Override
                            public void onFailure(String s, String s1) {
                                // Failure only clears the flag and leaves the screen without
                                // course data; a later initData call can retry.
                                isRequestingCourse = false;
                            }
                        });
            }else{
                // 下载页面过来的，所有数据由activity去提供
                initCourseInfo();
            }
        }
    }

    /**
     * Sets the title and loads the cover through ImageLoad into a Glide SimpleTarget, with
     * include_course_default passed for both fallback images. The bitmap reaches studyIvImg only
     * when onResourceReady fires. Everything is skipped while mCourseEntity is null.
     */
    private void initCourseInfo(){
        if(mCourseEntity!=null) {
            studyTvTitle.setText(mCourseEntity.getCourseName());
            ImageLoad.getInstance().displayImage(this, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    studyIvImg.setImageBitmap(bitmap);
                }
            }, mCourseEntity.getCourseImg(), R.mipmap.include_course_default, R.mipmap.include_course_default);
        }
    }

    /**
     * 填充课程详情内容
     */
    private void fillCourseDetail(){
        // Unlike initCourseInfo, this reads mCourseEntity without a null check, so callers must
        // have a course set. The author line is the study_info_author text followed by the
        // creator.
        studyTvAuthor.setText(getResources().getString(R.string.study_info_author)+mCourseEntity.getCreator());
        studyBtZan.setText(String.valueOf(mCourseEntity.getZanTotal()));
        studyBtComment.setText(String.valueOf(mCourseEntity.getCommentTotal()));
        // A positive zanId means the user has liked the course, shown by the gray icon. The
        // collect icon is left alone in download mode, where initWidget drew no top-bar icons.
        if(mCourseEntity.getZanId()>0){
            changeZanDrawable(true);
        }else{
            changeZanDrawable(false);
        }
        if(!isDownload) {
            if (mCourseEntity.getCollectId() > 0) {
                changeCollectDrawable(true);
            } else {
                changeCollectDrawable(false);
            }
        }
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()){
            case R.id.study_bt_zan:
                // isRequestingZan drops taps while a like request is pending. The server toggles
                // the like: a positive zanId in the reply means liked, and the count is adjusted
                // locally rather than refetched. For example, a total of 5 with reply zanId 12
                // gives 6 and the gray icon; the next tap, replying 0, stores 0 and gives 5 again.
                if(!isRequestingZan) {
                    isRequestingZan = true;
                    mIAppAction.zanCourse(mCourseEntity.getCourseId(), new IActionCallbackListener<ZanApiResponse>() {
                        @Override
                        public void onSuccess(ZanApiResponse apiResponse, Object... objects) {
                            // Cleared first so that a later tap works whatever the reply holds;
                            // failure clears it too and changes nothing else.
                            isRequestingZan = false;
                            if (apiResponse.getZanId() > 0) {
                                // 赞成功
                                mCourseEntity.setZanId(apiResponse.getZanId());
                                mCourseEntity.setZanTotal(mCourseEntity.getZanTotal() + 1);
                                changeZanDrawable(true);
                                ToastUtil.showToast(getApplicationContext(), R.string.hint_zan_already);
                            } else {
                                // 取消赞
                                mCourseEntity.setZanId(apiResponse.getZanId());
                                mCourseEntity.setZanTotal(mCourseEntity.getZanTotal() - 1);
                                changeZanDrawable(false);
                                ToastUtil.showToast(getApplicationContext(), R.string.hint_zan_cancel);
                            }
                            // 刷新显示
                            studyBtZan.setText(String.valueOf(mCourseEntity.getZanTotal()));
                        }

                        @Override
                        public void onFailure(String errorId, String errorMsg) {
                            isRequestingZan = false;
                        }
                    });
                }
                break;
            case R.id.study_bt_comment:
                // Comment, note, feedback and score taps are ignored until a course is loaded.
                // Comment opens PublicCommentActivity for the course id with type "C".
                if(mCourseEntity!=null) {
                    Intent intent = new Intent(getApplicationContext(), PublicCommentActivity.class);
                    // type=C为课程
                    intent.putExtra(AppConstants.ACTIVITY_ID, mCourseEntity.getCourseId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "C");
                    intent.putExtra(AppConstants.ACTIVITY_TITLE, getString(R.string.study_course_comment));
                    startActivity(intent);
                }
                break;
            case R.id.study_bt_note:
                if(mCourseEntity!=null) {
                    MineNoteEntity noteEntity=mCourseEntity.getNoteEntity();
                    // A course without a note passes id 0 and empty content. The editor also gets
                    // type "COURSE" and the value 207, which onActivityResult checks as its result
                    // code.
                    int noteId=noteEntity==null?0:noteEntity.getNoteId();
                    String noteContent=noteEntity==null?"":noteEntity.getContent();
                    MineNoteEditActivity.jumpNoteEdit(this,noteId,mCourseEntity.getCourseName(),noteContent,
                            mCourseEntity.getCourseId(),"COURSE",207,getString(R.string.mine_edit_note_title));
                }
                break;
            case R.id.study_bt_feedback:
                if(mCourseEntity!=null){
                    Intent intent = new Intent(getApplicationContext(), StudyCourseFeedbackActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, mCourseEntity.getCourseId());
                    // Feedback and score both send type "8" with the course id; they differ only
                    // in target activity and title text.
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "8");
                    intent.putExtra(AppConstants.ACTIVITY_TITLE, "意见反馈");
                    startActivity(intent);
                }
                break;
            case R.id.study_bt_score:
                if(mCourseEntity!=null){
                    Intent intent = new Intent(getApplicationContext(), CordovaCourseSurveyActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, mCourseEntity.getCourseId());
                    intent.putExtra(AppConstants.ACTIVITY_TYPE, "8");
                    intent.putExtra(AppConstants.ACTIVITY_TITLE, "课程评分");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs on the main thread and only in download mode. Index 0 means the download has finished,
     * so the adapter gets the downloaded resource list with no previous or next course. Index 1
     * refreshes the description. Every index, including others, then refreshes the counts and like
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyInfoDownloadEventMain(StudyInfoDownloadMsgEvent eventMsg) {
        if(isDownload) {
            if (eventMsg.getIndex() == 0) {
                // 项目已经下载完毕，从本地取出数据放入Entity对象
                mStudyInfoAdapter.setCourseResEntity(mCourseEntity,mCourseEntity.getDownloadResList(),null,null);
            } else if (eventMsg.getIndex() == 1) {
                // 课程信息改变
                mStudyInfoAdapter.setCourseDescEntity(mCourseEntity);
            }
            fillCourseDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the note editor's reply by result code 207 and a non-null intent, whatever the
        // requestCode. The note fields are copied into the course's note, with 0 for missing ints,
        // so the next note tap opens the saved text; nothing on screen is redrawn.
        if(resultCode==207&&data!=null){
            // 更新笔记数据
            MineNoteEntity noteEntity=mCourseEntity.getNoteEntity();
            // A course with no note yet gets a new note entity, so the returned values are kept.
            if(noteEntity==null) {
                noteEntity=new MineNoteEntity();
                mCourseEntity.setNoteEntity(noteEntity);
            }
            noteEntity.setNoteId(data.getIntExtra("noteId", 0));
            noteEntity.setTitle(data.getStringExtra("noteTitle"));
            noteEntity.setContent(data.getStringExtra("noteContent"));
            noteEntity.setNoteType(data.getStringExtra("noteType"));
            noteEntity.setZanTotal(data.getIntExtra("zanTotal", 0));
        }
    }

    /**
     * Adds nothing to the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
