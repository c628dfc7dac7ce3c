/*
 * Callback that hands one int result back to its caller.
 */
package com.weldano.hxyxt.base;

/**
 * 操作结果回传（位置或服务端返回的 id）
 */
public interface IResultBackListener {
    void resultBack(int position);
}
