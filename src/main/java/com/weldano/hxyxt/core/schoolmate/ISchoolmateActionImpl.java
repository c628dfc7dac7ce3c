/*
 * Issues schoolmate requests through a SchoolmateApiImpl. Each request carries a session token
 * from the static CoreConstants.TOKEN, and the three list calls also send the current page and rp.
 * Each public method first rejects a null listener by logging an error and returning, so no
 * request is sent when there is nowhere to deliver the result.
 */
package com.weldano.hxyxt.core.schoolmate;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.schoolmate.ISchoolmateApi;
import com.weldano.hxyxt.api.schoolmate.SchoolmateApiImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

public class ISchoolmateActionImpl implements ISchoolmateAction {
    private Context mContext;
    private ISchoolmateApi mISchoolmateApi;
    /**
     * Public so callers can move to another page before calling a list method again; it starts at
     * 1 and nothing here advances it.
     */
    public int page = 1;
    private int rp = 10;

    public ISchoolmateActionImpl(Context context) {
        mContext = context;
        mISchoolmateApi = new SchoolmateApiImpl();
    }

    /**
     * Lazily loads the token from shared preferences when the static value is null or empty. The
     * static field is also read by the push and study actions.
     */
    private String getToken() {
        if(TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }


    @Override
    public void getSchoolmateList(IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mISchoolmateApi.getSchoolmateList(getToken(), page, rp, listener);

    }

    @Override
    public void getDynamicDetail(int shareId, IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The detail lookup is keyed by shareId alone and sends no page or rp.
        mISchoolmateApi.getDynamicDetail(getToken(), shareId, listener);
    }

    @Override
    public void getShareList(int friendId, IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mISchoolmateApi.getShareList(getToken(), friendId, page, rp, listener);
    }

    @Override
    public void getSelfCommentList(IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mISchoolmateApi.getSelfCommentList(getToken(), page, rp, listener);
    }
}
