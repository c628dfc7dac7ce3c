/*
 * Declares the server paths and the callback-style operations for the user's own area. These cover
 * profile details and edits, notes, attention and discovery lists, course, class and test history,
 * collections, points ranking, unread counts, feedback, password change and logout. The paths are
 * relative strings, and most of them end in "?". MineApiImpl posts each one to HttpEngine together
 * with a parameter map. No method returns data: each result goes to the IApiCallbackListener
 * argument, so callers handle replies inside the listener.
 */
package com.weldano.hxyxt.api.mine;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.io.File;
import java.util.Map;

public interface IMineApi {

    /**
     * Used by getSolrTypeDetail; unlike the other paths, it has no trailing "?".
     */
    String SOLR_TYPE = "interfaceapi/solr/solr-type!listData.action";
    String API_MINE_DELETE_NOTE = "interfaceapi/noteintmgt/note!deleteNote.action?";
    String API_MINE_SAVE_NOTE = "interfaceapi/noteintmgt/note!saveOrUpdateNote.action?"; // 笔记编辑保存
    String API_MINE_NOTE_DETAIL = "interfaceapi/noteintmgt/note!getNoteDetailById.action?"; // 笔记详情
    String API_MINE_NOTE = "interfaceapi/noteintmgt/note!getNoteList.action?"; // 笔记列表
    /**
     * getRecommendTalentList posts only the token to this path.
     */
    String API_MINE_RECOMMEND_TALENT = "interfaceapi/attention/attention!getRecommendTalentList.action?"; // 推荐人才
    String API_MINE_DETAIL = "interfaceapi/userintmgt/user!getUserDetail.action?"; // 用户详情
    String API_MINE_FIND = "interfaceapi/attention/attention!searchUserListByType.action?"; // 发现列表
    String API_MINE_TYPE = "interfaceapi/attention/attention!getSearchTypeList.action?"; // 我的type
    /**
     * This is not a path but a parameter key. MineApiImpl sends the search type under it for the
     * attention, discovery and type-list requests.
     */
    String MINE_SEARCH_TYPE = "searchType";
    /**
     * Shared by getAttentionList and getAttentionListForSearch; the second adds a searchContent
     * parameter.
     */
    String API_MINE_ATTENTION = "interfaceapi/attention/attention!getRelationList.action?"; // 关注列表
    String API_MINE_ATTENTION_CANCEL = "interfaceapi/attention/attention!attentionOrCancelUser.action?"; // 关注或取消关注
    String API_MINE_RADARMAP = "interfaceapi/courseintmgt/activity!getRadarMap.action?"; // 能力地图
    String API_MINE_STUDY_HISTORY = "interfaceapi/courseintmgt/activity!getMyCourseList.action?"; // 我的课程
    String API_MINE_TRAIN_HISTORY = "interfaceapi/courseintmgt/class!getMyClassList.action?"; // 我的培训
    String API_MINE_TEST_HISTORY = "interfaceapi/testintmgt/test!getMyTestList.action?"; // 我的测试
    String API_MINE_UNREADCOUNT = "interfaceapi/msg/msg-centre!getNotReadSum.action?"; // 未读消息数
    String API_MINE_ZANUSERLIST = "interfaceapi/userintmgt/user!getZanUserList.action?"; // 头像区域用户
    String API_MINE_LOGOUT = "interfaceapi/user/user!logout.action?"; // 注销

    // 头像修改
    String API_MINE_HEAD_IMG = "interfaceapi/userintmgt/user!updateHeadImg.action?";
    // 背景图修改
    String API_MINE_BACKGROUND_IMG = "interfaceapi/userintmgt/user!updateBackgroundImg.action?";
    // 昵称修改
    String API_MINE_NICKNAME = "interfaceapi/userintmgt/user!updateNickName.action?";
    // 签名修改
    String API_MINE_SIGN = "interfaceapi/userintmgt/user!updateSign.action?";

    // 收藏列表
    String API_MINE_COLLECT = "interfaceapi/collectintmgt/collect!getCollectList.action?";

    // 意见反馈
    String API_MINE_FEEDBACK = "interfaceapi/feedbackintmgt/feedback!save.action?";
    /**
     * updatePassword posts the token, oldPassword and newPassword here, and the reply is read as
     * the base ApiResponse.
     */
    String API_MINE_UPDATE_PASSWORD = "interfaceapi/userintmgt/user!updatePassword.action?";

