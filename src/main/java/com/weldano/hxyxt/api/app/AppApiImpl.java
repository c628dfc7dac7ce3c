/*
 * Turns each IAppApi call into a flat map of string form fields and passes it to the shared
 * HttpEngine. Along with the map it passes a relative endpoint path from IAppApi and a Gson Type
 * naming the expected response model. Most methods follow the same order: build a fresh HashMap,
 * add the protocol version under "vs", add the token and the call's own fields with ints written
 * as decimal strings, capture the response Type, then call postHandle. Shares that carry files
 * call postImageHandle instead. No method returns a value, so results come back only through the
 * listener handed to the engine; saveTag alone can fail locally before any request is made.
 */
package com.weldano.hxyxt.api.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.AnnounceDetailApiResponse;
import com.weldano.hxyxt.model.api.AnnounceListApiResponse;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CollectApiResponse;
import com.weldano.hxyxt.model.api.CommentApiResponse;
import com.weldano.hxyxt.model.api.CommentListApiResponse;
import com.weldano.hxyxt.model.api.FeedbackListApiResponse;
import com.weldano.hxyxt.model.api.HomeApiResponse;
import com.weldano.hxyxt.model.api.LoginApiResponse;
import com.weldano.hxyxt.model.api.ProjectListApiResponse;
import com.weldano.hxyxt.model.api.ReplyApiResponse;
import com.weldano.hxyxt.model.api.ShareApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.api.StudyInfoResponse;
import com.weldano.hxyxt.model.api.TagApiResponse;
import com.weldano.hxyxt.model.api.UpdateApkApiResponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.utils.log.MyLog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state; each call builds its own map, so concurrent calls share nothing here
 * except the engine reference.
 */
public class AppApiImpl implements IAppApi
{

    /**
     * Fetched once at construction; every request made by this instance goes through this one
     * engine object.
     */
    private HttpEngine mHttpEngine;

    public AppApiImpl()
    {
        // getInstance is called here rather than in each method, so all calls on one AppApiImpl
        // reuse the same engine reference.
        mHttpEngine = HttpEngine.getInstance();
    }

