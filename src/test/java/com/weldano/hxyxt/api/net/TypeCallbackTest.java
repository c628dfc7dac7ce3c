/*
 * Checks how TypeCallback turns a raw answer body into success, failure and ApiMsgEvent posts, and
 * checks that a share whose picture isn't an image fails before any request reaches the server.
 * The test class subscribes itself to the default EventBus around each test and collects every
 * ApiMsgEvent in events.
 */
package com.weldano.hxyxt.api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.testing.ApiResult;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.utils.eventbus.ApiMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TypeCallbackTest {

    /**
     * Filled by onApiMsgEvent; EventBus delivers on the posting thread by default, so an event is
     * already here when answer returns.
     */
    public final List<ApiMsgEvent> events = new ArrayList<>();

    @Subscribe
    public void onApiMsgEvent(ApiMsgEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private ApiResult<Object> answer(Class<?> type, String body) {
        ApiResult<Object> result = new ApiResult<>();
        // Feeds the body straight to onSuccess, as if the network had returned it, with the other
        // two arguments null.
        new TypeCallback<>(type, result).onSuccess(body, null, null);
        return result;
    }

    @Test
    public void codesDecideSuccessFailureAndEvent() {
        assertEquals(0, ((ApiResponse) answer(ApiResponse.class, "{\"code\":0}").response).getCode());
        assertTrue(events.isEmpty());

        // Code -2 is still delivered as a response and also posts an event; events accumulate
        // across answers, so indexes 0, 1 and 2 follow the call order.
        ApiResult<Object> relogin = answer(ApiResponse.class, "{\"code\":-2,\"codeDesc\":\"请重新登录\"}");
        assertEquals(-2, ((ApiResponse) relogin.response).getCode());
        assertEquals("请重新登录", events.get(0).getCodeDesc());

        ApiResult<Object> busy = answer(ApiResponse.class, "{\"code\":7,\"codeDesc\":\"系统繁忙\"}");
        // Code 7 gives no response; the code becomes the error event as text, and codeDesc becomes
        // the message.
        assertNull(busy.response);
        assertEquals("7", busy.errorEvent);
        assertEquals("系统繁忙", busy.message);
        assertEquals(7, events.get(1).getCode());

        // A body read as String instead of ApiResponse fails with -100, both as the error event
        // and as the posted code.
        ApiResult<Object> other = answer(String.class, "\"not a response\"");
        assertEquals("-100", other.errorEvent);
        assertEquals(-100, events.get(2).getCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePictureThatIsNoImageFails() throws Exception {
        // As schoolmate/SchoolmatePublishDynamicActivity publishes a post with a chosen picture.
        StubServer server = Backend.start();
        int before = server.received().size();
        // A file named .jpg that holds plain text.
        File notAnImage = File.createTempFile("note", ".jpg");
        Files.write(notAnImage.toPath(), "text".getBytes(StandardCharsets.UTF_8));
        Map<String, File> files = new HashMap<>();
        files.put(notAnImage.getPath(), notAnImage);
        ApiResult<ApiResponse> result = new ApiResult<>();
        new AppActionImpl(RuntimeEnvironment.getApplication()).saveShare("新品陈列", "D", files, 0, result);
        result.await();
        assertEquals(IOException.class.getName(), result.errorEvent);
        // The request count is unchanged, so the failure came before anything was sent.
        assertEquals(before, server.received().size());
    }
}
