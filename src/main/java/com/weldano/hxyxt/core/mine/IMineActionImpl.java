/*
 * Implements the personal-center operations by forwarding each request to an IMineApi (a
 * MineApiImpl created in the constructor), always passing the auth token from getToken() first.
 * Most methods check the listener first; when it is null they log and return without sending a
 * request. List requests also pass this instance's paging fields, page and rp. The token is cached
 * in the static CoreConstants.TOKEN and loaded from shared preferences on demand. The static
 * helpers at the end read, write or remove shared-preference entries for login state and the voice
 * and wifi settings, and need no instance.
 */
package com.weldano.hxyxt.core.mine;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.api.mine.MineApiImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.MineCollectAskApiResponse;
import com.weldano.hxyxt.model.api.MineCollectCourseApiResponse;
import com.weldano.hxyxt.model.api.MineCollectNoteApiResponse;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.Des3;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.util.Map;

/**
 * 个人中心业务实现
 */
public class IMineActionImpl implements IMineAction {
    /**
     * Kept only so that getToken can read shared preferences.
     */
    private Context mContext;
    private IMineApi mMineApi;

    public IMineActionImpl(Context context) {
        mContext = context;
        mMineApi = new MineApiImpl();
    }

    /**
     * Returns the static cached token and reads the stored value only when the cache is null or
     * empty. Once it is set, every instance shares it and the preferences are not read again. If
     * the stored value is also empty, the cache stays empty and the read is repeated on the next
     * call.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    /**
     * page is public and mutable, starts at 1, and is shared by every paged request of this
     * instance, so a caller sets it before a list call to ask for another page; rp stays at 10 per
     * page.
     */
    public int page = 1;
    private int rp = 10;

    @Override
    public void getSolrTypeDetail(String searchWord, String searchType, IApiCallbackListener listener) {
        // page and rp are turned into strings by concatenation, so the defaults go as "1" and
        // "10". This method has no listener null check, so a null listener is handed straight to
        // the API.
        mMineApi.getSolrTypeDetail(getToken(), searchWord, searchType, page + "", rp + "", listener);
    }

    @Override
    public void getMineDetail(int userId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getMineDetail(getToken(), userId, listener);
    }

    @Override
    public void getAttentionList(String searchType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The paging arguments go in the order page, then rp.
        mMineApi.getAttentionList(getToken(), page, rp, searchType, listener);
    }

    @Override
    public void getAttentionListForSearch(String searchType, String searchContent, IApiCallbackListener listener) {
        // Has no null check, unlike the plain getAttentionList above.
        mMineApi.getAttentionListForSearch(getToken(), page, rp, searchType, searchContent, listener);
    }

    @Override
    public void attentionOrCancelUser(int targetUserId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.attentionOrCancelUser(getToken(), targetUserId, listener);
    }

    @Override
    public void getFindDepartList(IApiCallbackListener listener) {
        // The four discover methods differ only in the type code passed to getFindRelationList.
        // The department and post lists send an empty id, and the expert and talent lists send the
        // caller's id.
        getFindRelationList("DEPART", "", listener);
    }

    @Override
    public void getFindExpertList(String searchId, IApiCallbackListener listener) {
        getFindRelationList("EXPERT", searchId, listener);
    }

    @Override
    public void getFindTalentList(String searchId, IApiCallbackListener listener) {
        getFindRelationList("TALENT", searchId, listener);
    }

    @Override
    public void getFindPostList(IApiCallbackListener listener) {
        getFindRelationList("POSIT", "", listener);
    }

