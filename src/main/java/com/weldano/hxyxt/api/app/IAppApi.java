/*
 * Declares the client's remote operations together with the relative endpoint paths and the
 * protocol version string they use. An implementation such as AppApiImpl picks one path constant
 * per method, builds the form fields and hands both to the HTTP engine. The path constants are
 * handed over as they stand, and all of them except API_GET_STUDY_INFO end with "?". Every method
 * returns void and takes an IApiCallbackListener, so callers receive success or failure only
 * through that listener.
 */
package com.weldano.hxyxt.api.app;

import android.content.Context;

import com.weldano.hxyxt.api.IApiCallbackListener;

import java.io.File;
import java.util.Map;

/**
 * Every method takes a raw IApiCallbackListener, so the result type a listener receives is fixed
 * by the implementation's chosen response Type rather than by this signature. deleteShare's
 * parameter is named targetId here, while AppApiImpl sends it as shareId. The two saveShare
 * overloads differ only in the leading Context. Numeric ids are declared as int, and
 * implementations convert them to decimal strings before sending.
 */
public interface IAppApi
{
    /**
     * AppApiImpl sends this value under the key "vs" in most requests; getHome,
     * getCourseListForNew and getCourseListForHot leave it out. Changing it therefore alters every
     * request that does carry it.
     */
    String API_VERSION = "1.0.1";
    // 注册
    String API_REGISTER = "interfaceapi/userintmgt/user!saveRegister.action?";
    // 登录
    String API_LOGIN ="interfaceapi/userintmgt/user!login.action?";
    // 首页-获取首页列表
    String API_HOME ="interfaceapi/indexintmgt/index!index.action?";
    // 项目-获取项目列表
    String API_PROJECTLIST ="interfaceapi/projectintmgt/project!getProjectList.action?";
    // 新的项目排序
    String API_UPDATEPROJECTLIST ="interfaceapi/projectintmgt/project!updateProjectLisOrder.action?";
    // 获取通知公告列表
    String API_ANNOUNCE_LIST ="interfaceapi/announintmgt/announce!getAnnounceList.action?";
    // 获取通知公告详情
    String API_ANNOUNCE_DETAIL ="interfaceapi/announintmgt/announce!getAnnounceDetailById.action?";
    // 点赞
    String API_ZAN ="interfaceapi/zanintmgt/zan!saveOrUpdateZan.action?";
    // 收藏
    String API_COLLECT ="interfaceapi/collectintmgt/collect!saveCollect.action?";
    /**
     * Used by collectCancel, which identifies the record by collectId rather than by the
     * targetType and targetId pair that API_COLLECT requests send.
     */
    String API_COLLECTCANCEL ="interfaceapi/collectintmgt/collect!cancelCollect.action?";
    // APP当前最新版本
    String API_GET_NEWEST_APK = "interfaceapi/apkversion/apkversion!getNewestAPK.action?";
    // 保存我的空间数据
    String API_SAVE_SHARE = "interfaceapi/shareintmgt/share!saveShare.action?";
    // 删除我的空间数据
    String API_DELETE_SHARE = "interfaceapi/shareintmgt/share!cancelShare.action?";
    // 保存评论、回复
    String API_SAVE_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!saveCommentOrReply.action?";
    // 获取评论、回复列表(一级、二级混合)
    String API_GET_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!getCommentList.action?";
    // 获取二级回复列表
    String API_GET_REST_REPLY = "interfaceapi/commentintmgt/comment!getRestReplyList.action?";
    // 删除评论、回复
    String API_DELETE_COMMENT_REPLY = "interfaceapi/commentintmgt/comment!deleteCommentOrReply.action?";
    // 保存我的反馈
    String API_SAVE_FEEDBACK = "interfaceapi/advice/advice-info!saveAdvice.action?";
    // 获取我的反馈列表
    String API_GET_FEEDBACK = "interfaceapi/advice/advice-info!adviceList.action?";
    // 删除我的反馈
    String API_DELETE_FEEDBACK = "interfaceapi/advice/advice-info!deleAdvice.action?";
    // 保存标签
    String API_GET_SAVE_TAG = "interfaceapi/tagintmgt/tag!saveTag.action?";
    // 获取标签列表
    String API_GET_TAG_LIST = "interfaceapi/tagintmgt/tag!getTagList.action?";
    // 删除标签
    String API_GET_DELETE_TAG = "interfaceapi/tagintmgt/tag!deleteTag.action?";
    // 获取积分信息
    String API_GET_STUDY_INFO = "interfaceapi/userintmgt/user!getUserStudyInfo.action";
    // 最新课程
    String API_COURSE_NEW = "interfaceapi/indexintmgt/index!getCourseListForNew.action?";
    // 热点课程
    String API_COURSE_HOT = "interfaceapi/indexintmgt/index!getCourseListForHot.action?";

