/*
 * Immutable event carrying a server result code and its description, both fixed in the constructor
 * and only read afterwards.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 接口返回非正常结果时发出的消息：code 和服务器的说明
 */
public class ApiMsgEvent {

    private final int code;
    private final String codeDesc;

    public ApiMsgEvent(int code, String codeDesc) {
        this.code = code;
        this.codeDesc = codeDesc;
    }

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }
}
