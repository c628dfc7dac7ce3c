/*
 * Checks that PushActionImpl.getPushList reaches the server with the current token. After
 * CoreConstants.TOKEN is set, the test waits on the ApiResult and expects response code 0. It then
 * reads the fields of the last push-list request the server recorded to confirm the token and the
 * IPushApi.API_VERSION sent under "vs".
 */
package com.weldano.hxyxt.core.push;

import static org.junit.Assert.assertEquals;

import com.weldano.hxyxt.api.push.IPushApi;
import com.weldano.hxyxt.testing.ApiResult;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.PushMessageApiResponse;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushActionImplTest {

    @Test
    public void pushListSendsTheToken() throws Exception {
        StubServer server = Backend.start();
        CoreConstants.TOKEN = "demo-token-1001";
        ApiResult<PushMessageApiResponse> result = new ApiResult<>();
        new PushActionImpl(RuntimeEnvironment.getApplication()).getPushList(result);

        assertEquals(0, result.await().response.getCode());
        // server.last returns the most recent request to that endpoint, so this reads the call
        // made just above.
        assertEquals("demo-token-1001", server.last(IPushApi.API_PUSH_LIST).fields.get("token"));
        assertEquals(IPushApi.API_VERSION, server.last(IPushApi.API_PUSH_LIST).fields.get("vs"));
    }
}
