package com.weldano.hxyxt.api.examine;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.util.Map;

/**
 * 考试接口定义
 */
public interface IExamineApi {
    /**
     * 获取考试列表列表
     */
    String API_EXAMINE_TEST_LIST = "interfaceapi/testintmgt/test!getTestList.action?";
    /**
     * 获取考试详情
     */
    String API_EXAMINE_TEST_DETAIL = "interfaceapi/testintmgt/test!getTestDetailById.action?";
    /**
     * 考试报名
     */
    String API_EXAMINE_TEST_ENROLL = "interfaceapi/testintmgt/test!enrollTest.action?";
    /**
     * 开始考试
     */
    String API_EXAMINE_TEST_START = "interfaceapi/testintmgt/test!startTest.action?";
    /**
     * 获取答题列表
     */
    String API_EXAMINE_TEST_ANSWER = "interfaceapi/testintmgt/test!getQuestionList.action?";
    /**
     * 考试提交
     */
    String API_EXAMINE_TEST_SAVE = "interfaceapi/testintmgt/test!save.action?";
    /**
     * 获取测试历史列表
     */
    String API_EXAMINE_TEST_HISTORY = "interfaceapi/testintmgt/test!getTestHistoryList.action?";
    /**
     * 获取试题结果列表
     */
    String API_EXAMINE_TEST_SEARCH = "interfaceapi/testintmgt/test!getQuestionResultList.action?";
    /**
     * 获取问卷调查列表
     */
    String API_EXAMINE_SURVEY_LIST = "interfaceapi/testintmgt/questionnaire!getQuestionNaireList.action?";
    /**
     * 获取问卷调查答题列表
     */
    String API_EXAMINE_SURVEY_ANSWER = "interfaceapi/testintmgt/questionnaire!getQuestionList.action?";
    /**
     * 提交问卷调查
     */
    String API_EXAMINE_SURVEY_SAVE = "interfaceapi/testintmgt/questionnaire!save.action?";
    /**
     * 错题本列表
     */
    String API_EXAMINE_ERRORQUESTION_LIST = "interfaceapi/testintmgt/test!getErrorQuestion.action?";
    /**
     * 保存错题答案
     */
    String API_EXAMINE_ERRORQUESTION_SAVE = "interfaceapi/testintmgt/test!saveAnswer.action?";
    /**
     * 错题解析
     */
    String API_EXAMINE_ERRORQUESTION_PARSE = "interfaceapi/testintmgt/test!getParsing.action?";


    /**
     * 获取考试列表列表接口
     */
    void getExamineTestList(String token, int projectId, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取模拟考试列表接口
     */
    void getExamineSimulationTestList(String token, int projectId, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取考试详情接口
     */
    void getExamineTestDetail(String token, int moduleId, boolean isOnline, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 考试报名接口
     */
    void enrollTest(String token, int examActivityId, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 开始考试接口
     */
    void startTest(String token, boolean isOnline, int moduleId, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取答题列表
     */
    void getAnswerList(String token, int moduleId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 考试提交接口
     */
    void saveSubmit(String token, int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId,
                    long startTimestamp, Map<String, String> submitData, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取测试历史列表接口
     */
    void getTestHistoryList(String token, int moduleId, int actTestAttId, int page,
                            int rp, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取试题结果列表
     */
    void getTestResultList(String token, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取问卷调查列表接口
     */
    void getExamineSurveyList(String token, int page, int rp, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 获取问卷调查答题列表
     */
    void getSurveyAnswerList(String token, int testId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> callbackListener);


    /**
     * 问卷调查答案提交接口
     */
    void saveSurveySubmit(String token, int testId, int questionId, long startTimestamp,
                          Map<String, String> submitData, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 错题本列表接口
     */
    void getErrorQuestionList(String token, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 保存错题答案
     */
    void saveErrorQuestionAnswer(String token, String questionIds, IApiCallbackListener<? extends ApiResponse> callbackListener);

    /**
     * 错题解析
     */
    void errorQuestionParse(String token, String questionId, IApiCallbackListener<? extends ApiResponse> callbackListener);
}
