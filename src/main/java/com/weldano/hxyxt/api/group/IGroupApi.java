/*
 * Declares the group operations the client can request and the server paths they post to;
 * GroupApiImpl fills each method with a token-led field map and one of these paths. Every method
 * returns void and reports back only through the IApiCallbackListener it is given.
 */
package com.weldano.hxyxt.api.group;

import com.weldano.hxyxt.api.IApiCallbackListener;

import java.io.File;
import java.util.Map;

/**
 * Implementations use the path constants below unqualified, because interface fields are
 * implicitly public static final.
 */
public interface IGroupApi {


    /**
     *获取我的群组列表
     *
     * @param token     用户token
     * @param title     查找的字符串(可空)
     * @param listener  回调
     */
    void getGroupList(String token, String title, IApiCallbackListener listener);

    /**
     * 根据操作类型对群聊进行操作
     * @param token     用户token
     * @param groupId   群id
     * @param opType    操作类型
     * @param listener  回调
     */
    void operateGroup(String token, int groupId, int opType, IApiCallbackListener listener);

    /**
     *创建或修改群聊
     *
     * @param token             用户token
     * @param groupId           群id
     * @param title             群聊名称
     * @param groupDesc         群探讨内容介绍
     * @param openingDegree     群开放程度
     * @param modifiedType      操作类型
     * @param imgList           群图片
     * @param listener          回调
     */
    void saveOrModifiedGroup(String token, int groupId, String title, String groupDesc, String openingDegree,
                             int modifiedType, Map<String, File> imgList,  IApiCallbackListener listener);

    //获取待审核的群组
    void getGroupPendingList(String token, IApiCallbackListener listener);

    //审批用户加入群聊
    void approvalGroup(String token, int groupId, int memberUserId, int approvalType, String reason, IApiCallbackListener listener);

    //获取群组详情
    void getGroupInfo(String token, int groupId, IApiCallbackListener listener);

    //申请加入群聊
    void joinGroup(String token, int groupId, String reason, IApiCallbackListener listener);

    //搜索群聊列表
    void getDiscoverList(String token, int page, int rp, String searchContent, IApiCallbackListener listener);

    //获取群组成员列表
    void getMemberList(String token, int groupId, IApiCallbackListener listener);

    //获取群公告和话题列表
    void getGroupDetail(String token, int groupId, int page, int rp, IApiCallbackListener listener);

    //删除群主题
    void deleteTopic(String token, int topicId, IApiCallbackListener listener);

    //设为群管理员
    void setGroupAdmin(String token, int groupId, int memberUserId, IApiCallbackListener listener);

    //删除群成员
    void deleteGroupMember(String token, int groupId, String memberUserId, IApiCallbackListener listener);

    //保存群话题
    void saveTopic(String token, int groupId, String topicTitle, String topicHtml, Map<String, File> imgList, IApiCallbackListener listener);

    //获取可添加为群成员的好友列表
    void getAddMemberList(String token, int groupId, IApiCallbackListener listener);

    //保存群成员列表
    void saveMember(String token, int groupId, String memberUserId, IApiCallbackListener listener);

    //群话题详情
    void getTopicDetail(String token, int groupId, int topicId, int page, int rp, IApiCallbackListener listener);

    //保存群公告
    void saveGroupNotice(String token, int groupId, String announceContent, IApiCallbackListener listener);

    /**
     * Each path is relative and ends in "?"; GroupApiImpl passes them to HttpEngine unchanged.
     */
    String API_GROUP_LIST = "interfaceapi/groupintmgt/group!getMyGroupList.action?";
    String API_GROUP_OPERATE = "interfaceapi/groupintmgt/group!operateGroup.action?";
    String API_GROUP_CREATE_SAVE = "interfaceapi/groupintmgt/group!saveOrUpdateGroup.action?";
    String API_GROUP_PENDING_LIST = "interfaceapi/groupintmgt/group!getGroupPendingList.action?";
    /**
     * Used by approvalGroup; the action updates a member's status, not the group itself.
     */
    String API_GROUP_APPROVAL = "interfaceapi/groupintmgt/group!updateGroupMemberStatus.action?";
    /**
     * Used by getGroupInfo, not by getGroupDetail, despite the action's name.
     */
    String API_GROUP_INFO = "interfaceapi/groupintmgt/group!getGroupDetail.action?";
    String API_GROUP_JOIN = "interfaceapi/groupintmgt/group!joinGroup.action?";
    String API_GROUP_DISCOVER = "interfaceapi/groupintmgt/group!searchGroupList.action?";
    String API_GROUP_MEMBER = "interfaceapi/groupintmgt/group!getGroupMemberList.action?";
    /**
     * Used by getGroupDetail; mind this swap with API_GROUP_INFO when editing either one.
     */
    String API_GROUP_DETAIL = "interfaceapi/groupintmgt/group!getGroupAnnounceAndTopicList.action?";
    String API_GROUP_DELETE_TOPIC = "interfaceapi/groupintmgt/group!deleteTopic.action?";
    /**
     * Used by setGroupAdmin, which sends a single memberUserId.
     */
    String API_GROUP_SET_ADMIN = "interfaceapi/groupintmgt/group!updateGroupAdminRole.action?";
    /**
     * Used by deleteGroupMember; the plural action matches the memberList field that method sends.
     */
    String API_GROUP_DELETE_MEMBER = "interfaceapi/groupintmgt/group!deleteGroupMemberList.action?";
    /**
     * saveTopic posts here through postImageHandle, sending its files with the fields.
     */
    String API_GROUP_SAVE_TOPIC = "interfaceapi/groupintmgt/group!saveOrUpdateTopic.action?";
    /**
     * getAddMemberList reads from here; saveMember then writes through API_GROUP_SAVE_MEMBER with
     * the same memberList key.
     */
    String API_GROUP_ADD_MEMBER = "interfaceapi/groupintmgt/group!getFriendListForGroup.action?";
    String API_GROUP_SAVE_MEMBER = "interfaceapi/groupintmgt/group!saveGroupMemberList.action?";
    String API_GROUP_TOPIC_DETAIL = "interfaceapi/groupintmgt/group!getTopicDetail.action?";
    String API_GROUP_SAVE_NOTICE = "interfaceapi/groupintmgt/group!saveOrUpdateAnnounce.action?";
}
