package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils' ResponseInfo (see com.lidroid.xutils.HttpUtils): what a request gave.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
