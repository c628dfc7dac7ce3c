/*
 * Fetches the current user's push list by handing a session token and the caller's listener to a
 * PushApiImpl. The token comes from the static CoreConstants.TOKEN, which getToken fills from
 * shared preferences the first time it is null or empty. A null listener is logged and no request
 * is sent.
 */
package com.weldano.hxyxt.core.push;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.push.IPushApi;
import com.weldano.hxyxt.api.push.PushApiImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

public class PushActionImpl implements IPushAction {

    private Context mContext;
    private IPushApi mIPushApi;
    public int page = 1;
    public int rp = 10;

    public PushActionImpl(Context context) {
        mContext = context;
        mIPushApi = new PushApiImpl();
    }

    /**
     * Reads preferences only while the static token is null or empty; once it is set, every later
     * call reuses it without another read.
     */
    private String getToken() {
        if(TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }


    @Override
    public void getPushList(IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIPushApi.getPushList(getToken(), listener);
    }
}
