package com.weldano.hxyxt.testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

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

    /** Whether the view, laid out at its own size, paints its centre (needs GraphicsMode NATIVE). */
    public static boolean paints(View view) {
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        if (view.getWidth() == 0 || view.getHeight() == 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2)) != 0;
    }

    /**
     * Waits until the image view holds the stand-in's picture (a path as its answers name it): a
     * bitmap whose centre has the colour of the PNG's centre, within RGB 565 rounding (needs
     * GraphicsMode NATIVE); and checks that the picture was asked of the stand-in.
     */
    public static void awaitPicture(ImageView view, String picture) {
        Bitmap png = BitmapFactory.decodeFile("stubs/server/files/" + picture);
        int expected = png.getPixel(png.getWidth() / 2, png.getHeight() / 2);
        await(() -> view.getDrawable() instanceof BitmapDrawable && near(centre(((BitmapDrawable) view.getDrawable()).getBitmap()), expected));
        if (server.last(picture) == null) throw new AssertionError(picture + " not asked of the stand-in");
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    /**
     * Scrolls the list (its ptr layout's include_loadmore ids) to its end with the stand-in out of
     * reach, checks that page 2 was asked of the endpoint and failed, and that the next scroll to
     * the end asks for page 2 again.
     */
    public static void nextPageFailsThenIsAskedAgain(View screen, String endpoint) {
        ListView list = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        PtrClassicFrameLayout ptr = (PtrClassicFrameLayout) screen.findViewById(R.id.include_loadmore_ptr);
        Runnable scrollToEnd = () -> {
            ptr.onScroll(list, 0, list.getCount(), list.getCount());
            ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        };
        StubServer.Received loaded = server.last(endpoint);
        String url = ApiConstants.API_URL;
        ApiConstants.API_URL = url + "gone/";
        try {
            scrollToEnd.run();
            await(() -> server.last(endpoint) != loaded);
        } finally {
            ApiConstants.API_URL = url;
        }
        StubServer.Received failed = server.last(endpoint);
        if (!"2".equals(failed.fields.get("page"))) throw new AssertionError("asked for page " + failed.fields.get("page"));
        // Scrolls are refused while a page loads, so this asks again only once the failure has ended it.
        await(() -> {
            if (server.last(endpoint) == failed) scrollToEnd.run();
            return server.last(endpoint) != failed;
        });
        String again = server.last(endpoint).fields.get("page");
        if (!"2".equals(again)) throw new AssertionError("asked again for page " + again);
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
