/*
 * Lists a training class's resources, followed by its survey if it has one, and opens whichever
 * row is tapped. The class detail can arrive before or after the view is built.
 * setTrainResOrSurvey stores it and draws only once the view exists, and initData draws it later
 * in the other case. updateListView rebuilds mStudyInfoList and the adapter together, and
 * onItemClick reads rows back from that list by position. A survey row opens the Cordova survey
 * page. A video opens the player with either a local or a remote path, and any other resource type
 * goes to the generic resource viewer.
 */
package com.weldano.hxyxt.train;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseFragment;
import com.weldano.hxyxt.cordovaPlugin.CordovaTrainingSurveyActivity;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.train.adapter.TrainClassResAdapter;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班资源：班级的资源和培训评估问卷。点资源打开（视频下载完的放本地文件），点问卷进入问卷页
 */
public class TrainClassResFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private RecyclerView recyclerview;
    /**
     * Last class detail received; null until setTrainResOrSurvey is called, and read again on
     * every click.
     */
    private TrainClassDetailApiResponse mTrainClassDetail;
    /**
     * Rows of the current adapter, in display order; onItemClick indexes this list directly, so it
     * must stay the same list that was handed to the adapter.
     */
    private List<TrainClassResAdapter.StudyInfoEntity> mStudyInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initWidget() {
        showContent();
        // mView must already be inflated here, which is why updateListView is only reached after
        // initWidget.
        recyclerview = (RecyclerView) mView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // 详情先于视图到达时，视图建好后再显示
        if (mTrainClassDetail != null) {
            updateListView();
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    public void setTrainResOrSurvey(TrainClassDetailApiResponse trainClassDetail) {
        mTrainClassDetail = trainClassDetail;
        if (mView != null) {
            updateListView();
        }
    }

    /**
     * 先列资源，有问卷时问卷在最后
     */
    private void updateListView() {
        // A fresh list and, further down, a fresh adapter on every call, so a repeated
        // setTrainResOrSurvey replaces the rows instead of appending to them.
        mStudyInfoList = new ArrayList<>();
        // A null resource list yields no resource rows rather than an exception; the survey check
        // below still runs.
        if (mTrainClassDetail.getResourceList() != null) {
            for (CourseResEntity resEntity : mTrainClassDetail.getResourceList()) {
                TrainClassResAdapter.StudyInfoEntity entity = new TrainClassResAdapter.StudyInfoEntity(TrainClassResAdapter.TYPE_RES_RES);
                entity.mCourseResEntity = resEntity;
                mStudyInfoList.add(entity);
            }
        }
        // At most one survey row, always last; for example, three resources plus a survey give
        // resources at positions 0 to 2 and the survey at 3.
        if (mTrainClassDetail.getSurveyEntity() != null) {
            TrainClassResAdapter.StudyInfoEntity entity = new TrainClassResAdapter.StudyInfoEntity(TrainClassResAdapter.TYPE_RES_SURVEY);
            entity.mSurveyEntity = mTrainClassDetail.getSurveyEntity();
            mStudyInfoList.add(entity);
        }
        TrainClassResAdapter adapter = new TrainClassResAdapter(getActivity(), mStudyInfoList);
        // The fragment itself receives row clicks, with the adapter position as the index into
        // mStudyInfoList.
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TrainClassResAdapter.StudyInfoEntity entity = mStudyInfoList.get(position);
        // Survey rows carry no mCourseResEntity, so the type must be checked before that field is
        // touched below.
        if (entity.mType == TrainClassResAdapter.TYPE_RES_SURVEY) {
            Intent intent = new Intent(getActivity(), CordovaTrainingSurveyActivity.class);
            // The course id of the class is what the survey page receives under ACTIVITY_ID.
            intent.putExtra(AppConstants.ACTIVITY_ID, mTrainClassDetail.getCourseId());
            startActivity(intent);
        } else if (AppConstants.STUDY_RESCODE_VIDEO.equals(entity.mCourseResEntity.getResType())) {
            CourseResEntity res = entity.mCourseResEntity;
            // The trailing flag is true when the downloaded file's local path is passed and false
            // when the remote resPath is passed.
            if (DownloadTaskManager.getImpl().isDownloadFinish(res)) {
                IntentJumpUtil.studyVideoIntent(getActivity(), res.getModuleName(), res.getLocalPath(), true);
            } else {
                IntentJumpUtil.studyVideoIntent(getActivity(), res.getModuleName(), res.getResPath(), false);
            }
        } else {
            IntentJumpUtil.studyResWatchIntent(getActivity(), entity.mCourseResEntity.getResType(),
                    entity.mCourseResEntity.getResContent(), entity.mCourseResEntity);
        }
    }
}
