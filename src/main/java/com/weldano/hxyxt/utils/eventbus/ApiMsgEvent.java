package com.weldano.hxyxt.utils.eventbus;

/**
 * 接口返回的 code 不为 0 时发出的事件
 */
public class ApiMsgEvent {

    private int code;
    private String msg;

    public ApiMsgEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
