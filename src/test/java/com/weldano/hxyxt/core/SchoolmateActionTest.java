/*
 * Sets page to 2 on ISchoolmateActionImpl and checks that both the dynamic list and the self
 * comment list post it. It also checks the ids that the detail and share calls post.
 */
package com.weldano.hxyxt.core;

import static com.weldano.hxyxt.testing.ApiResult.call;
import static com.weldano.hxyxt.testing.ApiResult.send;
import static org.junit.Assert.assertEquals;

import com.weldano.hxyxt.api.schoolmate.ISchoolmateApi;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.SchoolmateListApiResponse;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SchoolmateActionTest {

    @Test
    public void dynamicsDetailSharesAndComments() throws Exception {
        StubServer server = Backend.start();
        CoreConstants.TOKEN = "tk";
        ISchoolmateActionImpl schoolmate = new ISchoolmateActionImpl(RuntimeEnvironment.getApplication());

        // page is read when each list request is built, so both the dynamic list and the self
        // comment list post page "2".
        schoolmate.page = 2;
        SchoolmateListApiResponse list = call(l -> schoolmate.getSchoolmateList(l));
        assertEquals(2, list.getDynamicList().size());
        assertEquals(2, list.getDynamicList().get(0).getCommentTotal());
        // The list also posts the static token and an rp of "10" alongside the page.
        assertEquals("tk|2|10", server.last(ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_LIST).fields.get("token") + "|"
                + server.last(ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_LIST).fields.get("page") + "|"
                + server.last(ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_LIST).fields.get("rp"));
        send(l -> schoolmate.getDynamicDetail(61, l));
        // getDynamicDetail posts its id as shareId.
        assertEquals("61", server.last(ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_DETAIL).fields.get("shareId"));
        send(l -> schoolmate.getShareList(3, l));
        // getShareList posts its argument as friendId.
        assertEquals("3", server.last(ISchoolmateApi.API_SCHOOLMATE_SHARE).fields.get("friendId"));
        send(l -> schoolmate.getSelfCommentList(l));
        assertEquals("2", server.last(ISchoolmateApi.API_SCHOOLMATE_COMMENT).fields.get("page"));
    }
}