    /**
     * 注册
     *
     * @param loginName
     * @param email
     * @param password
     * @param callbackListener
     */
    void register(String loginName, String email, String password,
                  IApiCallbackListener callbackListener);

    /**
     * 登录
     *
     * @param loginName
     * @param password
     * @param identification
     * @param system
     * @param version
     * @param models
     * @param brand
     * @param deviceToken
     * @param pushUserId
     * @param callbackListener
     */
    void login(String loginName, String password, String identification, String system,
               String version, String models, String brand, String deviceToken, String pushUserId,
               IApiCallbackListener callbackListener);

    /**
     * 首页
     *
     * @param token
     * @param callbackListener
     */
    void getHome(String token, IApiCallbackListener callbackListener);

    /**
     * 项目列表
     *
     * @param token
     * @param callbackListener
     */
    void getProjectList(String token, IApiCallbackListener callbackListener);

    /**
     * 获取通知公告列表
     *
     * @param token
     * @param page
     * @param rp
     * @param type
     */
    void getAnnounceList(String token, int page, int rp, String type,
                         IApiCallbackListener callbackListener);

    /**
     * 获取通知公告详情
     *
     * @param token
     * @param announceId
     */
    void getAnnounceDetail(String token, int announceId, IApiCallbackListener
            callbackListener);

    /**
     * 更新项目菜单排序
     *
     * @param token
     * @param projectIdList
     * @param callbackListener
     */
    void updateProjectList(String token, String projectIdList,
                           IApiCallbackListener callbackListener);


    /**
     * 点赞
     *
     * @param token
     * @param targetType
     * @param targetId
     * @param callbackListener
     */
    void zan(String token, String targetType, int targetId,
             IApiCallbackListener callbackListener);

    /**
     * 收藏
     *
     * @param token
     * @param targetType
     * @param targetId
     * @param callbackListener
     */
    void collect(String token, String targetType, int targetId,
                 IApiCallbackListener callbackListener);

    /**
     * 取消收藏
     *
     * @param token
     * @param collectId
     * @param callbackListener
     */
    void collectCancel(String token, int collectId,
                       IApiCallbackListener callbackListener);

    // 删除我的空间数据
    void deleteShare(String token, int targetId, IApiCallbackListener
            callbackListener);

    // 保存我的空间数据
    void saveShare(String token, String content, String targetType, Map<String, File> mapFile,
                   int targetId, IApiCallbackListener callbackListener);


    // 保存我的空间数据带有上下文
    void saveShare(Context context, String token, String content, String targetType, Map<String, File> mapFile,
                   int targetId, IApiCallbackListener callbackListener);

    // 删除评论、回复
    void deleteCommentReply(String token, int deleteId, String targetType,
                            IApiCallbackListener callbackListener);

    // 增加评论、回复
    void saveCommentReply(String token, int targetId, int rootId, int parentId, int parentUserId,
                          String targetType, String content,
                          IApiCallbackListener callbackListener);

    // 获取二级回复列表
    void getRestReplyList(String token, int commentId, int targetId,
                          String targetType, int firsetResult, int maxResult,
                          IApiCallbackListener callbackListener);

    // 获取评论、回复列表
    void getCommentReplyList(String token, int targetId, String targetType, int page, int rp,
                             IApiCallbackListener callbackListener);

    // 获取标签列表
    void getTagList(String token, IApiCallbackListener callbackListener);

    // 保存标签
    void saveTag(String token, String tagName, int collectId,
                 IApiCallbackListener callbackListener);

    // 删除标签
    void deleteTag(String token, int tagId, IApiCallbackListener callbackListener);

    // 检查APP最新版本
    void updateApp(String token, IApiCallbackListener callbackListener);

    // 获取反馈列表
    void getFeedbackList(String token, int targetId, String targetType, int page, int rp,
                         IApiCallbackListener callbackListener);

    // 保存反馈
    void saveFeedback(String token, int targetId, int rootId, int parentId, int parentUserId, String targetType,
                      String content, IApiCallbackListener callbackListener);

    // 删除反馈
    void deleteFeedback(String token, int deleteId, String targetType,
                        IApiCallbackListener callbackListener);

    // 获取积分信息
    void getUserStudyInfo(String token, IApiCallbackListener callbackListener);

    //最新课程
    void getCourseListForNew(String token, int page, int rp,
                 IApiCallbackListener callbackListener);

    //热点课程
    void getCourseListForHot(String token, int page, int rp,
                             IApiCallbackListener callbackListener);
}
