/*
 * Pairs a connection-timeout error code with the Chinese message shown for it.
 */
package com.weldano.hxyxt.api.utils;

/**
 * 返回的错误码
 */
public class ApiErrorCode {

    /**请求服务器超时的错误码***/
    public static final String TIME_OUT_EVENT = "CONNECT_TIME_OUT";
    public static final String TIME_OUT_EVENT_MSG = "连接服务器失败";

}