    // 获取自己的积分、排名
    String API_MINE_INTEGRAL_RANK = "interfaceapi/integral/integral!getMyIntegral.action?";

    void getRadarMap(String token, IApiCallbackListener apiCallbackListener); // 获取能力地图

    /**
     * Paging values arrive here as strings and are sent under searchPno and searchPsize. The other
     * list methods take ints and send them as page and rp.
     */
    void getSolrTypeDetail(String token, String k, String t, String pno, String psize, IApiCallbackListener apiCallbackListener); // 搜索type详情

    /**
     * The userId is sent under the key friendId.
     */
    void getMineDetail(String token, int userId, IApiCallbackListener apiCallbackListener); // 获取我的详情

    /**
     * The filePathMap is handed to postImageHandle as given, next to a parameter map that holds
     * only the token.
     */
    void saveMineHeadImg(String token, Map<String, File> filePathMap, IApiCallbackListener apiCallbackListener); // 修改头像

    void saveMineBackgroundImg(String token, Map<String, File> filePathMap, IApiCallbackListener apiCallbackListener); // 修改背景图

    void saveMineNickname(String token, String nickName, IApiCallbackListener apiCallbackListener); // 修改nickName

    void saveMineSign(String token, String sign, IApiCallbackListener apiCallbackListener); // 修改sign

    /**
     * The caller picks the reply class through clazz. The String type is a category sent as
     * targetType, not a reflection type, and a null searchContent is sent as an empty string.
     */
    void getMineCollectList(String token, String type, int tagId, String searchContent, int page, int rp, Class<? extends ApiResponse> clazz, IApiCallbackListener apiCallbackListener); // 获取收藏列表

    void getIntegralList(String token, int page, int rp, IApiCallbackListener apiCallbackListener); // 获取积分排名

    /**
     * The searchPno and searchPsize values go out as page and rp.
     */
    void getAttentionList(String token, int searchPno, int searchPsize, String searchType, IApiCallbackListener apiCallbackListener); // 获取关注

    void getAttentionListForSearch(String token, int searchPno, int searchPsize, String searchType, String searchContent, IApiCallbackListener apiCallbackListener); // 获取关注

    /**
     * The order here is rp before page, so getFindRelationList(token, 20, 1, ...) sends rp=20 and
     * page=1.
     */
    void getFindRelationList(String token, int rp, int page, String searchType, String searchId, IApiCallbackListener apiCallbackListener); // 获取发现列表

    void getRecommendTalentList(String token, IApiCallbackListener apiCallbackListener); // 获取推荐人才

    void attentionOrCancelUser(String token, int targetUserId, IApiCallbackListener apiCallbackListener); // 关注或取消关注

    void getSearchTypeList(String token, String searchType, IApiCallbackListener apiCallbackListener); // 获取搜索类型列表

    /**
     * A null searchContent is sent as an empty string, so the key is always present.
     */
    void getNoteList(String token, int searchPno, int searchPsize, String searchContent, IApiCallbackListener apiCallbackListener); // 获取笔记列表

    void deleteNote(String accessToken, int noteId, IApiCallbackListener apiCallbackListener); // 删除笔记

    void getNoteDetail(String token, int noteId, IApiCallbackListener apiCallbackListener); // 获取笔记详情

    /**
     * The noteType key is left out when it is null, while noteId and targetId are always sent as
     * decimal strings.
     */
    void saveNote(String token, int noteId, String contentTitle, String contentSub, String noteType, int targetId, IApiCallbackListener apiCallbackListener); // 保存笔记

    void getStudyHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener); // 获取课程列表

    void getTrainHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener); // 获取培训列表

    void getTestHistoryList(String accessToken, int page, int rp, IApiCallbackListener apiCallbackListener); // 获取测试列表

    void getUnreadMsgCount(String accessToken, IApiCallbackListener apiCallbackListener); // 获取未读消息数

    void getZanUserList(String accessToken, int searchPno, int searchPsize, IApiCallbackListener apiCallbackListener); // 获取头像区域用户

    void logout(String accessToken, IApiCallbackListener apiCallbackListener); //注销

    /**
     * Each argument is sent under a key equal to its own name, and the reply is read only as the
     * base ApiResponse.
     */
    void saveFeedback(String token, String content, String system, String models, String version, String brand, IApiCallbackListener apiCallbackListener);

    void updatePassword(String accessToken, String oldPassword, String newPassword, IApiCallbackListener apiCallbackListener); // 更新密码
}
