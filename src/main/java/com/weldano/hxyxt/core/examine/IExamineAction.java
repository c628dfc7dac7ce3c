package com.weldano.hxyxt.core.examine;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.util.Map;

/**
 * 考试业务逻辑接口
 */
public interface IExamineAction {

    /**
     * 获取考试列表
     *
     * @param projectId 项目id
     * @param listener  回调
     */
    void getExamineTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取模拟考试列表
     *
     * @param projectId 项目id
     * @param listener  回调
     */
    void getExamineSimulationTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试详情信息
     *
     * @param moduleId 模块id
     * @param online   线上or线下
     * @param listener 回调
     */
    void getExamineTestOnlineDetail(int moduleId, boolean online, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试详情信息
     *
     * @param moduleId 模块id
     * @param listener 回调
     */
    void getExamineTestDetail(int moduleId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取报名考试
     *
     * @param activityId
     * @param listener
     */
    void enrollTest(int activityId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 开始答题
     *
     * @param moduleId         模块id
     * @param isOnline         线上or线下
     * @param listener         回调
     */
    void startTest(int moduleId, boolean isOnline, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取题目
     *
     * @param moduleId          模块id
     * @param actTestHistoryId  考试记录id
     * @param listener
     */
    void getAnswerList(int moduleId, int actTestHistoryId,
            IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 提交答案（包括交卷）
     *
     * @param examActivityId     活动id
     * @param moduleId           模块id
     * @param actTestAttId       活动试卷id
     * @param actTestHistoryId   考试记录id
     * @param startTimestamp     开始时间
     * @param params
     * @param listener
     */
    void saveSubmit(int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId, long startTimestamp,
            Map<String, String> params, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 历史试卷列表
     *
     * @param moduleId
     * @param actTestAttId
     * @param listener
     */
    void getTestHistoryList(int moduleId, int actTestAttId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 历史试卷答案及解析
     *
     * @param actTestHistoryId  考试记录id
     * @param listener          回调
     */
    void getTestResultList(int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取问卷调查列表
     *
     * @param listener  回调
     */
    void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取问卷调查题目
     *
     * @param testId            问卷id
     * @param actTestHistoryId  记录id
     * @param listener          回调
     */
    void getSurveyAnswerList(int testId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 问卷提交
     *
     * @param testId         问卷id
     * @param qnId           qnId
     * @param startTimestamp 开始时间
     * @param params         params
     * @param listener       回调
     */
    void saveSurveySubmit(int testId, int qnId, long startTimestamp, Map<String, String> params,
            IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 错题列表
     *
     * @param listener  回调
     */
    void getErrorQuestionList(IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 错题答题
     *
     * @param data
     * @param listener
     */
    void saveErrorQuestionAnswer(String data, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 错题解析
     *
     * @param qid
     * @param listener
     */
    void errorQuestionParse(String qid, IApiCallbackListener<? extends ApiResponse> listener);
}
