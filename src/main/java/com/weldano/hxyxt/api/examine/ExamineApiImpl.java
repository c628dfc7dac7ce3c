/*
 * Turns each exam, survey and error-question call into a string-keyed parameter map and posts it
 * through `HttpEngine.postHandle`. Every method pairs an endpoint constant from `IExamineApi` with
 * a Gson `Type` naming the response class to parse into, and passes along the caller's listener.
 * No method returns a result; whatever comes back reaches the caller only through that listener.
 * The only state the methods share is the engine reference set in the constructor, and each call
 * builds its own map.
 */
package com.weldano.hxyxt.api.examine;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.ExamineEnrollApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionListApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionParseApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionSaveApiResponse;
import com.weldano.hxyxt.model.api.ExamineQuestionResultApiResponse;
import com.weldano.hxyxt.model.api.ExamineSaveTestApiResponse;
import com.weldano.hxyxt.model.api.ExamineStartTestApiResponse;
import com.weldano.hxyxt.model.api.ExamineSurveyListApiResponse;
import com.weldano.hxyxt.model.api.ExamineSurveySaveApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestDetailApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestHistoryApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestListApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Every method follows the same three steps: build the parameters, pick the response `Type`, then
 * post. The endpoint strings are the constants inherited from `IExamineApi`.
 */
public class ExamineApiImpl implements IExamineApi {

    /**
     * Assigned once in the constructor and used by every request method, so none of them is usable
     * before construction finishes.
     */
    private HttpEngine mHttpEngine;

    public ExamineApiImpl() {
        // Obtained through `HttpEngine.getInstance()` rather than created here, so the class holds
        // no connection settings of its own.
        mHttpEngine = HttpEngine.getInstance();
    }

