/*
 * Shows a popup with a learner's study summary (credit points, rank, study points, last course and
 * position progress) and routes taps to a course detail screen or a position study screen.
 * setResponse fills the views and must run before the details row is tapped, because that handler
 * reads the stored response. The view fields are looked up in initializers, so getView() must
 * already return the inflated layout when the superclass constructor returns. The confirm button
 * notifies eventListener and the close icon notifies doubleEventListener, and every click handler
 * dismisses the popup.
 */
package com.weldano.hxyxt.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.cordovaPlugin.CordovaPositionMapActivity;
import com.weldano.hxyxt.model.api.StudyInfoResponse;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.study.activity.StudyPostActivity;
import com.weldano.hxyxt.utils.AppConstants;

public class PopupDialogImageWidget extends BaseDoubleEventPopup implements View.OnClickListener {
    StudyInfoResponse response;
    private View vLine;

    public StudyInfoResponse getResponse() {
        return response;
    }

    /**
     * Every nested object (integral info, last course and position progress) must be non-null or
     * this call throws. For example, finishNum 3 of totalNum 10 sets the bar's max to 10, its
     * progress to 3 and the text to "3/10".
     */
    public void setResponse(StudyInfoResponse response) {
        this.response = response;
        tv_creditPoint.setText(String.valueOf(response.getIntegralInfo().getCreditPoint()));
        tv_creditRank.setText(String.valueOf(response.getIntegralInfo().getCreditRank()));
        tv_courseName.setText(response.getLastStudyCourse().getCourseName());
        tv_score.setText(String.valueOf(response.getIntegralInfo().getStudyPoint()));

        progressBar.setMax(response.getPositionStudyProcess().getTotalNum());
        progressBar.setProgress(response.getPositionStudyProcess().getFinishNum());
        tv_jindu.setText(response.getPositionStudyProcess().getFinishNum() + "/" + response.getPositionStudyProcess().getTotalNum());

    }

    /**
     * Field initializers run after super(context) returns and before the constructor body. The
     * views are therefore in place when the listeners below are attached.
     */
    private ImageView iv_advertisement = (ImageView) getView().findViewById(R.id.iv_advertisement);
    private ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
    private LinearLayout layout_xiangqing = (LinearLayout) getView().findViewById(R.id.layout_xiangqing);
    private LinearLayout layout_gangwei = (LinearLayout) getView().findViewById(R.id.layout_gangwei);
    private ImageView iv_close = (ImageView) getView().findViewById(R.id.iv_close);
    private TextView tv_creditPoint = (TextView) getView().findViewById(R.id.tv_creditPoint);
    private TextView tv_jindu = (TextView) getView().findViewById(R.id.tv_jindu);
    private TextView tv_score = (TextView) getView().findViewById(R.id.tv_score);
    private TextView tv_creditRank = (TextView) getView().findViewById(R.id.tv_creditRank);

    private TextView tv_courseName = (TextView) getView().findViewById(R.id.tv_courseName);

    public PopupDialogImageWidget(Activity context) {
        super(context);

        layout_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the course id is copied into a fresh CourseEntity, which is passed to
                // StudyInfoActivity under the "Course" extra.
                CourseEntity course = new CourseEntity();
                course.setCourseId(response.getLastStudyCourse().getCourseId());

                Intent intent = new Intent(getContext(), StudyInfoActivity.class);
                intent.putExtra("Course", course);
                getContext().startActivity(intent);
                dismiss();
            }
        });

        layout_gangwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the first entry of the login user's post list. An empty list gives the
                // name "" and the id 0, which falls through to StudyPostActivity.
                String positionName = AppConstants.loginUserEntity.getUserPostList().isEmpty() ? "" : AppConstants.loginUserEntity.getUserPostList().get(0).getPositionName();
                int posId = AppConstants.loginUserEntity.getUserPostList().isEmpty() ? 0 : AppConstants.loginUserEntity.getUserPostList().get(0).getPositionId();

                // Two specific position names open the position map, passing "Y" for the first
                // name and "D" for the second along with the position id. Any other name opens
                // StudyPostActivity.
                if ("营业员".equals(positionName) || "店长".equals(positionName)) {
                    CordovaPositionMapActivity.open(getContext(), "营业员".equals(positionName) ? "Y" : "D", posId);
                } else {
                    StudyPostActivity.open(getContext());
                }
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the close to doubleEventListener with a null
                // argument.
                dismiss();
                if (doubleEventListener != null) {
                    doubleEventListener.onDoubleEventClick(null);
                }
            }
        });
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.popup_dialog_image_view, null);
    }

    @Override
    public void onClick(View v) {
        // Both btn_done and btn_cancel route here. Only btn_done notifies eventListener, but every
        // click dismisses the popup.
        switch (v.getId()) {
            case R.id.btn_done:

                if (eventListener != null) {
                    eventListener.onEventClick(null);
                }

                break;
            default:
                break;
        }

        dismiss();

    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) getView().findViewById(R.id.tv_title);
    }

    @Override
    public void findMessageByID() {
        tvMessage = (TextView) getView().findViewById(R.id.tv_title);

    }

    @Override
    public void findDoubleEventByID() {
        // Registers this class as the click handler, so the cancel button reaches onClick.
        btnDoubleEvent = (Button) getView().findViewById(R.id.btn_cancel);
        btnDoubleEvent.setOnClickListener(this);
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) getView().findViewById(R.id.btn_done);
        btnEvent.setOnClickListener(this);
    }

    @Override
    public Animation loadAnim() {
        return getScaleAnimation();
    }

    @Override
    public View getStartAnimViewGroup() {
        return getView().findViewById(R.id.popup_parent_layout);
    }

    public void setHiddenCancel(boolean hiddenCancel) {
        // Passing false leaves the visibility unchanged rather than showing the button again.
        if (hiddenCancel) {
            btnDoubleEvent.setVisibility(View.GONE);
            if (vLine != null) vLine.setVisibility(View.GONE);
        }
    }

    public void setTitleCancel(boolean hidenMessage) {
        // Passing false does nothing, and showTitle is the way to make the title visible again.
        if (hidenMessage) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void showTitle() {
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }
}
