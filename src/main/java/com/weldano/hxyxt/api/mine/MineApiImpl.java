/*
 * Implements IMineApi by turning each call into one POST through HttpEngine. Every method builds a
 * fresh HashMap of string parameters starting with the token and converts ints to decimal text. It
 * then builds a Gson TypeToken naming the reply model and passes the path, map, type and listener
 * to mHttpEngine. The avatar and background uploads use postImageHandle with the caller's file
 * map. getMineCollectList passes a caller-chosen Class instead of a TypeToken. Nothing is returned
 * or kept here, and results reach the caller only through the listener.
 */
package com.weldano.hxyxt.api.mine;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.IntegralApiResponse;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.api.MineDetailApiResponse;
import com.weldano.hxyxt.model.api.MineNoteApiResponse;
import com.weldano.hxyxt.model.api.MineNoteDetailApiResponse;
import com.weldano.hxyxt.model.api.MineStudyApiResponse;
import com.weldano.hxyxt.model.api.MineTestApiResponse;
import com.weldano.hxyxt.model.api.MineTrainApiResponse;
import com.weldano.hxyxt.model.api.MineTypeApiResponse;
import com.weldano.hxyxt.model.api.MineUnredApiResponse;
import com.weldano.hxyxt.model.api.RadarMapApiResponse;
import com.weldano.hxyxt.model.api.SearchSolrTypeListApiResponse;
import com.weldano.hxyxt.model.api.UpdateUserInfoApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MineApiImpl implements IMineApi {
    /**
     * Taken from HttpEngine.getInstance() when this object is built, and every request below goes
     * through it.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    /**
     * 搜索type详情
     */

    @Override
    public void getSolrTypeDetail(String token, String k, String t, String pno, String psize,IApiCallbackListener apiCallbackListener) {
        // Unlike the list methods below, paging goes out under searchPno and searchPsize as the
        // caller's own strings. The k and t values are sent under keys of the same names.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("searchPno", pno);
        paramMap.put("searchPsize", psize);
        paramMap.put("t", t);
        paramMap.put("k", k);
        // The anonymous TypeToken subclass captures SearchSolrTypeListApiResponse as the runtime
        // Type that HttpEngine receives for the reply.
        Type type = new TypeToken<SearchSolrTypeListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(SOLR_TYPE, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取能力地图
     */
    @Override
    public void getRadarMap(String token, IApiCallbackListener apiCallbackListener) {
        // The token is the only parameter, and RadarMapApiResponse is the reply model.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        Type type = new TypeToken<RadarMapApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_RADARMAP, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取我的详情
     */
    @Override
    public void getMineDetail(String token, int userId, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // The userId travels under the key friendId as a decimal string, so 42 becomes "42".
        paramMap.put("friendId", Integer.toString(userId));
        Type type = new TypeToken<MineDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_DETAIL, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getAttentionList(String token, int searchPno, int searchPsize, String searchType, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // The searchPno and searchPsize values are renamed page and rp, so (2, 10) sends page=2
        // and rp=10.
        paramMap.put("page", Integer.toString(searchPno));
        paramMap.put("rp", Integer.toString(searchPsize));
        // The type key comes from MINE_SEARCH_TYPE, which is "searchType".
        paramMap.put(MINE_SEARCH_TYPE, searchType);
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_ATTENTION, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getAttentionListForSearch(String token, int searchPno, int searchPsize, String searchType, String searchContent, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Same path and reply model as getAttentionList, with searchContent added. Here it is put
        // as given, whereas getNoteList and getMineCollectList replace a null with an empty
        // string.
        paramMap.put("searchContent", searchContent);
        paramMap.put("page", Integer.toString(searchPno));
        paramMap.put("rp", Integer.toString(searchPsize));
        paramMap.put(MINE_SEARCH_TYPE, searchType);
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_ATTENTION, paramMap, type, apiCallbackListener);
    }

    @Override
    public void attentionOrCancelUser(String token, int targetUserId, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("targetUserId", Integer.toString(targetUserId));
        // The follow-or-cancel reply is read with the same MineAttentionApiResponse model as the
        // attention lists.
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_ATTENTION_CANCEL, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getFindRelationList(String token, int rp, int page, String searchType, String searchId, IApiCallbackListener apiCallbackListener) {
        // The parameters arrive with rp first and page second, the reverse of the other list
        // methods. Both are sent under their own names.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("rp", Integer.toString(rp));
        paramMap.put("page", Integer.toString(page));
        paramMap.put(MINE_SEARCH_TYPE, searchType);
        paramMap.put("searchId", searchId);
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_FIND, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getRecommendTalentList(String token, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Only the token is sent, and the reply reuses the attention list model.
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_RECOMMEND_TALENT, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getSearchTypeList(String token, String searchType, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put(MINE_SEARCH_TYPE, searchType);
        // The reply model is MineTypeApiResponse, which differs from the model used for the
        // attention list replies.
        Type type = new TypeToken<MineTypeApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_TYPE, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getNoteList(String token, int searchPno, int searchPsize, String searchContent, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", Integer.toString(searchPno));
        paramMap.put("rp", Integer.toString(searchPsize));
        // A null becomes an empty string so that the searchContent key is always in the request.
        paramMap.put("searchContent", searchContent == null ? "" : searchContent);
        Type type = new TypeToken<MineNoteApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_NOTE, paramMap, type, apiCallbackListener);
    }

    @Override
    public void deleteNote(String token, int noteId, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("noteId", Integer.toString(noteId));
        // The delete reply is parsed with MineAttentionApiResponse, the same model the follow
        // calls use.
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_DELETE_NOTE, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getNoteDetail(String token, int noteId, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("noteId", Integer.toString(noteId));
        // The noteId goes as a decimal string, and the detail reply is read as
        // MineNoteDetailApiResponse.
        Type type = new TypeToken<MineNoteDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_NOTE_DETAIL, paramMap, type, apiCallbackListener);

    }

    @Override
    public void saveNote(String token, int noteId, String contentTitle, String contentSub, String noteType, int targetId, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // The noteId and targetId are always sent, whatever their value. The title and content go
        // under the keys title and content rather than their parameter names.
        paramMap.put("noteId", Integer.toString(noteId));
        paramMap.put("targetId", Integer.toString(targetId));
        paramMap.put("title", contentTitle);
        paramMap.put("content", contentSub);
        // noteType is the only optional key: a null is left out of the map instead of being sent.
        if (noteType != null)
            paramMap.put("noteType", noteType);
        // The save reply shares MineNoteApiResponse with getNoteList.
        Type type = new TypeToken<MineNoteApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_SAVE_NOTE, paramMap, type, apiCallbackListener);
    }

    @Override
    public void getIntegralList(String token, int page, int rp, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        // The page and rp values are sent for the points ranking, and IntegralApiResponse is the
        // reply model.
        Type type = new TypeToken<IntegralApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_INTEGRAL_RANK, paramMap, type, apiCallbackListener);
    }

    /**
     * 此处用于更换并保存用户头像
     */
    @Override
    public void saveMineHeadImg(String token, Map<String, File> filePathMap, IApiCallbackListener apiCallbackListener) {
        // Only the token goes in the text parameters, and the image travels in filePathMap through
        // postImageHandle.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        Type type = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();
        mHttpEngine.postImageHandle(API_MINE_HEAD_IMG, paramMap, filePathMap, type, apiCallbackListener);
    }

    @Override
    public void saveMineBackgroundImg(String token, Map<String, File> filePathMap, IApiCallbackListener apiCallbackListener) {
        // Same as saveMineHeadImg except for the path.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        Type type = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();
        mHttpEngine.postImageHandle(API_MINE_BACKGROUND_IMG, paramMap, filePathMap, type, apiCallbackListener);
    }

    /**
     * 更新用户昵称
     */
    @Override
    public void saveMineNickname(String token, String nickName, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // The nickName goes under the key nickName. Like the other profile edits, its reply is
        // read as UpdateUserInfoApiResponse.
        paramMap.put("nickName", nickName);
        Type type = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_NICKNAME, paramMap, type, apiCallbackListener);
    }

    /**
     * 更新用户个人签名
     */
    @Override
    public void saveMineSign(String token, String sign, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // The sign is put unchanged, with no trimming or null check.
        paramMap.put("sign", sign);
        Type type = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_SIGN, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取收藏列表
     */
    @Override
    public void getMineCollectList(String token, String type, int tagId, String searchContent, int searchPno, int searchPsize, Class<? extends ApiResponse> clazz, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // This String named type is the collection category, sent as targetType. Because it is not
        // a reflection Type, this method builds no TypeToken.
        paramMap.put("targetType", type);
        paramMap.put("tagId", Integer.toString(tagId));
        paramMap.put("searchContent", searchContent == null ? "" : searchContent);
        paramMap.put("page", Integer.toString(searchPno));
        paramMap.put("rp", Integer.toString(searchPsize));

        // The caller's clazz stands in for a TypeToken, so one path can feed different ApiResponse
        // subclasses.
        mHttpEngine.postHandle(API_MINE_COLLECT, paramMap, clazz, apiCallbackListener);
    }

    @Override
    public void saveFeedback(String token, String content, String system, String models, String version, String brand, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Each device detail is sent under a key equal to its parameter name.
        paramMap.put("content", content);
        paramMap.put("system", system);
        paramMap.put("models", models);
        paramMap.put("version", version);
        paramMap.put("brand", brand);
        // Only the base ApiResponse is expected back, as with logout and updatePassword.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_FEEDBACK, paramMap, type, apiCallbackListener);
    }

    /**
     * 注销退出登录
     */
    @Override
    public void logout(String token, IApiCallbackListener iApiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        // Only the token is sent for logout.
        paramMap.put("token", token);
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_LOGOUT, paramMap, type, iApiCallbackListener);
    }

    /**
     * 修改密码
     */
    @Override
    public void updatePassword(String token, String oldPassword, String newPassword, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        // Both passwords are put in the map as given, with no local checks.
        paramMap.put("oldPassword", oldPassword);
        paramMap.put("newPassword", newPassword);
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_UPDATE_PASSWORD, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取头像区域用户
     */
    @Override
    public void getZanUserList(String accessToken, int searchPno, int searchPsize, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        // The accessToken argument is still sent under the key token, like every other request
        // here.
        paramMap.put("token", accessToken);
        // String.valueOf(int) gives the same text as Integer.toString used elsewhere, so 3 becomes
        // "3".
        paramMap.put("page", String.valueOf(searchPno));
        paramMap.put("rp", String.valueOf(searchPsize));
        Type type = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_ZANUSERLIST, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取课程学习列表
     */
    @Override
    public void getStudyHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", accessToken);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // Course history replies are read as MineStudyApiResponse.
        Type type = new TypeToken<MineStudyApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_STUDY_HISTORY, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取测试历史列表
     */
    @Override
    public void getTestHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", accessToken);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // Test history replies are read as MineTestApiResponse.
        Type type = new TypeToken<MineTestApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_TEST_HISTORY, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取培训历史列表
     */
    @Override
    public void getTrainHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", accessToken);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // Class history replies are read as MineTrainApiResponse.
        Type type = new TypeToken<MineTrainApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_TRAIN_HISTORY, paramMap, type, apiCallbackListener);
    }

    /**
     * 获取未读消息总数
     */
    @Override
    public void getUnreadMsgCount(String accessToken, IApiCallbackListener apiCallbackListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", accessToken);
        // Only the token is sent, and the unread total comes back as MineUnredApiResponse.
        Type type = new TypeToken<MineUnredApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(API_MINE_UNREADCOUNT, paramMap, type, apiCallbackListener);
    }
}