    /**
     * 获取考试列表列表接口
     */
    @Override
    public void getExamineTestList(String token, int projectId, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // The map is String to String, so numeric arguments go through `Integer.toString`:
        // projectId 12, page 1 and rp 20 are sent as "12", "1" and "20". page and rp are not
        // range-checked here.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("projectId", Integer.toString(projectId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        // The anonymous `TypeToken` subclass keeps the concrete response class at runtime.
        // `postHandle` receives it so the reply can be parsed into `ExamineTestListApiResponse`.
        Type responseType = new TypeToken<ExamineTestListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_LIST, paramMap, responseType, callbackListener);
    }

    /**
     * 获取模拟考试列表接口
     */
    @Override
    public void getExamineSimulationTestList(String token, int projectId, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("projectId", Integer.toString(projectId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        // Adding "simulation" = "1" is the only difference from `getExamineTestList`; the endpoint
        // and the response type are the same.
        paramMap.put("simulation", "1");

        Type responseType = new TypeToken<ExamineTestListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_LIST, paramMap, responseType, callbackListener);
    }

    /**
     * 获取考试详情接口
     */
    @Override
    public void getExamineTestDetail(String token, int moduleId, boolean isOnline, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("moduleId", Integer.toString(moduleId));
        // When isOnline is false the "isClass" key is left out entirely rather than sent as "0",
        // so the request then carries only token and moduleId.
        if (isOnline) {
            paramMap.put("isClass", "1");
        }

        Type responseType = new TypeToken<ExamineTestDetailApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_DETAIL, paramMap, responseType, callbackListener);
    }

    /**
     * 考试报名接口
     */
    @Override
    public void enrollTest(String token, int examActivityId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("examActivityId", Integer.toString(examActivityId));

        Type responseType = new TypeToken<ExamineEnrollApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_ENROLL, paramMap, responseType, callbackListener);
    }

    /**
     * 开始考试接口
     */
    @Override
    public void startTest(String token, boolean isOnline, int moduleId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // Note the argument order is (token, isOnline, moduleId), unlike `getExamineTestDetail`,
        // which takes moduleId before isOnline. Callers must match each signature. The isClass
        // rule is the same in both.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("moduleId", Integer.toString(moduleId));
        if (isOnline) {
            paramMap.put("isClass", "1");
        }

        Type responseType = new TypeToken<ExamineStartTestApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_START, paramMap, responseType, callbackListener);
    }

    /**
     * 获取答题列表
     */
    @Override
    public void getAnswerList(String token, int moduleId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // Sends both moduleId and actTestHistoryId. For example, moduleId 5 and history 30 become
        // "5" and "30" in the request.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("moduleId", Integer.toString(moduleId));
        paramMap.put("actTestHistoryId", Integer.toString(actTestHistoryId));

        Type responseType = new TypeToken<ExamineTestAnswerApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_ANSWER, paramMap, responseType, callbackListener);
    }

    /**
     * 考试提交接口
     */
    @Override
    public void saveSubmit(String token, int examActivityId, int moduleId, int actTestAttId,
                           int actTestHistoryId, long startTimestamp, Map<String, String> jsonData,
                           IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // The caller's map is written into directly and becomes the request body. Keys added here
        // overwrite any the caller already set with the same name. If jsonData is null, nothing is
        // posted and the listener is never called.
        if (jsonData != null) {
            jsonData.put("token", token);
            jsonData.put("examActivityId", Integer.toString(examActivityId));
            jsonData.put("moduleId", Integer.toString(moduleId));
            jsonData.put("actTestAttId", Integer.toString(actTestAttId));
            jsonData.put("actTestHistoryId", Integer.toString(actTestHistoryId));
            // The timestamp is a long, so `Long.toString` keeps its full range instead of
            // truncating it to an int.
            jsonData.put("startTimestamp", Long.toString(startTimestamp));

            Type responseType = new TypeToken<ExamineSaveTestApiResponse>() {}.getType();
            mHttpEngine.postHandle(API_EXAMINE_TEST_SAVE, jsonData, responseType, callbackListener);
        }
    }

    /**
     * 获取测试历史列表接口
     */
    @Override
    public void getTestHistoryList(String token, int moduleId, int actTestAttId, int page, int rp,
                                   IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // Paging uses the same page and rp keys as the list methods, scoped here by moduleId and
        // actTestAttId.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("moduleId", Integer.toString(moduleId));
        paramMap.put("actTestAttId", Integer.toString(actTestAttId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<ExamineTestHistoryApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_HISTORY, paramMap, responseType, callbackListener);
    }

    /**
     * 获取试题结果列表
     */
    @Override
    public void getTestResultList(String token, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("actTestHistoryId", Integer.toString(actTestHistoryId));

        // The result list is looked up by actTestHistoryId alone and posted to
        // `API_EXAMINE_TEST_SEARCH`.
        Type responseType = new TypeToken<ExamineQuestionResultApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_TEST_SEARCH, paramMap, responseType, callbackListener);
    }

    /**
     * 获取问卷调查列表接口
     */
    @Override
    public void getExamineSurveyList(String token, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // Unlike the test lists, the survey list sends no projectId; only the token and paging
        // values are posted.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<ExamineSurveyListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_SURVEY_LIST, paramMap, responseType, callbackListener);
    }

    /**
     * 获取问卷调查答题列表
     */
    @Override
    public void getSurveyAnswerList(String token, int testId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("testId", Integer.toString(testId));
        paramMap.put("actTestHistoryId", Integer.toString(actTestHistoryId));

        // Reuses `ExamineTestAnswerApiResponse`, the same response type as `getAnswerList`. Here
        // the request is keyed by "testId" instead of "moduleId".
        Type responseType = new TypeToken<ExamineTestAnswerApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_SURVEY_ANSWER, paramMap, responseType, callbackListener);
    }

    /**
     * 问卷调查答案提交接口
     */
    @Override
    public void saveSurveySubmit(String token, int testId, int questionId, long startTimestamp,
                                 Map<String, String> jsonData, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // Same null rule and in-place mutation as `saveSubmit`. The questionId argument is sent
        // under the key "qnId", and "isSurvey" is always set to "1".
        if (jsonData != null) {
            jsonData.put("token", token);
            jsonData.put("testId", Integer.toString(testId));
            jsonData.put("startTimestamp", Long.toString(startTimestamp));
            jsonData.put("qnId", Integer.toString(questionId));
            jsonData.put("isSurvey", "1");

            Type responseType = new TypeToken<ExamineSurveySaveApiResponse>() {}.getType();
            mHttpEngine.postHandle(API_EXAMINE_SURVEY_SAVE, jsonData, responseType, callbackListener);
        }
    }

    /**
     * 获取错题本列表
     */
    @Override
    public void getErrorQuestionList(String token, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        // The error-question list takes no filter or paging; the token is the only parameter.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);

        Type responseType = new TypeToken<ExamineErrorQuestionListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_ERRORQUESTION_LIST, paramMap, responseType, callbackListener);
    }

    /**
     * 保存错题答案
     */
    @Override
    public void saveErrorQuestionAnswer(String token, String questionIdData, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // questionIdData is put in as given under "data"; it is neither built nor checked here, so
        // its format is set by the caller.
        paramMap.put("data", questionIdData);

        Type responseType = new TypeToken<ExamineErrorQuestionSaveApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_ERRORQUESTION_SAVE, paramMap, responseType, callbackListener);
    }

    /**
     * 错题解析接口
     */
    @Override
    public void errorQuestionParse(String token, String questionId, IApiCallbackListener<? extends ApiResponse> callbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // questionId is already a String, so it is sent unconverted under the key "id".
        paramMap.put("id", questionId);

        Type responseType = new TypeToken<ExamineErrorQuestionParseApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_EXAMINE_ERRORQUESTION_PARSE, paramMap, responseType, callbackListener);
    }
}
