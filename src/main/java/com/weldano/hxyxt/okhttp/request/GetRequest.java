/*
 * Builds the GET request by parsing url with HttpUrl and appending each param as an encoded query
 * parameter, in insertion order.
 */
package com.weldano.hxyxt.okhttp.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求，参数拼在地址上
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the thread that
        // calls getCall.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String key : params.keySet()) {
            builder.addQueryParameter(key, params.get(key));
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
