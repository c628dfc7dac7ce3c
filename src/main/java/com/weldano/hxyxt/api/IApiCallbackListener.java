/*
 * A callback contract that delivers either an error code and message or a typed result.
 */
package com.weldano.hxyxt.api;

public interface IApiCallbackListener<T>
{
    public abstract void onFailure(String code, String message);

    public abstract void onSuccess(T t);
}
