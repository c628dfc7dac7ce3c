/*
 * Builds POST requests from ApiConstants.API_URL plus a relative endpoint and hands each reply to
 * a TypeCallback, which parses it into the given Type and notifies the listener. All three entry
 * points share one shape: optional debug logging of the URL with its parameters, then an
 * OkHttpUtils post. The file-upload variants send the map's files under the single field name
 * fileImg. The Context variant first compresses them with Luban and posts only once compression
 * succeeds; a compression error goes straight to the listener.
 */
package com.weldano.hxyxt.api.net;

import android.content.Context;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.luban.Luban;
import com.weldano.hxyxt.utils.luban.OnMultiCompressListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络触发器,专用于触发网络请求
 */
public class HttpEngine {

    /**
     * Private, so instances come only from getInstance.
     */
    private HttpEngine() {

    }

    private static HttpEngine instance = null;

    /**
     * Creates the shared engine on the first call; it holds no fields, so every caller shares the
     * same stateless object.
     */
    public static HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     * 发起网络请求
     *
     * @param postUrl     网络请求接口
     * @param paramsMap   网络请求参数
     * @param type        Gson转换userBean
     * @param mApiCallbackListener 回调接口
     */
    public void postHandle(String postUrl, Map<String, String> paramsMap, Type type, final IApiCallbackListener mApiCallbackListener) {
        // Logs only when MyLog allows it and there are parameters. The logged string appends
        // &key=value pairs after the full URL for reading only; the request itself receives
        // paramsMap through params().
        if (MyLog.isShowLog() && paramsMap != null) {
            StringBuffer mStringBuffer = new StringBuffer(ApiConstants.API_URL + postUrl);
            for (String key : paramsMap.keySet()) {
                mStringBuffer.append("&" + key + "=" + paramsMap.get(key));
            }
            MyLog.e(mStringBuffer.toString());
        }
        // The endpoint is appended to API_URL as is, so postUrl must be relative; TypeCallback
        // decides success or failure from the parsed body.
        OkHttpUtils.post(ApiConstants.API_URL + postUrl).params(paramsMap).execute(new TypeCallback(type, mApiCallbackListener));
    }


    /**
     * 发起网络请求
     *
     * @param postUrl     网络请求接口
     * @param paramsMap   网络请求参数
     * @param mapFile     文件信息
     * @param type        Gson转换userBean
     * @param mApiCallbackListener 回调接口
     */
    public void postImageHandle(String postUrl, Map<String, String> paramsMap, Map<String, File> mapFile, Type type, final IApiCallbackListener mApiCallbackListener) {
        if (MyLog.isShowLog() && paramsMap != null) {
            StringBuffer mStringBuffer = new StringBuffer(ApiConstants.API_URL + postUrl);
            for (String key : paramsMap.keySet()) {
                mStringBuffer.append("&" + key + "=" + paramsMap.get(key));
            }
            MyLog.e(mStringBuffer.toString());
        }
        // A null map sends no files, but an empty non-null map still takes the upload branch with
        // an empty list.
        if (mapFile != null) {
            //上传文件
            List<File> postFiles = new ArrayList<>();
            // Only the map's values are sent: keys are dropped, and every file goes under fileImg
            // in the map's iteration order.
            for (String key : mapFile.keySet()) {
                postFiles.add(mapFile.get(key));
            }
            OkHttpUtils.post(ApiConstants.API_URL + postUrl)
                    .params(paramsMap).addFileParams("fileImg", postFiles).execute(new TypeCallback(type, mApiCallbackListener));
        } else {
            //不上传文件
            OkHttpUtils.post(ApiConstants.API_URL + postUrl).params(paramsMap).execute(new TypeCallback(type, mApiCallbackListener));
        }
    }

    /**
     * 发起网络请求
     *
     * @param context
     * @param postUrl     网络请求接口
     * @param paramsMap   网络请求参数
     * @param mapFile     文件信息
     * @param type        Gson转换userBean
     * @param mApiCallbackListener 回调接口
     */
    public void postImageHandle(Context context, final String postUrl, final Map<String, String> paramsMap, Map<String, File> mapFile, final Type type, final IApiCallbackListener mApiCallbackListener) {
        // This overload compresses the images with Luban before uploading. postUrl, paramsMap,
        // type and the listener are final so the anonymous compress listener can capture them.
        if (MyLog.isShowLog() && paramsMap != null) {
            StringBuffer mStringBuffer = new StringBuffer(ApiConstants.API_URL + postUrl);
            for (String key : paramsMap.keySet()) {
                mStringBuffer.append("&" + key + "=" + paramsMap.get(key));
            }
            MyLog.e(mStringBuffer.toString());
        }
        // Unlike the overload above, an empty map here falls through to the plain post, and Luban
        // is skipped.
        if (mapFile != null && mapFile.size() > 0) {
            //上传文件
            List<File> postFiles = new ArrayList<>();
            for (String key : mapFile.keySet()) {//压缩前文件
                postFiles.add(mapFile.get(key));
            }
            //上传文件,进行压缩
            Luban.get(context)
                    .load(postFiles)                     //传入要压缩的图片列表
                    .setMaxSize(400)                            //最大尺寸
                    .putGear(4)                                 //压缩档位
                    .launch(new OnMultiCompressListener() {

                        long start;

                        @Override
                        public void onStart() {
                            //压缩开始前调用
                            start = System.currentTimeMillis();
                        }

                        // The request is sent only after compression, and it carries the
                        // compressed files, not the originals.
                        @Override
                        public void onSuccess(List<File> fileList) {
                            //压缩成功后调用，上传压缩后的图片文件列表
                            OkHttpUtils.post(ApiConstants.API_URL + postUrl)
                                    .params(paramsMap).addFileParams("fileImg", fileList)
                                    .execute(new TypeCallback(type, mApiCallbackListener));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No request goes out, so the listener hears of the failure here.
                            if (mApiCallbackListener != null) {
                                // Reports the throwable's class name as the code and its message
                                // as the description, the same shape TypeCallback.onError uses.
                                mApiCallbackListener.onFailure(e.getClass().getName(), e.getMessage());
                            }
                        }
                    });
        } else {
            //不上传文件
            OkHttpUtils.post(ApiConstants.API_URL + postUrl).params(paramsMap).execute(new TypeCallback(type, mApiCallbackListener));
        }
    }
}
