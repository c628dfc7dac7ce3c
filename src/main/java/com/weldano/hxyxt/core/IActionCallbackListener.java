/*
 * Callback contract: onSuccess receives the result plus optional extras; onFailure receives a code
 * and a message.
 */
package com.weldano.hxyxt.core;

/**
 * 操作事件回调接口
 */
public interface IActionCallbackListener<T> {

	void onSuccess(T response, Object... objs);

	void onFailure(String errorEvent, String message);
}
