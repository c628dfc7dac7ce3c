/*
 * Base response holding the shared code and codeDesc; callers in this code check getCode() == 0
 * before using other fields.
 */
package com.weldano.hxyxt.model.api;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 0 表示成功，codeDesc 是服务器的说明
 */
public class ApiResponse implements Serializable {

    private int code;
    private String codeDesc;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }
}
