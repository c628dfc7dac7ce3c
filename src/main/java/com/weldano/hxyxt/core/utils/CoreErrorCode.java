package com.weldano.hxyxt.core.utils;

/**
 * 错误信息
 */

public class CoreErrorCode {
    /**
     * 请求参数不合法
     */
    public static final String PARAM_ILLEGAL = "PARAM_ILLEGAL";
    /**
     * 请求参数为空
     */
    public static final String PARAM_NULL = "PARAM_NULL";
}
