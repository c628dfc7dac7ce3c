/*
 * Turns each exam, survey and wrong-question request into one call on an ExamineApiImpl, adding
 * the session token and, for list requests, the page and rp values held on the instance. getToken
 * supplies the token, filling the static CoreConstants.TOKEN from shared preferences whenever it
 * is empty, so the value is shared with any other class that reads that field. Results reach the
 * caller only through the listener, and a null listener means no request is sent.
 */
package com.weldano.hxyxt.core.examine;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.examine.ExamineApiImpl;
import com.weldano.hxyxt.api.examine.IExamineApi;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import java.util.Map;

/**
 * 考试业务逻辑类
 */
public class ExamineActionImpl implements IExamineAction {

    /**
     * Page number sent with the paged list requests: test lists, simulation lists, test history
     * and surveys. It starts at 1 and this class never changes it, so a caller that wants another
     * page sets it before calling.
     */
    public int page = 1;
    /**
     * Page size sent alongside page, 10 unless the caller sets it. Both are read at call time, so
     * a change affects only later requests.
     */
    public int rp = 10;

    private Context mContext;
    /**
     * Created once in the constructor and never replaced, so every request from this instance goes
     * through the same ExamineApiImpl.
     */
    private IExamineApi mExamineApi;

    public ExamineActionImpl(Context context) {
        mContext = context;
        mExamineApi = new ExamineApiImpl();
    }

    /**
     * Returns the cached token and reads shared preferences only when CoreConstants.TOKEN is null
     * or empty. Once a token is loaded, later calls skip the read, so a newly stored token is not
     * seen until that static field is cleared. If the stored value is empty too, the read repeats
     * on every request.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void getExamineTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener) {
        // The methods up to saveSubmit log and drop the request when the listener is null. From
        // getTestHistoryList on, a null listener drops the request without logging. In both cases
        // nothing is sent and no error reaches the caller.
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineTestList(getToken(), projectId, page, rp, listener);
        }
    }

    @Override
    public void getExamineSimulationTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineSimulationTestList(getToken(), projectId, page, rp, listener);
        }
    }

    @Override
    public void getExamineTestOnlineDetail(int moduleId, boolean isOnline,
            IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Passes isOnline through unchanged, while getExamineTestDetail below uses the same
            // API call with it fixed to false.
            mExamineApi.getExamineTestDetail(getToken(), moduleId, isOnline, listener);
        }
    }

    @Override
    public void getExamineTestDetail(int moduleId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Same request as getExamineTestOnlineDetail(moduleId, false).
            mExamineApi.getExamineTestDetail(getToken(), moduleId, false, listener);
        }
    }

    @Override
    public void enrollTest(int examActivityId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.enrollTest(getToken(), examActivityId, listener);
        }
    }

    @Override
    public void startTest(int moduleId, boolean isOnline, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The API takes isOnline before moduleId, the reverse of this method's parameter
            // order.
            mExamineApi.startTest(getToken(), isOnline, moduleId, listener);
        }
    }

    @Override
    public void getAnswerList(int moduleId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getAnswerList(getToken(), moduleId, actTestHistoryId, listener);
        }
    }

    @Override
    public void saveSubmit(int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId, long startTimestamp,
            Map<String, String> map, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Forwards the answer map and start timestamp as given, with no checks in this class.
            mExamineApi.saveSubmit(getToken(), examActivityId, moduleId, actTestAttId, actTestHistoryId, startTimestamp, map,
                    listener);
        }
    }

    @Override
    public void getTestHistoryList(int moduleId, int actTestAttId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            // Paged by the instance's page and rp, like the two test-list requests, so it returns
            // whatever page the caller last set.
            mExamineApi.getTestHistoryList(getToken(), moduleId, actTestAttId, page, rp, listener);
        }
    }

    @Override
    public void getTestResultList(int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getTestResultList(getToken(), actTestHistoryId, listener);
        }
    }

    @Override
    public void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            // Takes no id of its own: the token plus page and rp are the whole request.
            mExamineApi.getExamineSurveyList(getToken(), page, rp, listener);
        }
    }

    @Override
    public void getSurveyAnswerList(int testId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getSurveyAnswerList(getToken(), testId, actTestHistoryId, listener);
        }
    }

    @Override
    public void saveSurveySubmit(int testId, int qnId, long startTimestamp, Map<String, String> map,
            IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            // Unlike saveSubmit, this survey submission carries no activity or history id, only
            // testId and qnId with the answers.
            mExamineApi.saveSurveySubmit(getToken(), testId, qnId, startTimestamp, map, listener);
        }
    }

    @Override
    public void getErrorQuestionList(IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getErrorQuestionList(getToken(), listener);
        }
    }

    @Override
    public void saveErrorQuestionAnswer(String data, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.saveErrorQuestionAnswer(getToken(), data, listener);
        }
    }

    @Override
    public void errorQuestionParse(String qid, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.errorQuestionParse(getToken(), qid, listener);
        }
    }
}
