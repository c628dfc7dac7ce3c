/*
 * Implements the four schoolmate queries by filling a parameter map and handing it, with the
 * matching response type, to the shared HttpEngine. The methods differ only in endpoint, extra ids
 * and the ApiResponse subclass that Gson builds. Replies reach the listener through TypeCallback.
 */
package com.weldano.hxyxt.api.schoolmate;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.SchoolmateCommentApiResponse;
import com.weldano.hxyxt.model.api.SchoolmateDetailApiResponse;
import com.weldano.hxyxt.model.api.SchoolmateListApiResponse;
import com.weldano.hxyxt.model.api.SchoolmateShareApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口类型：校友
 */
public class SchoolmateApiImpl implements ISchoolmateApi {

    /**
     * Taken from HttpEngine.getInstance in the constructor, so all instances share the same
     * engine.
     */
    private HttpEngine mHttpEngine;

    public SchoolmateApiImpl() {
        this.mHttpEngine = HttpEngine.getInstance();
    }

    @Override
    public void getSchoolmateList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Ints become strings because the engine's parameter map is String to String; for page 2
        // the form carries page=2.
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        Type type = new TypeToken<SchoolmateListApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SCHOOLMATE_DYNAMIC_LIST, paramMap, type, listener);
    }

    @Override
    public void getDynamicDetail(String token, int shareId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Only token and shareId are sent, and the reply is parsed as SchoolmateDetailApiResponse.
        paramMap.put("shareId", Integer.toString(shareId));
        Type type = new TypeToken<SchoolmateDetailApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SCHOOLMATE_DYNAMIC_DETAIL, paramMap, type, listener);
    }

    @Override
    public void getShareList(String token, int friendId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // friendId is added on top of the same paging fields the list call uses.
        paramMap.put("friendId", Integer.toString(friendId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        Type type = new TypeToken<SchoolmateShareApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SCHOOLMATE_SHARE, paramMap, type, listener);
    }

    @Override
    public void getSelfCommentList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        // Uses the same token and paging fields as getSchoolmateList, but with a different
        // endpoint and response type.
        Type type = new TypeToken<SchoolmateCommentApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_SCHOOLMATE_COMMENT, paramMap, type, listener);
    }

}
