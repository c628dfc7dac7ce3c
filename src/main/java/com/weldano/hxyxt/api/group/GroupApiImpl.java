/*
 * Implements the group requests of IGroupApi as thin wrappers around one HttpEngine. Each method
 * builds a fresh HashMap of string form fields, starting with the token, and turns int arguments
 * into decimal strings with Integer.toString. It then picks a Gson TypeToken for the expected
 * response class and hands the path, fields, type and listener to the engine in a single call, so
 * results reach the caller only through the listener. saveOrModifiedGroup and saveTopic use
 * postImageHandle to send a file map along with the fields; every other method uses postHandle.
 */
package com.weldano.hxyxt.api.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.AddMemberApiResponse;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.GroupCreateApiResponse;
import com.weldano.hxyxt.model.api.GroupDetailApiResponse;
import com.weldano.hxyxt.model.api.GroupDiscoverApiResponse;
import com.weldano.hxyxt.model.api.GroupInfoAipResponse;
import com.weldano.hxyxt.model.api.GroupListApiResponse;
import com.weldano.hxyxt.model.api.GroupPendingApiResponse;
import com.weldano.hxyxt.model.api.GroupTopicApiResponse;
import com.weldano.hxyxt.model.api.MemberApiResponse;
import com.weldano.hxyxt.model.api.TopicDetailApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-request state: every parameter map is local to its method, and the only field is
 * the engine reference.
 */
