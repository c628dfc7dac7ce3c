package com.weldano.hxyxt.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.IActionCallbackListener;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test helper: the stand-in server (stubs/server) with ApiConstants.API_URL pointed at it, and a
 * wait that runs the main looper until the network's answer has been handed on.
 */
public final class Backend {

    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer(new File("stubs/server"));
        }
        ApiConstants.API_URL = server.url();
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An action callback that keeps what it was handed. */
    public static class Result<T> implements IActionCallbackListener<T> {
        public T response;
        public Object[] objs;
        public String errorEvent;
        public String message;
        public boolean done;

        @Override
        public void onSuccess(T response, Object... objs) {
            this.response = response;
            this.objs = objs;
            done = true;
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            this.errorEvent = errorEvent;
            this.message = message;
            done = true;
        }

        public Result<T> await() {
            Backend.await(() -> done);
            return this;
        }
    }
}