    @Override
    public void getRecommendTalentList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getRecommendTalentList(getToken(), listener);
    }

    @Override
    public void getSearchTypeList(String searchType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getSearchTypeList(getToken(), searchType, listener);
    }

    /**
     * The argument order here is rp before page, the reverse of the other paged calls in this
     * class. Keep this order in step with IMineApi.getFindRelationList if either one changes.
     */
    private void getFindRelationList(String searchType, String searchId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getFindRelationList(getToken(), rp, page, searchType, searchId, listener);
    }

    @Override
    public void getNoteList(String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getNoteList(getToken(), page, rp, searchContent, listener);
    }

    @Override
    public void getNoteDetail(int noteId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getNoteDetail(getToken(), noteId, listener);
    }

    @Override
    public void saveNote(int noteId, String noteTitle, String noteContent, String busType, int busId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveNote(getToken(), noteId, noteTitle, noteContent, busType, busId, listener);
    }

    @Override
    public void deleteNote(int noteId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.deleteNote(getToken(), noteId, listener);
    }

    @Override
    public void getIntegralList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getIntegralList(getToken(), page, rp, listener);
    }

    @Override
    public void saveMineHeadImg(Map<String, File> mapFile, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineHeadImg(getToken(), mapFile, listener);
    }

    @Override
    public void saveMineBackgroundImg(Map<String, File> mapFile, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineBackgroundImg(getToken(), mapFile, listener);
    }

    @Override
    public void saveMineNickname(String niceName, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineNickname(getToken(), niceName, listener);
    }

    @Override
    public void saveMineSign(String sign, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineSign(getToken(), sign, listener);
    }

    @Override
    public void getCollectAskList(int tagId, String searchContent, IApiCallbackListener listener) {
        // Each collect list maps to a one-letter target type and a response class: Q with
        // MineCollectAskApiResponse, C with MineCollectCourseApiResponse and N with
        // MineCollectNoteApiResponse. Both values are passed on through getMineCollectList.
        getMineCollectList("Q", tagId, searchContent,
                MineCollectAskApiResponse.class, listener);
    }

    @Override
    public void getCollectCourseList(int tagId, String searchContent, IApiCallbackListener listener) {
        getMineCollectList("C", tagId, searchContent,
                MineCollectCourseApiResponse.class, listener);
    }

    @Override
    public void getCollectNoteList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener) {
        getMineCollectList("N", tagId, searchContent,
                MineCollectNoteApiResponse.class, listener);
    }

    @Override
    public void saveFeedback(String content, IApiCallbackListener listener) {
        // Device details are read before the listener check. Any exception, whether from reading
        // them or from the API call, is caught and logged here rather than thrown to the caller.
        try {
            // Build.VERSION.SDK holds the API level as a string; RELEASE holds the user-visible OS
            // version.
            String system = android.os.Build.VERSION.SDK;
            String models = android.os.Build.MODEL;
            String version = android.os.Build.VERSION.RELEASE;
            String brand = android.os.Build.BRAND;
            if (listener == null) {
                MyLog.e("IApiCallbackListener (listener) is null");
                return;
            }
            mMineApi.saveFeedback(getToken(), content, system, models, version, brand, listener);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    @Override
    public void logout(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.logout(getToken(), listener);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Both passwords are Des3-encoded before sending. If encoding throws, the stack trace is
        // printed and the request still goes out with whatever values were assigned by then. For
        // example, if only the second encode fails, the old password is sent encoded and the new
        // one is sent as typed.
        try {
            oldPassword = Des3.encode(oldPassword);
            newPassword = Des3.encode(newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMineApi.updatePassword(getToken(), oldPassword, newPassword, listener);
    }

    @Override
    public void getZanUserList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getZanUserList(getToken(), page, rp, listener);
    }

    @Override
    public void getStudyHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getStudyHistoryList(getToken(), page, rp, listener);
    }

    @Override
    public void getTestHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getTestHistoryList(getToken(), page, rp, listener);
    }

    @Override
    public void getTrainHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getTrainHistoryList(getToken(), page, rp, listener);
    }

    /**
     * Shared by the three collect-list methods. It adds the token and paging around the caller's
     * type code and response class, and the API receives the class together with the listener.
     */
    private void getMineCollectList(String targetType, int tagId, String searchContent,
                                    Class<? extends ApiResponse> clazz, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getMineCollectList(getToken(), targetType, tagId, searchContent, page, rp, clazz, listener);
    }


    /**
     * Removes the stored user, token and project entries from shared preferences. It does not
     * clear CoreConstants.TOKEN, so a token already cached in memory is still returned by getToken
     * afterwards.
     */
    public static void cancelLogin(Context mContext) {
        SharedpreferencesUtil.remove(mContext, "SP_USER", "SP_USER_NAME");
        SharedpreferencesUtil.remove(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        SharedpreferencesUtil.remove(mContext, "SP_PROJECT", "SP_PROJECT_NAME");
    }

    /**
     * Stored under the same SP_SETTING file as the wifi flag, with its own key.
     */
    public static void setVoiceState(Context mContext, boolean voiceState) {
        SharedpreferencesUtil.write(mContext, "SP_SETTING", "SP_SETTING_VOICE", voiceState);
    }

    public static void setWifiState(Context mContext, boolean wifiState) {
        SharedpreferencesUtil.write(mContext, "SP_SETTING", "SP_SETTING_WIFI", wifiState);
    }

    public static boolean getVoiceState(Context mContext) {
        // No default is passed, so the result for a never-written flag is whatever the
        // two-argument readBoolean returns.
        return SharedpreferencesUtil.readBoolean(mContext, "SP_SETTING", "SP_SETTING_VOICE");
    }

    public static boolean getWifiState(Context mContext) {
        // The default is true, so the wifi setting reads as on until it is first written.
        return SharedpreferencesUtil.readBoolean(mContext, "SP_SETTING", "SP_SETTING_WIFI", true);
    }

    @Override
    public void getUnreadMsgCount(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Like the other non-paged calls, this sends only the token and the listener.
        mMineApi.getUnreadMsgCount(getToken(), listener);
    }

    @Override
    public void getRadarMap(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Follows the same null-check-then-forward pattern as the other single-request methods.
        mMineApi.getRadarMap(getToken(), listener);
    }
}