    @Override
    public void register(String loginName, String email, String password,
                         IApiCallbackListener callbackListener)
    {
        // Registration sends no token, only the version and the three credentials, and names the
        // base ApiResponse as its result type rather than a call-specific model.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("loginName", loginName);
        paramMap.put("email", email);
        paramMap.put("password", password);
        Type type = new TypeToken<ApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_REGISTER, paramMap, type, callbackListener);
    }

    @Override
    public void login(String loginName, String password, String identification, String system,
                      String version, String models, String brand, String deviceToken,
                      String pushUserId, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("loginName", loginName);
        paramMap.put("password", password);
        paramMap.put("identification", identification);
        paramMap.put("system", system);
        paramMap.put("version", version);
        paramMap.put("models", models);
        paramMap.put("brand", brand);
        // deviceType is fixed at "1" for every login made through this class, whatever system
        // string the caller passes.
        paramMap.put("deviceType", "1");
        paramMap.put("deviceToken", deviceToken);
        paramMap.put("pushUserId", pushUserId);

        // The empty anonymous subclass is what lets Gson's TypeToken capture LoginApiResponse as a
        // runtime Type; the engine receives that Type, not a Class.
        Type type = new TypeToken<LoginApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_LOGIN, paramMap, type, callbackListener);
    }

    @Override
    public void getHome(String token, IApiCallbackListener callbackListener)
    {
        // Unlike most calls here, the home request carries only the token and no "vs" version
        // field.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        Type type = new TypeToken<HomeApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_HOME, paramMap, type, callbackListener);
    }

    @Override
    public void getProjectList(String token, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        Type type = new TypeToken<ProjectListApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_PROJECTLIST, paramMap, type, callbackListener);
    }

    @Override
    public void getAnnounceList(String token, int page, int rp, String announceType,
                                IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // Ints become decimal strings, so page 3 and rp 20 are sent as "3" and "20"; there is no
        // range check, so zero or negative values pass through unchanged.
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // The caller's announceType is sent under the key "type"; a null argument is stored as a
        // null value, which HashMap accepts.
        paramMap.put("type", announceType);

        Type type = new TypeToken<AnnounceListApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_ANNOUNCE_LIST, paramMap, type, callbackListener);
    }

    @Override
    public void getAnnounceDetail(String token, int announceId, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // The numeric id is sent in text form, so announceId 57 becomes the field announceId="57".
        paramMap.put("announceId", String.valueOf(announceId));
        Type type = new TypeToken<AnnounceDetailApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_ANNOUNCE_DETAIL, paramMap, type, callbackListener);
    }

    @Override
    public void updateProjectList(String token, String projectIdList,
                                  IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // projectIdList is passed on as a single preformatted string; this method neither splits
        // nor validates it, so its format is the caller's responsibility.
        paramMap.put("projectIdList", projectIdList);

        Type type = new TypeToken<ApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_UPDATEPROJECTLIST, paramMap, type, callbackListener);
    }

    @Override
    public void zan(String token, String targetType, int targetId,
                    IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("targetType", targetType);
        // targetType and targetId together identify the item being liked; collect sends the same
        // pair under the same keys.
        paramMap.put("targetId", String.valueOf(targetId));

        Type type = new TypeToken<ZanApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_ZAN, paramMap, type, callbackListener);
    }

    @Override
    public void collect(String token, String targetType, int targetId,
                        IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("targetType", targetType);
        paramMap.put("targetId", String.valueOf(targetId));

        // collect and collectCancel both name CollectApiResponse as the result type, though
        // cancelling identifies the record by collectId rather than by the target pair.
        Type type = new TypeToken<CollectApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_COLLECT, paramMap, type, callbackListener);
    }

    @Override
    public void collectCancel(String token, int collectId, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("collectId", String.valueOf(collectId));

        Type type = new TypeToken<CollectApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_COLLECTCANCEL, paramMap, type, callbackListener);
    }

    @Override
    public void deleteShare(String token, int shareId, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // The interface calls this parameter targetId, but its value goes out under the key
        // "shareId".
        paramMap.put("shareId", Integer.toString(shareId));

        Type type = new TypeToken<ShareApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_DELETE_SHARE, paramMap, type, callbackListener);
    }

    @Override
    public void saveShare(String token, String content, String targetType,
                          Map<String, File> mapFile, int targetId,
                          IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // TextUtils.isEmpty is true for null and "", so both leave the content key out entirely; a
        // single space still counts as content and is sent.
        if (!TextUtils.isEmpty(content))
        {
            paramMap.put("content", content);
        }
        paramMap.put("targetType", targetType);
        paramMap.put("targetId", Integer.toString(targetId));

        Type type = new TypeToken<ShareApiResponse>()
        {
        }.getType();

        // Files go through postImageHandle together with the string fields; the keys of mapFile
        // are handed to the engine as given.
        mHttpEngine.postImageHandle(API_SAVE_SHARE, paramMap, mapFile, type, callbackListener);

    }

    @Override
    public void saveShare(Context context, String token, String content, String targetType,
                          Map<String, File> mapFile, int targetId,
                          IApiCallbackListener callbackListener)
    {
        // Builds exactly the same fields as the overload without a Context; the only difference is
        // that the Context is passed on to postImageHandle.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        if (!TextUtils.isEmpty(content))
        {
            paramMap.put("content", content);
        }
        paramMap.put("targetType", targetType);
        paramMap.put("targetId", Integer.toString(targetId));

        Type type = new TypeToken<ShareApiResponse>()
        {
        }.getType();

        mHttpEngine.postImageHandle(context, API_SAVE_SHARE, paramMap, mapFile, type, callbackListener);

    }

    @Override
    public void deleteCommentReply(String token, int deleteId, String targetType,
                                   IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // deleteId is sent alongside targetType, so one endpoint serves both comments and replies,
        // with the type telling them apart.
        paramMap.put("deleteId", Integer.toString(deleteId));
        paramMap.put("targetType", targetType);

        Type type = new TypeToken<ApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_DELETE_COMMENT_REPLY, paramMap, type, callbackListener);
    }

    @Override
    public void saveCommentReply(String token, int targetId, int rootId, int parentId,
                                 int parentUserId, String targetType, String content,
                                 IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("targetId", Integer.toString(targetId));
        // rootId, parentId and parentUserId are sent exactly as given; nothing here derives one
        // from another or checks that they fit together.
        paramMap.put("rootId", Integer.toString(rootId));
        paramMap.put("parentId", Integer.toString(parentId));
        paramMap.put("parentUserId", Integer.toString(parentUserId));
        paramMap.put("targetType", targetType);
        paramMap.put("content", content);

        Type type = new TypeToken<CommentApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_SAVE_COMMENT_REPLY, paramMap, type, callbackListener);
    }

    @Override
    public void getRestReplyList(String token, int commentId, int targetId, String targetType,
                                 int firsetResult, int maxResult,
                                 IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("commentId", Integer.toString(commentId));
        paramMap.put("targetId", Integer.toString(targetId));
        // The key string "firsetResult" is sent exactly as spelled; changing it changes the field
        // name in the request.
        paramMap.put("firsetResult", Integer.toString(firsetResult));
        // This call pages with firsetResult and maxResult rather than the page and rp pair that
        // getCommentReplyList uses.
        paramMap.put("maxResult", Integer.toString(maxResult));
        paramMap.put("targetType", targetType);

        Type type = new TypeToken<ReplyApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_REST_REPLY, paramMap, type, callbackListener);
    }

    @Override
    public void getCommentReplyList(String token, int targetId, String targetType, int page,
                                    int rp, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("targetId", Integer.toString(targetId));
        paramMap.put("targetType", targetType);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type type = new TypeToken<CommentListApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_COMMENT_REPLY, paramMap, type, callbackListener);
    }

    @Override
    public void getTagList(String token, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);

        Type type = new TypeToken<TagApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_TAG_LIST, paramMap, type, callbackListener);
    }

    @Override
    public void getUserStudyInfo(String token, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);

        Type type = new TypeToken<StudyInfoResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_STUDY_INFO, paramMap, type, callbackListener);
    }

    @Override
    public void saveTag(String token, String tagName, int collectId,
                        IApiCallbackListener callbackListener)
    {

        // The map is filled with version, token and collectId before tagName is checked, so when
        // the check fails these fields are simply discarded.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("collectId", Integer.toString(collectId));

        // A null or empty tag name sends no request; the method writes an error log and reports
        // PARAM_NULL to the listener.
        if (TextUtils.isEmpty(tagName))
        {
            MyLog.e("tagName = 标签面为\"\"或null");
            // With a null listener the failure is only logged, and the caller gets no signal at
            // all.
            if (callbackListener != null)
            {
                // The message argument is empty, so callers can tell this case apart only by the
                // code PARAM_NULL.
                callbackListener.onFailure("PARAM_NULL", "");
            }
        }
        else
        {
            // tagName is added only on this branch, so every saveTag request that is sent carries
            // a non-empty tag name.
            paramMap.put("tagName", tagName);
            Type type = new TypeToken<ApiResponse>()
            {
            }.getType();

            mHttpEngine.postHandle(API_GET_SAVE_TAG, paramMap, type, callbackListener);
        }

    }

    @Override
    public void deleteTag(String token, int tagId, IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("tagId", Integer.toString(tagId));

        Type type = new TypeToken<ApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_DELETE_TAG, paramMap, type, callbackListener);
    }

    @Override
    public void updateApp(String token, IApiCallbackListener callbackListener)
    {
        // The log tag is Class.toString(), so it reads "class
        // com.weldano.hxyxt.api.app.AppApiImpl".
        Log.i(AppApiImpl.class.toString(), "updateApp: 检测应用版本……");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // The platform field is fixed at "ANDROID"; the caller supplies only the token.
        paramMap.put("type", "ANDROID");

        Type type = new TypeToken<UpdateApkApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_GET_NEWEST_APK, paramMap, type, callbackListener);
    }

    @Override
    public void getFeedbackList(String token, int targetId, String targetType, int page, int rp,
                                IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // The feedback calls use their own keys: targetId is sent as "id" and targetType as
        // "module".
        paramMap.put("id", Integer.toString(targetId));
        paramMap.put("module", targetType);
        paramMap.put("page", Integer.toString(page));
        paramMap.put("rp", Integer.toString(rp));

        Type type = new TypeToken<FeedbackListApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_GET_FEEDBACK, paramMap, type, callbackListener);
    }

    @Override
    public void saveFeedback(String token, int targetId, int rootId, int parentId,
                             int parentUserId, String targetType, String content,
                             IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("id", Integer.toString(targetId));
        paramMap.put("rootId", Integer.toString(rootId));
        paramMap.put("parentId", Integer.toString(parentId));
        paramMap.put("parentUserId", Integer.toString(parentUserId));
        // title is always sent as an empty string; callers have no way to set it.
        paramMap.put("title", "");
        paramMap.put("module", targetType);
        paramMap.put("content", content);

        // Saving feedback names CommentApiResponse as its result type, the same type
        // saveCommentReply uses.
        Type type = new TypeToken<CommentApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_SAVE_FEEDBACK, paramMap, type, callbackListener);

    }

    @Override
    public void deleteFeedback(String token, int deleteId, String targetType,
                               IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // deleteFeedback sends the id under "id" but keeps "targetType" as the key for the type,
        // unlike the "module" key that the other two feedback calls use.
        paramMap.put("id", Integer.toString(deleteId));
        paramMap.put("targetType", targetType);

        Type type = new TypeToken<ApiResponse>()
        {
        }.getType();

        mHttpEngine.postHandle(API_DELETE_FEEDBACK, paramMap, type, callbackListener);

    }

    @Override
    public void getCourseListForNew(String token, int page, int rp,
                                    IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Like getHome, the course list calls send no "vs" field, only the token and the page and
        // rp values.
        paramMap.put("token", token);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));

        Type type = new TypeToken<StudyCourseListApiResponse>()
        {
        }.getType();
        mHttpEngine.postHandle(API_COURSE_NEW, paramMap, type, callbackListener);
    }

    @Override
    public void getCourseListForHot(String token, int page, int rp,
                                    IApiCallbackListener callbackListener)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));

        Type type = new TypeToken<StudyCourseListApiResponse>()
        {
        }.getType();
        // Sends the same fields as getCourseListForNew; only the endpoint path differs.
        mHttpEngine.postHandle(API_COURSE_HOT, paramMap, type, callbackListener);
    }
}