public class GroupApiImpl implements IGroupApi{
    /**
     * Taken once from HttpEngine.getInstance() when this object is created; every request in this
     * class goes through this reference.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    /**
     * TextUtils.isEmpty is true for both null and "", so searchContent is sent only when title has
     * at least one character; for example, title "" gives a map holding just the token, while
     * title "abc" adds searchContent=abc.
     */
    @Override
    public void getGroupList(String token, String title, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        if (!TextUtils.isEmpty(title)) {
            paramMap.put("searchContent", title);
        }

        // The anonymous TypeToken subclass captures GroupListApiResponse as a runtime Type, which
        // is how the engine is told which response class belongs to this request; the other
        // methods repeat the pattern with their own class.
        Type type = new TypeToken<GroupListApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_LIST, paramMap, type, listener);
    }

    /**
     * groupId and operateType go out as decimal strings, so groupId 7 and operateType 2 become "7"
     * and "2"; no value is checked here, and zero or negative ints are sent as they are.
     */
    @Override
    public void operateGroup(String token, int groupId, int operateType, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("operateType", Integer.toString(operateType));

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_OPERATE, paramMap, type, listener);
    }

    /**
     * Null title, groupDesc and openingDegree are replaced by "", so all six text fields are
     * always present; mapFile is passed untouched to postImageHandle, which sends it with those
     * fields.
     */
    @Override
    public void saveOrModifiedGroup(String token, int groupId, String title, String groupDesc, String openingDegree,
                                    int modifiedType, Map<String, File> mapFile, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("title", title == null ? "" : title);
        paramMap.put("groupDesc", groupDesc == null ? "" : groupDesc);
        paramMap.put("openingDegree", openingDegree == null ? "" : openingDegree);
        paramMap.put("modifiedType", Integer.toString(modifiedType));

        Type type = new TypeToken<GroupCreateApiResponse>(){}.getType();
        mHttpEngine.postImageHandle(API_GROUP_CREATE_SAVE, paramMap, mapFile, type, listener);
    }

    /**
     * The smallest request in this class: a single token field, with the reply typed as
     * GroupPendingApiResponse.
     */
    @Override
    public void getGroupPendingList(String token, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token", token);

        Type type = new TypeToken<GroupPendingApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_PENDING_LIST, paramMap, type, listener);
    }

    /**
     * A null reason is sent as "", whereas joinGroup passes its reason unchanged; the reply is the
     * plain ApiResponse.
     */
    @Override
    public void approvalGroup(String token, int groupId, int memberUserId, int approvalType, String reason, IApiCallbackListener listener) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("memberUserId", Integer.toString(memberUserId));
        paramMap.put("approvalType", Integer.toString(approvalType));
        paramMap.put("reason", reason == null ? "" : reason);

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_APPROVAL, paramMap, type, listener);
    }

    /**
     * Posts to API_GROUP_INFO, which names the getGroupDetail action; the method called
     * getGroupDetail below targets the announcement-and-topic list instead.
     */
    @Override
    public void getGroupInfo(String token, int groupId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));

        Type type = new TypeToken<GroupInfoAipResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_INFO, paramMap, type, listener);
    }

    /**
     * reason is put as given, so a null reason enters the map as a null value, which HashMap
     * accepts; the reply is typed as GroupDiscoverApiResponse, the same class getDiscoverList
     * uses.
     */
    @Override
    public void joinGroup(String token, int groupId, String reason, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("reason", reason);

        Type type = new TypeToken<GroupDiscoverApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_JOIN, paramMap, type, listener);
    }

    /**
     * page and rp are sent verbatim, so page 1 and rp 20 become "1" and "20"; no range check is
     * made.
     */
    @Override
    public void getDiscoverList(String token, int page, int rp, String searchContent, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));
        // The request key is searchContent, the same key getGroupList uses.
        paramMap.put("searchContent", searchContent == null ? "" : searchContent);

        Type type = new TypeToken<GroupDiscoverApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_DISCOVER, paramMap, type, listener);
    }

    /**
     * Needs only the token and groupId; the reply is typed as MemberApiResponse.
     */
    @Override
    public void getMemberList(String token, int groupId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));

        Type type = new TypeToken<MemberApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_MEMBER, paramMap, type, listener);
    }

    /**
     * Uses the same page and rp fields as getDiscoverList plus groupId, and posts to the
     * announcement-and-topic list action.
     */
    @Override
    public void getGroupDetail(String token, int groupId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type type = new TypeToken<GroupDetailApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_DETAIL, paramMap, type, listener);
    }

    /**
     * Identifies the topic by topicId alone; no groupId is sent, whereas getTopicDetail sends
     * both.
     */
    @Override
    public void deleteTopic(String token, int topicId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("topicId", Integer.toString(topicId));

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_DELETE_TOPIC, paramMap, type, listener);
    }

    /**
     * Sends one memberUserId per call, so raising several members to admin takes several requests.
     */
    @Override
    public void setGroupAdmin(String token, int groupId, int memberUserId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("memberUserId", Integer.toString(memberUserId));

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_SET_ADMIN, paramMap, type, listener);
    }

    /**
     * The membId string is sent under the key memberList, the same key saveMember uses; it is
     * passed unchanged, so any joining of several ids is left to the caller.
     */
    @Override
    public void deleteGroupMember(String token, int groupId, String membId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("memberList", membId);

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_DELETE_MEMBER, paramMap, type, listener);
    }

    /**
     * topicTitle and topicContent are put without replacing null, unlike the text fields in
     * saveOrModifiedGroup; mapFile goes to postImageHandle together with them.
     */
    @Override
    public void saveTopic(String token, int groupId, String topicTitle, String topicContent, Map<String, File> mapFile, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("topicTitle", topicTitle);
        paramMap.put("topicContent", topicContent);

        Type type = new TypeToken<GroupTopicApiResponse>(){}.getType();
        mHttpEngine.postImageHandle(API_GROUP_SAVE_TOPIC, paramMap, mapFile, type, listener);
    }

    /**
     * Reads from the getFriendListForGroup action; the reply is typed as AddMemberApiResponse.
     */
    @Override
    public void getAddMemberList(String token, int groupId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));

        Type type = new TypeToken<AddMemberApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_ADD_MEMBER, paramMap, type, listener);
    }

    /**
     * memberList is sent verbatim; unlike the optional strings elsewhere, a null value here is not
     * replaced by "".
     */
    @Override
    public void saveMember(String token, int groupId, String memberList, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("memberList", memberList);

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_SAVE_MEMBER, paramMap, type, listener);
    }

    /**
     * The only request here that carries groupId, topicId and both paging fields; for example,
     * groupId 3, topicId 15, page 2 and rp 10 give six fields counting the token.
     */
    @Override
    public void getTopicDetail(String token, int groupId, int topicId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("topicId", Integer.toString(topicId));
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type type = new TypeToken<TopicDetailApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_TOPIC_DETAIL, paramMap, type, listener);
    }

    /**
     * announceContent is put unchanged, null included, and the reply is the plain ApiResponse.
     */
    @Override
    public void saveGroupNotice(String token, int groupId, String announceContent, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("groupId", Integer.toString(groupId));
        paramMap.put("announceContent", announceContent);

        Type type = new TypeToken<ApiResponse>(){}.getType();
        mHttpEngine.postHandle(API_GROUP_SAVE_NOTICE, paramMap, type, listener);
    }
}
