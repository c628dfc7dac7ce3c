package com.weldano.hxyxt.core.group;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.io.File;
import java.util.Map;

/**
 * 群 业务逻辑接口
 */
public interface IGroupAction {

    /**
     * 获取群列表
     *
     * @param listener 回调
     */
    void getGroupList(IApiCallbackListener listener);

    /**
     * 创建/编辑群
     *
     * @param groupId    群id
     * @param title      标题
     * @param remark     描述
     * @param isOpen     开放程度
     * @param type       保存类型
     * @param pictureMap 群头像图片
     * @param listener   回调
     */
    void saveOrModifiedGroup(int groupId, String title, String remark, String isOpen, int type,
            Map<String, File> pictureMap, IApiCallbackListener listener);

    /**
     * 群待审核列表
     *
     * @param listener 回调
     */
    void getGroupPendingList(IApiCallbackListener listener);

    /**
     * 群操作
     *
     * @param groupId  群id
     * @param type     操作类型
     * @param listener 回调
     */
    void operateGroup(int groupId, int type, IApiCallbackListener<ApiResponse> listener) throws Exception;

    /**
     * 群审核 拒绝
     *
     * @param groupId          群id
     * @param memberId         成员用户id
     * @param approvalContent  审核内容
     * @param listener         回调
     */
    void approvalRefuse(int groupId, int memberId, String approvalContent, IApiCallbackListener listener);

    /**
     * 群审核 同意
     *
     * @param groupId  群id
     * @param memberId 成员用户id
     * @param listener 回调
     */
    void approvalAgree(int groupId, int memberId, IApiCallbackListener listener);

    /**
     * 申请加群
     *
     * @param groupId        群id
     * @param approvalContent    申请内容
     * @param listener       回调
     */
    void joinGroup(int groupId, String approvalContent, IApiCallbackListener listener);

    /**
     * 获取群信息
     *
     * @param groupId  群id
     * @param listener 回调
     */
    void getGroupInfo(int groupId, IApiCallbackListener listener);

    /**
     * 群搜索
     *
     * @param matchString 搜索内容
     * @param listener    回调
     */
    void getDiscoverList(String matchString, IApiCallbackListener listener);

    /**
     * 获取群成员列表
     *
     * @param groupId  群id
     * @param listener 回调
     */
    void getMemberList(int groupId, IApiCallbackListener listener);

    /**
     * 获取群账号主页
     *
     * @param groupId  群id
     * @param listener 回调
     */
    void getGroupDetail(int groupId, IApiCallbackListener listener);

    /**
     * 删除主题
     *
     * @param entityId 主题id
     * @param listener 回调
     */
    void deleteTopic(int entityId, IApiCallbackListener listener);

    /**
     * 群设置管理员
     *
     * @param groupId  群id
     * @param memberId 成员用户id
     * @param listener 回调
     */
    void setGroupAdmin(int groupId, int memberId, IApiCallbackListener listener);

    /**
     * 删除群成员
     *
     * @param groupId    群id
     * @param memberList 成员列表
     * @param listener   回调
     */
    void deleteGroupMember(int groupId, String memberList, IApiCallbackListener listener);

    /**
     * 发布主题
     *
     * @param groupId     群id
     * @param matterTitle 主题标题
     * @param content     话题内容
     * @param pictureMap  话题图片
     * @param listener    回调
     */
    void saveTopic(int groupId, String matterTitle, String content, Map<String, File> pictureMap,
            IApiCallbackListener listener);

    /**
     * 获取可添加成员列表
     *
     * @param groupId  群id
     * @param listener 回调
     */
    void getAddMemberList(int groupId, IApiCallbackListener listener);

    /**
     * 保存群成员
     *
     * @param groupId    群id
     * @param memberList 成员列表
     * @param listener   回调
     */
    void saveMember(int groupId, String memberList, IApiCallbackListener listener);

    /**
     * 群话题详情
     *
     * @param groupId  群id
     * @param matterId 主题id
     * @param listener 回调
     */
    void getTopicDetail(int groupId, int matterId, IApiCallbackListener listener);

    /**
     * 保存群公告
     *
     * @param groupId          群id
     * @param announceContent  公告内容
     * @param listener         回调
     */
    void saveGroupNotice(int groupId, String announceContent, IApiCallbackListener listener);
}
