/*
 * Implements the training-class endpoints the same way the study API does: each method builds a
 * HashMap of string parameters and passes it to HttpEngine.postHandle, together with the matching
 * path from ITrainApi, the reflected Type of its response class and the listener. Unlike
 * StudyApiImpl, none of these methods adds a "vs" version entry; each sends the token plus its own
 * fields.
 */
package com.weldano.hxyxt.api.train;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.model.api.TrainClassEnrollApiResponse;
import com.weldano.hxyxt.model.api.TrainClassIntroApiResponse;
import com.weldano.hxyxt.model.api.TrainClassListApiResponse;
import com.weldano.hxyxt.model.api.TrainClassSignApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TrainApiImpl implements ITrainApi {
    /**
     * Fetched once per instance through HttpEngine.getInstance(), and all five methods share it.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    @Override
    public void getTrainClassList(String token, String searchContent, int page, int rp, IApiCallbackListener listener) {
        // token and searchContent are stored as given, while page and rp become decimal text via
        // Integer.toString, so 1 and 10 become "1" and "10".
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("searchContent", searchContent);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        Type type = new TypeToken<TrainClassListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_TRAIN_CLASS_LIST, paramMap, type, listener);
    }

    @Override
    public void getTrainClassIntro(String token, int courseId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassIntroApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_TRAIN_CLASS_INTRO, paramMap, type, listener);
    }

    @Override
    public void getTrainClassDetail(String token, int courseId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_TRAIN_CLASS_DETAIL, paramMap, type, listener);
    }

    /**
     * Takes the same single courseId parameter as the intro and detail calls; only the path and
     * the response Type differ.
     */
    @Override
    public void getTrainClassEnroll(String token, int courseId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassEnrollApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_TRAIN_CLASS_ENROLL, paramMap, type, listener);
    }

    @Override
    public void saveTrainClass(String token, int courseId, String scannResult, String signAddress, double signX, double signY, IApiCallbackListener listener) {
        // HashMap keeps no insertion order, so placing courseId between signX and signY has no
        // effect on the map's contents. signX and signY become Double.toString text: 116.4 gives
        // "116.4", while magnitudes below 0.001 come out in exponent form, such as "1.0E-4".
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("scannResult", scannResult);
        paramMap.put("signAddress", signAddress);
        paramMap.put("signX", String.valueOf(signX));
        paramMap.put("courseId", String.valueOf(courseId));
        paramMap.put("signY", String.valueOf(signY));
        Type type = new TypeToken<TrainClassSignApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_TRAIN_CLASS_SIGN, paramMap, type, listener);
    }
}
