package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException (see com.lidroid.xutils.HttpUtils): a failed request.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
