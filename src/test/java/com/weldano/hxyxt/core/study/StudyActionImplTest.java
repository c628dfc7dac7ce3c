/*
 * Drives StudyActionImpl's course calls in sequence against one server: lists by type, search and
 * position, the catalog, a course detail, then saving attendance and a study period. Each call
 * goes through act, which passes in a fresh Result and blocks for its response. After some calls,
 * the last recorded request to that endpoint is read to check the form fields sent. The start
 * timestamp returned by the attendance call is fed into saveStudyPeriod, so those two must run in
 * that order.
 */
package com.weldano.hxyxt.core.study;

import static org.junit.Assert.assertEquals;

import com.weldano.hxyxt.api.study.IStudyApi;
import com.weldano.hxyxt.testing.ApiResult;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.StudyCatalogListApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.api.StudyPostCourseListApiResponse;
import com.weldano.hxyxt.model.api.StudyResAttendanceApiResponse;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.testing.Backend.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.Consumer;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StudyActionImplTest {

    @Test
    public void courseListsDetailAttendanceAndPeriod() throws Exception {
        StubServer server = Backend.start();
        CoreConstants.TOKEN = "demo-token-1001";
        StudyActionImpl action = new StudyActionImpl(RuntimeEnvironment.getApplication());

        // The response is discarded; only the fields of the recorded request are checked.
        act(l -> action.getCourseListForRequired(1, l));
        Map<String, String> sent = server.last(IStudyApi.API_COURSELISTFORTYPE).fields;
        assertEquals(IStudyApi.COURSE_TYPE_REQUIRED, sent.get("courseType"));
        assertEquals("demo-token-1001", sent.get("token"));
        act(l -> action.getCourseListForSearch(1, "陈列", l));
        assertEquals("陈列", server.last(IStudyApi.API_COURSELISTFORTYPE).fields.get("searchContent"));
        // No assertion follows; the call only has to complete through act.
        act(l -> action.getCourseListForPosition(l));

        StudyCatalogListApiResponse catalog = act(l -> action.getCourseListForCatalog(1, 41, l));
        assertEquals("药学知识", catalog.getCatalogList().get(1).getCatalogName());
        assertEquals(2, catalog.getCourseList().size());

        StudyCourseDetailApiesponse detail = act(l -> action.getCourseDetailById(201, l));
        assertEquals(301, detail.getCourseEntity().getActAttId());
        assertEquals("VIDEO", detail.getResourceList().get(0).getResType());
        assertEquals(612, detail.getAfterCourseEntity().getModuleId());

        StudyResAttendanceApiResponse attendance = act(l -> action.saveResourceAttendance(201, 501, 601, 301, l));
        assertEquals("1778220000000", attendance.getStartTimestamp());
        // Reuses the timestamp from the attendance response, so the server must receive exactly
        // the value it handed out.
        act(l -> action.saveStudyPeriod(501, 601, 301, attendance.getStartTimestamp(), l));
        assertEquals("1778220000000", server.last(IStudyApi.API_SAVESTUDYPERIOD).fields.get("startTimestamp"));

        // Uses ApiResult rather than act, since act only accepts a Backend.Result.
        ApiResult<StudyPostCourseListApiResponse> post = new ApiResult<>();
        action.getPostCourseList(post);
        assertEquals("attendance.status.notstart", post.await().response.getCourselist().get(1).getStatus());
    }

    /**
     * Wraps a callback-style call: it hands the call a new Result, blocks on await and unwraps the
     * response, so the caller gets a typed response in one expression; T is inferred from the
     * listener type the call accepts.
     */
    private static <T extends ApiResponse> T act(Consumer<Result<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        return result.await().response;
    }
}
