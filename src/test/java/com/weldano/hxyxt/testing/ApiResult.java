package com.weldano.hxyxt.testing;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;

import java.util.function.Consumer;

import static org.junit.Assert.assertNull;

/**
 * Test helper: Backend.Result for the Action classes that take an IApiCallbackListener.
 */
public class ApiResult<T> extends Backend.Result<T> implements IApiCallbackListener<T> {

    @Override
    public void onSuccess(T response) {
        onSuccess(response, new Object[0]);
    }

    /** Makes the call, waits for its answer and returns it; a failure fails the test. */
    public static <T extends ApiResponse> T call(Consumer<ApiResult<T>> request) {
        ApiResult<T> result = new ApiResult<>();
        request.accept(result);
        result.await();
        assertNull(result.message, result.errorEvent);
        return result.response;
    }

    /** The same for a call whose answer the test does not read. */
    public static void send(Consumer<ApiResult<ApiResponse>> request) {
        call(request);
    }
}
