package com.weldano.hxyxt.core.mine;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.io.File;
import java.util.Map;

/**
 * 个人中心业务接口
 */
public interface IMineAction {

    /**
     * 搜索，得到详情
     * @param searchWord 搜索词
     * @param searchType 类型
     * @param listener 接收响应消息接口
     */
    void getSolrTypeDetail(String searchWord, String searchType, IApiCallbackListener listener);

    /**
     * 根据类型，获得list的完整信息
     * @param searchType 类型
     * @param listener 接收响应消息接口
     */
    void getSearchTypeList(String searchType, IApiCallbackListener listener);

    /**
     * 得到个人信息
     * @param userId 用户id
     * @param listener 接收响应消息接口
     */
    void getMineDetail(int userId, IApiCallbackListener listener);

    /**
     * 得到我的关注列表
     * @param searchType 类型
     * @param listener 接收响应消息接口
     */
    void getAttentionList(String searchType, IApiCallbackListener listener);

    /**
     * 从搜索关注中 得到我的关注列表
     * @param searchType 类型
     * @param searchContent 搜索关键字
     * @param listener 接收响应消息接口
     */
    void getAttentionListForSearch(String searchType, String searchContent, IApiCallbackListener listener);

    /**
     * 关注或取消关注
     * @param targetUserId 关注对象ID
     * @param listener 接收响应消息接口
     */
    void attentionOrCancelUser(int targetUserId, IApiCallbackListener listener);

    /**
     * 发现模块
     * 获得相关科室
     * @param listener 接收响应消息接口
     */
    void getFindDepartList(IApiCallbackListener listener);

    /**
     * 发现模块
     * 获得该科室下的专家列表
     * @param depId 科室id
     * @param listener 接收响应消息接口
     */
    void getFindExpertList(String depId, IApiCallbackListener listener);

    /**
     * 发现模块
     * 获得该专家下的人才列表
     * @param expertId 专家id
     * @param listener 接收响应消息接口
     */
    void getFindTalentList(String expertId, IApiCallbackListener listener);

    /**
     * 发现模块
     * 获得岗位列表
     * @param listener 接收响应消息接口
     */
    void getFindPostList(IApiCallbackListener listener);

    /**
     * 获得推荐的人才库列表
     * @param listener 接收响应消息接口
     */
    void getRecommendTalentList(IApiCallbackListener listener);

    /**
     * 得到我的笔记列表
     * @param searchContent 搜索关键字
     * @param listener 接收响应消息接口
     */
    void getNoteList(String searchContent, IApiCallbackListener listener);

    /**
     * 得到笔记详情
     * @param noteId 笔记id
     * @param listener 接收响应消息接口
     */
    void getNoteDetail(int noteId, IApiCallbackListener listener);

    /**
     *  保存笔记
     * @param noteId 笔记id
     * @param noteTitle 笔记名称
     * @param noteContent 笔记内容
     * @param busType 笔记类型
     * @param busId 笔记所属对象ID
     * @param listener 接收响应消息接口
     */
    void saveNote(int noteId, String noteTitle, String noteContent, String busType, int busId, IApiCallbackListener listener);

    /**
     * 删除笔记
     * @param noteId 笔记id
     * @param listener 接收响应消息接口
     */
    void deleteNote(int noteId, IApiCallbackListener listener);

    /**
     * 获得我的积分列表
     * @param listener 接收响应消息接口
     */
    void getIntegralList(IApiCallbackListener listener);

    /**
     * 修改个人头像
     * @param mapFile 参数
     * @param listener 接收响应消息接口
     */
    void saveMineHeadImg(Map<String, File> mapFile, IApiCallbackListener listener);

    /**
     * 修改个人背景图
     * @param mapFile 参数
     * @param listener 接收响应消息接口
     */
    void saveMineBackgroundImg(Map<String, File> mapFile, IApiCallbackListener listener);


    /**
     * 修改个人昵称
     * @param niceName 昵称
     * @param listener 接收响应消息接口
     */
    void saveMineNickname(String niceName, IApiCallbackListener listener);

    /**
     * 修改个性签名
     * @param sign 签名
     * @param listener 接收响应消息接口
     */
    void saveMineSign(String sign, IApiCallbackListener listener);

    /**
     * 收藏的问题
     * @param tagId tag id
     * @param searchContent 搜索关键字
     * @param listener 接收响应消息接口
     */
    void getCollectAskList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 收藏的课程
     * @param tagId tag id
     * @param searchContent 搜索关键字
     * @param listener 接收响应消息接口
     */
    void getCollectCourseList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 收藏的笔记
     * @param tagId tag id
     * @param searchContent 搜索关键字
     * @param listener 接收响应消息接口
     */
    void getCollectNoteList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 意见反馈
     * @param content 内容
     * @param listener 接收响应消息接口
     */
    void saveFeedback(String content, IApiCallbackListener listener);

    /**
     * 登出
     * @param listener 接收响应消息接口
     */
    void logout(IApiCallbackListener listener);

    /**
     * 修改密码
     * @param oldPwd 原密码
     * @param newPwd 新密码
     * @param listener 接收响应消息接口
     */
    void updatePassword(String oldPwd, String newPwd, IApiCallbackListener listener);

    /**
     * 获得点赞人列表
     * @param listener 接收响应消息接口
     */
    void getZanUserList(IApiCallbackListener listener);

    /**
     * 获得学习历史
     * @param listener 接收响应消息接口
     */
    void getStudyHistoryList(IApiCallbackListener listener);

    /**
     * 获得考试历史
     * @param listener 接收响应消息接口
     */
    void getTestHistoryList(IApiCallbackListener listener);

    /**
     * 获得培训计划历史
     * @param listener 接收响应消息接口
     */
    void getTrainHistoryList(IApiCallbackListener listener);

    /**
     * 获得消息未读数量
     * @param listener 接收响应消息接口
     */
    void getUnreadMsgCount(IApiCallbackListener listener);

    /**
     * 获得雷达图
     * @param listener 接收响应消息接口
     */
    void getRadarMap(IApiCallbackListener listener);
}
