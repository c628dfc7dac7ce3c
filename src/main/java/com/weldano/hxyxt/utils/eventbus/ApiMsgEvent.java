package com.weldano.hxyxt.utils.eventbus;

/**
 * 接口返回失败（或 -2 提示）时发出的事件
 */
public class ApiMsgEvent {
    private int code;
    private String codeDesc;

    public ApiMsgEvent(int code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public int getCode() {
        return code;
    }
}
