/*
 * Implements the question-and-answer client calls by turning each method's arguments into a
 * string-to-string parameter map and handing it to an HttpEngine, together with an endpoint path
 * from IAskApi and a Gson type token. Most calls start the map with the caller's token and
 * API_VERSION under "vs", then add their own ids, paging and text fields, with ints written as
 * decimal strings. The five list shortcuts all route through getKnowQuestionList with a fixed
 * search type and an empty search string. The two calls that carry files, saveQuestion and
 * saveAnswer, use postImageHandle with the file map, and the rest use postHandle. Every method is
 * void, so each outcome reaches the caller only through the listener passed to the engine.
 */
package com.weldano.hxyxt.api.ask;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.AskCatalogApiResponse;
import com.weldano.hxyxt.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.hxyxt.model.api.AskQuestionListApiResponse;
import com.weldano.hxyxt.model.api.AskWhoUserApiResponse;
import com.weldano.hxyxt.model.app.ask.KnowQuestionDetailEntity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-request state beyond the engine reference, so one instance can serve any number of
 * calls.
 */
public class AskApiImpl implements IAskApi {

    private HttpEngine mHttpEngine;

    /**
     * Looks the engine up once, when the object is built, and every request from this instance
     * then goes through that same reference.
     */
    public AskApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    /**
     * General list query that the five shortcut methods below delegate to. For example,
     * getKnowQuestionListForSolved(t, 3, 1, 20, l) arrives here as searchType "SOLVED" and
     * searchContent "", and sends searchCatalogId "3", page "1" and rp "20".
     */
    @Override
    public void getKnowQuestionList(String token,int searchCatalogId, String searchType, String searchContent, int page, int rp, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("searchCatalogId",String.valueOf(searchCatalogId));
        paramMap.put("searchType",searchType);
        paramMap.put("searchContent",searchContent);
        paramMap.put("page",String.valueOf(page));
        paramMap.put("rp",String.valueOf(rp));

        // The anonymous TypeToken subclass captures AskQuestionListApiResponse as a
        // java.lang.reflect.Type, which is the model class paired with this endpoint.
        Type type = new TypeToken<AskQuestionListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_QUESTIONLIST,paramMap, type, listener);
    }

    /**
     * Passes an empty searchContent, so the shortcuts never filter by text; only the search type
     * and the catalog id differ.
     */
    @Override
    public void getKnowQuestionListForAll(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener) {
        getKnowQuestionList(token, searchCatalogId, ASK_TYPE_ALL, "", page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForMyProvide(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener) {
        getKnowQuestionList(token, searchCatalogId, ASK_TYPE_MYPROVIDE, "", page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForMyAnswer(String token,int searchCatalogId,int page, int rp, IApiCallbackListener listener) {
        getKnowQuestionList(token, searchCatalogId, ASK_TYPE_MYANSWER, "", page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForSolved(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener) {
        getKnowQuestionList(token, searchCatalogId, ASK_TYPE_SOLVED, "", page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForPending(String token,int searchCatalogId, int page, int rp, IApiCallbackListener listener) {
        getKnowQuestionList(token, searchCatalogId, ASK_TYPE_PENDING, "", page, rp, listener);
    }

    /**
     * Also paged: page and rp are sent with the question id, so a caller fetches later parts of a
     * question's detail by raising page.
     */
    @Override
    public void getKnowQuestionDetails(String token,int knowQuestionId, int page, int rp, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));
        paramMap.put("page",String.valueOf(page));
        paramMap.put("rp",String.valueOf(rp));

        // Unlike the other reads, the target type here is KnowQuestionDetailEntity from the app
        // model package, not one of the ApiResponse classes.
        Type type = new TypeToken<KnowQuestionDetailEntity>() {}.getType();
        mHttpEngine.postHandle(API_QUESTIONDETAILS,paramMap, type, listener);
    }

    @Override
    public void deleteAnswer(String token,int knowQuestionId, int knowAnswerId, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));
        paramMap.put("knowAnswerId",String.valueOf(knowAnswerId));

        Type type = new TypeToken<ApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_DELTEANSWER,paramMap, type, listener);
    }

    @Override
    public void deleteQuestion(String token,int knowQuestionId, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));

        Type type = new TypeToken<ApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_DELQUESTION,paramMap, type, listener);
    }

    /**
     * Sends text fields as ordinary parameters and the attachments as the separate mapFile, both
     * through postImageHandle.
     */
    @Override
    public void saveQuestion(String token,String title, int goldCoins, int catelogId, String toUserIds,Map<String, File> mapFile, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("title",title);
        paramMap.put("goldCoins",String.valueOf(goldCoins));
        paramMap.put("catelogId",String.valueOf(catelogId));
        // TextUtils.isEmpty is true for both null and "", so in either case the toUserIds key is
        // left out of the map entirely rather than sent empty.
        if(!TextUtils.isEmpty(toUserIds)) paramMap.put("toUserIds",toUserIds);

        Type type = new TypeToken<ApiResponse>() {}.getType();
        // The file map goes to the engine as given; nothing in this method checks it for null or
        // empty.
        mHttpEngine.postImageHandle(API_SAVEQUESTION,paramMap, mapFile,type, listener);
    }

    @Override
    public void getQuestionCatalog(String token,int questionCatalogId, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("questionCatalogId",String.valueOf(questionCatalogId));

        Type type = new TypeToken<AskCatalogApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_QUESTIONCATALOG,paramMap, type, listener);
    }


    /**
     * Builds an answer or a reply. rootId, parentId and parentUserId are put into the map
     * unchanged, even when null, unlike toUserIds in saveQuestion.
     */
    @Override
    public void saveAnswer(String token,int knowQuestionId, String rootId, String parentId, String parentUserId, String answerText,Map<String, File> mapFile, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("answerText",answerText);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));
        paramMap.put("rootId",rootId);
        paramMap.put("parentId",parentId);
        paramMap.put("parentUserId",parentUserId);

        Type type = new TypeToken<ApiResponse>() {}.getType();
        mHttpEngine.postImageHandle(API_SAVEANSWER,paramMap,mapFile, type, listener);
    }

    /**
     * Appends extra text to an existing question by id; the reply is read with the plain
     * ApiResponse type like the other write calls.
     */
    @Override
    public void saveQuestionAddText(String token,int knowQuestionId, String addText, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));
        paramMap.put("addText",addText);

        Type type = new TypeToken<ApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SAVEQUESTIONADDTEXT,paramMap, type, listener);
    }

    /**
     * Needs both ids, the question and the answer chosen within it, and sends them as decimal
     * strings.
     */
    @Override
    public void setBestAnswer(String token,int knowQuestionId, int knowAnswerId, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);
        paramMap.put("knowQuestionId",String.valueOf(knowQuestionId));
        paramMap.put("knowAnswerId",String.valueOf(knowAnswerId));

        Type type = new TypeToken<ApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SETBESTANSWER,paramMap, type, listener);
    }

    /**
     * Sends only the token and version, the smallest map in this class, and reads the reply as
     * AskPreSaveQuestionApiResponse.
     */
    @Override
    public void preSaveQuestion(String token,IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("vs",API_VERSION);

        Type type = new TypeToken<AskPreSaveQuestionApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_PRE_SAVE_QUESTION,paramMap, type, listener);
    }

    /**
     * Its parameter order is rp before page, the reverse of the list and detail calls, so callers
     * must pass the page size first.
     */
    @Override
    public void getAskWhoList(String token, String searchType, int rp, int page, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // No "vs" entry is added in this method; the map holds only token, searchType, rp and
        // page.
        paramMap.put("searchType",searchType);
        paramMap.put("rp",Integer.toString(rp));
        paramMap.put("page",Integer.toString(page));

        Type type = new TypeToken<AskWhoUserApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SURE_WHO,paramMap, type, listener);
    }
}
