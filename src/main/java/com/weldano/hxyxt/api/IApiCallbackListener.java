package com.weldano.hxyxt.api;

/**
 * Request outcome callback; onFailure gets two strings, onSuccess a T.
 */
public interface IApiCallbackListener<T>
{
    public abstract void onFailure(String s, String s1);

    public abstract void onSuccess(T t);
}
