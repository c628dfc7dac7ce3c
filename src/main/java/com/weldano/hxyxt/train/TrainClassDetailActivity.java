/*
 * Shows a training class's header and enrollment button above a tabbed pager of detail pages.
 * initWidget wires the views and the TrainClassDetailAdapter. initData reads the class id from the
 * intent and sends two requests with it: one for the header and enrollment status, one for the
 * detail data handed to the pager adapter. Enrolling sends a further request, shows its message
 * and refreshes the button from the returned status through updateEnrollView, which sets the
 * button's text and enabled state.
 */
package com.weldano.hxyxt.train;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.train.TrainActionImpl;
import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.model.api.TrainClassEnrollApiResponse;
import com.weldano.hxyxt.model.api.TrainClassIntroApiResponse;
import com.weldano.hxyxt.model.app.train.CourseListEntity;
import com.weldano.hxyxt.train.adapter.TrainClassDetailAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.PagerSlidingTabStrip;

/**
 * 培训班详情：介绍与报名，下面分页显示资源、日程、课程、考试。班级 id 由 AppConstants.ACTIVITY_ID 传入
 */
public class TrainClassDetailActivity extends BaseActivityWithTop {

    private ImageView mIvImg;
    private TextView mTvTitle;
    private TextView mTvDate;
    private TextView mTvDesc;
    private Button mBtEnroll;

    private TrainClassDetailAdapter mTrainClassDetailAdapter;
    private TrainActionImpl mTrainAction;
    /**
     * Read in initData; it is 0 when the intent carries no id.
     */
    private int classId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_detail;
    }

    @Override
    public void initWidget() {
        setTopBarBackText("");
        setTopBarTitle(R.string.train_class_detail);
        mIvImg = (ImageView) findViewById(R.id.train_iv_img);
        mTvTitle = (TextView) findViewById(R.id.train_tv_title);
        mTvDate = (TextView) findViewById(R.id.train_tv_date);
        mTvDesc = (TextView) findViewById(R.id.train_tv_desc);
        mBtEnroll = (Button) findViewById(R.id.train_bt_enroll);
        mBtEnroll.setOnClickListener(this);

        ViewPager vpContext = (ViewPager) findViewById(R.id.vp_context);
        mTrainClassDetailAdapter = new TrainClassDetailAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.train_detail_title));
        vpContext.setAdapter(mTrainClassDetailAdapter);
        ((PagerSlidingTabStrip) findViewById(R.id.pager_tabs)).setViewPager(vpContext);
    }

    @Override
    public void initData() {
        classId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        mTrainAction = new TrainActionImpl(this);
        mTrainAction.getTrainClassIntro(classId, new IApiCallbackListener<TrainClassIntroApiResponse>() {
            @Override
            public void onSuccess(TrainClassIntroApiResponse response) {
                CourseListEntity entity = response.getClassEntity();
                ImageLoad.getInstance().displayImage(TrainClassDetailActivity.this, mIvImg, entity.getCourseImg(),
                        R.drawable.include_course_default, R.drawable.include_course_default);
                mTvTitle.setText(entity.getCourseName());
                // Keeps only the text before the first space of each date value, so any time part
                // after a space is dropped, and joins the two parts with a "to" label.
                mTvDate.setText(entity.getStartDate().split(" ")[0] + getString(R.string.study_info_to) + entity.getEndDate().split(" ")[0]);
                mTvDesc.setText(entity.getCourseDesc());
                // The server's status decides whether enrolling is offered.
                updateEnrollView(entity.getEnrollStatus());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
        mTrainAction.getTrainClassDetail(classId, new IApiCallbackListener<TrainClassDetailApiResponse>() {
            @Override
            public void onSuccess(TrainClassDetailApiResponse response) {
                // ViewPager 只建了看得到的页（或还没布局），先建好四页再交给它们
                for (int i = 0; i < mTrainClassDetailAdapter.getCount(); i++) {
                    mTrainClassDetailAdapter.getItem(i);
                }
                // Passes the whole response; how it is split among the pages is left to the
                // adapter.
                mTrainClassDetailAdapter.setCourseDetailEntity(response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 报名状态：未报名时可点“我要报名”，已报名、审批中、已退回只显示状态
     */
    private void updateEnrollView(String enrollStatus) {
        // Starts as the enroll label, and a status that matches none of the three, including null,
        // keeps it.
        int text = R.string.train_enroll;
        if ("ENROLLED".equals(enrollStatus)) {
            text = R.string.train_enroll_pass;
        } else if ("APPROVING".equals(enrollStatus)) {
            text = R.string.train_enroll_reply;
        } else if ("REJECTED".equals(enrollStatus)) {
            text = R.string.train_enroll_refused;
        }
        mBtEnroll.setText(text);
        // Only an unknown or missing status leaves the button tappable; for example, APPROVING
        // disables it.
        mBtEnroll.setEnabled(text == R.string.train_enroll);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.train_bt_enroll) {
            mTrainAction.getTrainClassEnroll(classId, new IApiCallbackListener<TrainClassEnrollApiResponse>() {
                @Override
                public void onSuccess(TrainClassEnrollApiResponse response) {
                    // Shows the server's message whatever the outcome, then applies the new
                    // status, so an accepted or pending enrollment locks the button.
                    ToastUtil.showToast(TrainClassDetailActivity.this, response.getCodeDesc());
                    updateEnrollView(response.getEnrollStatus());
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // A failure only shows the message; the button keeps its state and can be
                    // tapped again.
                    ToastUtil.showToast(TrainClassDetailActivity.this, errorMessage);
                }
            });
        }
    }
}
