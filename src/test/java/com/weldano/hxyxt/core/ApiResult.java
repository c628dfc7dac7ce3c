package com.weldano.hxyxt.core;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.testing.Backend;

/**
 * Test helper: an api callback that keeps what it was handed, for the actions that take one.
 */
public class ApiResult<T> implements IApiCallbackListener<T> {
    public T response;
    public String errorCode;
    public String message;
    public boolean done;

    @Override
    public void onSuccess(T t) {
        response = t;
        done = true;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
        done = true;
    }

    public ApiResult<T> await() {
        Backend.await(() -> done);
        return this;
    }
}
