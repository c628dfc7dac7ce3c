/*
 * Wraps each group operation (listing, creating or editing, approving, joining, members, topics,
 * notices) in one call on a GroupApiImpl. Each call is given a token from getToken, which reads
 * the static CoreConstants.TOKEN and loads it from shared preferences when it is empty. The
 * discover list, group detail and topic detail requests also carry the instance's page and rp
 * fields. Every method logs and sends nothing if the listener is null; otherwise the outcome
 * reaches the caller only through that listener.
 */
package com.weldano.hxyxt.core.group;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.group.GroupApiImpl;
import com.weldano.hxyxt.api.group.IGroupApi;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.util.Map;

/**
 * 群业务逻辑类
 */
public class GroupActionImpl implements IGroupAction {

    /**
     * Page number for getDiscoverList, getGroupDetail and getTopicDetail. It starts at 1 and is
     * never advanced here, so the caller sets it before asking for another page.
     */
    public int page = 1;
    /**
     * Page size for the same three requests, 10 by default.
     */
    public int rp = 10;

    private Context mContext;
    /**
     * Created once in the constructor and used by every method of this instance.
     */
    private IGroupApi mGroupApi;

    public GroupActionImpl(Context context) {
        mContext = context;
        mGroupApi = new GroupApiImpl();
    }

    /**
     * Same lazy load as in the exam action. Because CoreConstants.TOKEN is static, a token loaded
     * by either class is reused by the other without another shared-preferences read.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void getGroupList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The second argument is always null here, and this interface gives callers no way to
            // supply it.
            mGroupApi.getGroupList(getToken(), null, listener);
        }
    }

    @Override
    public void saveOrModifiedGroup(int groupId, String name, String remark, String isOpen, int type,
            Map<String, File> fileMap, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Create and edit share this one call: all arguments, including the picture file map,
            // reach the API unchanged, and groupId and type are passed on without any check here.
            mGroupApi.saveOrModifiedGroup(getToken(), groupId, name, remark, isOpen, type, fileMap, listener);
        }

    }

    @Override
    public void getGroupPendingList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getGroupPendingList(getToken(), listener);
        }
    }

    @Override
    public void operateGroup(int groupId, int operateType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // IGroupAction declares throws Exception for operateGroup but this implementation
            // declares none. Calls made through a GroupActionImpl reference need no handler, while
            // calls through the interface still must catch or declare it.
            mGroupApi.operateGroup(getToken(), groupId, operateType, listener);
        }
    }

    @Override
    public void approvalRefuse(int groupId, int userId, String content, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Refusal and approval share approvalGroup and differ in the fourth argument: 0 with
            // the caller's content here, 1 with an empty string in approvalAgree.
            mGroupApi.approvalGroup(getToken(), groupId, userId, 0, content, listener);
        }
    }

    @Override
    public void approvalAgree(int groupId, int userId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Agreeing sends 1 and an empty content string, so no approval text can be attached.
            mGroupApi.approvalGroup(getToken(), groupId, userId, 1, "", listener);
        }
    }

    @Override
    public void joinGroup(int groupId, String content, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.joinGroup(getToken(), groupId, content, listener);
        }
    }

    @Override
    public void getGroupInfo(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getGroupInfo(getToken(), groupId, listener);
        }
    }

    @Override
    public void getDiscoverList(String content, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The search text goes out with page and rp. A new search therefore keeps whatever
            // page the caller last set unless page is reset to 1 first.
            mGroupApi.getDiscoverList(getToken(), page, rp, content, listener);
        }
    }

    @Override
    public void getMemberList(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getMemberList(getToken(), groupId, listener);
        }
    }

    @Override
    public void getGroupDetail(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Paged by the same page and rp as discovery and topic detail, so changing page for
            // one of them affects the others too.
            mGroupApi.getGroupDetail(getToken(), groupId, page, rp, listener);
        }
    }

    @Override
    public void deleteTopic(int topicId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.deleteTopic(getToken(), topicId, listener);
        }
    }

    @Override
    public void setGroupAdmin(int groupId, int memberUserId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.setGroupAdmin(getToken(), groupId, memberUserId, listener);
        }
    }

    @Override
    public void deleteGroupMember(int groupId, String members, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // members is one string passed on as given; no splitting or checking happens here.
            mGroupApi.deleteGroupMember(getToken(), groupId, members, listener);
        }
    }

    @Override
    public void saveTopic(int groupId, String title, String content, Map<String, File> pictureFileMap,
            IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The picture map is forwarded untouched, and this class does not check it before the
            // request.
            mGroupApi.saveTopic(getToken(), groupId, title, content, pictureFileMap, listener);
        }
    }

    @Override
    public void getAddMemberList(int groupId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.getAddMemberList(getToken(), groupId, listener);
        }
    }

    @Override
    public void saveMember(int groupId, String members, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.saveMember(getToken(), groupId, members, listener);
        }
    }

    @Override
    public void getTopicDetail(int groupId, int topicId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Both the group id and the topic id are sent, together with the shared page and rp.
            mGroupApi.getTopicDetail(getToken(), groupId, topicId, page, rp, listener);
        }
    }

    @Override
    public void saveGroupNotice(int groupId, String announceContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mGroupApi.saveGroupNotice(getToken(), groupId, announceContent, listener);
        }
    }

}
