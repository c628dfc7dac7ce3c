/*
 * Sends each training request through a TrainApiImpl, adding the access token to every call and
 * the paging values to the class list call. Each method first checks the callback listener: if it
 * is null, the method only logs an error and sends nothing, so the caller never gets a callback.
 * The token is read lazily through getToken into the static CoreConstants.TOKEN, so it is shared
 * by every instance and by any other code that reads that field.
 */
package com.weldano.hxyxt.core.train;

import android.content.Context;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.train.ITrainApi;
import com.weldano.hxyxt.api.train.TrainApiImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

/**
 * 培训
 */

public class TrainActionImpl implements ITrainAction {
    private Context mContext;
    private ITrainApi mTrainApi;
    /**
     * page starts at 1 and rp at 10; both are public and are sent only with the class list
     * request, so a caller sets them before calling getTrainClassList to ask for another page.
     */
    public int page = 1;
    public int rp = 10;

    public TrainActionImpl(Context context) {
        mContext = context;
        mTrainApi = new TrainApiImpl();
    }

    /**
     * 获取Token
     */
    private String getToken() {
        // isEmpty is true for both null and "", so preferences are read only until a non-empty
        // token has been cached; after that the stored value is never reread unless TOKEN is
        // cleared.
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext,
                    CoreConstants.SP_TOKEN, CoreConstants.SP_TOKEN_NAME);
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void getTrainClassList(String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mTrainApi.getTrainClassList(getToken(), searchContent, page, rp, listener);
        }
    }

    @Override
    public void getTrainClassIntro(int classId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mTrainApi.getTrainClassIntro(getToken(), classId, listener);
        }
    }

    @Override
    public void getTrainClassDetail(int classId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mTrainApi.getTrainClassDetail(getToken(), classId, listener);
        }
    }

    @Override
    public void getTrainClassEnroll(int applyId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mTrainApi.getTrainClassEnroll(getToken(), applyId, listener);
        }
    }

    @Override
    public void saveTrainClass(int applyId, String scannResult, String address, double longitude, double latitude, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mTrainApi.saveTrainClass(getToken(), applyId, scannResult, address, longitude, latitude, listener);
        }
    }
}
