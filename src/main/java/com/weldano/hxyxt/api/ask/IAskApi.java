/*
 * Declares the client contract for the question-and-answer feature. It holds the relative endpoint
 * paths, the version string sent with requests and the search-type values used to filter lists. It
 * also has one void method per server action, and each method takes the caller's token first and a
 * callback listener last.
 */
package com.weldano.hxyxt.api.ask;

import com.weldano.hxyxt.api.IApiCallbackListener;

import java.io.File;
import java.util.Map;

public interface IAskApi {

    /**
     * Interface fields are implicitly public static final. AskApiImpl sends this value as "vs" in
     * every request map except the one built by getAskWhoList.
     */
    String API_VERSION = "1.0.1";
    /**
     * Each path is relative and ends with "?". These constants are the first argument AskApiImpl
     * passes to postHandle or postImageHandle.
     */
    String API_QUESTIONLIST = "interfaceapi/know/knowquestion!searchKnowQuestionList.action?";
    String API_QUESTIONDETAILS = "interfaceapi/know/knowquestion!getKnowQuestionDetail.action?";
    String API_DELTEANSWER = "interfaceapi/know/knowquestion!deleteAnswer.action?";
    String API_DELQUESTION = "interfaceapi/know/knowquestion!deleteKnowQuestion.action?";
    String API_SAVEQUESTION = "interfaceapi/know/knowquestion!saveQuestion.action?";
    String API_QUESTIONCATALOG = "interfaceapi/know/knowquestion!getQuestionCatalog.action?";
    String API_SAVEANSWER = "interfaceapi/know/knowquestion!saveAnswer.action?";
    String API_SAVEQUESTIONADDTEXT = "interfaceapi/know/knowquestion!saveQuestionAddText.action?";
    String API_SETBESTANSWER = "interfaceapi/know/knowquestion!setBestAnswer.action?";
    String API_PRE_SAVE_QUESTION = "interfaceapi/know/knowquestion!preSaveQuestion.action?";
    String API_SURE_WHO = "interfaceapi/know/knowquestion!searchAttentionUserListByType.action?";

    /**
     * These strings are the searchType values that the list shortcut methods fix in place of a
     * caller-supplied one.
     */
    String ASK_TYPE_ALL = "ALL";
    String ASK_TYPE_MYPROVIDE = "MYPROVIDE";
    String ASK_TYPE_MYANSWER = "MYANSWER";
    String ASK_TYPE_SOLVED = "SOLVED";
    String ASK_TYPE_PENDING = "PENDING";


    /**
     * The one list method that takes both searchType and searchContent directly; the five methods
     * after it fill those two in.
     */
    void getKnowQuestionList(String token,int searchCatalogId, String searchType, String searchContent, int page, int rp, IApiCallbackListener listener);
    void getKnowQuestionListForAll(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener);
    void getKnowQuestionListForMyProvide(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener);
    void getKnowQuestionListForMyAnswer(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener);
    void getKnowQuestionListForSolved(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener);
    void getKnowQuestionListForPending(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener);

    void getKnowQuestionDetails(String token,int knowQuestionId, int page, int rp, IApiCallbackListener listener);
    void deleteAnswer(String token,int knowQuestionId, int knowAnswerId, IApiCallbackListener listener);
    void deleteQuestion(String token,int knowQuestionId, IApiCallbackListener listener);
    /**
     * toUserIds is a single string; the implementation omits it from the request when it is null
     * or empty.
     */
    void saveQuestion(String token,String title, int goldCoins, int catelogId, String toUserIds,Map<String, File> mapFile, IApiCallbackListener listener);
    void getQuestionCatalog(String token,int questionCatalogId, IApiCallbackListener listener);

    /**
     * The only declaration split over two lines; like saveQuestion, it takes a file map for
     * attachments.
     */
    void saveAnswer(String token,int knowQuestionId, String rootId, String parentId, String parentUserId, String answerText,
                    Map<String, File> mapFile, IApiCallbackListener listener);
    void saveQuestionAddText(String token,int knowQuestionId, String addText, IApiCallbackListener listener);
    void setBestAnswer(String token,int knowQuestionId, int knowAnswerId, IApiCallbackListener listener);

    void preSaveQuestion(String token,IApiCallbackListener listener);

    /**
     * Takes rp before page, the opposite of the list and detail methods above.
     */
    void getAskWhoList(String token,String searchType,int rp,int page, IApiCallbackListener listener);
}
