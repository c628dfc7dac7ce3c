/*
 * Tests AppActionImpl's login, stored-session restore and content calls against a local test
 * server. Result captures what the listener receives, and await waits for it. Login stores the
 * token, user and project, which getloggedInUser later reads back even after the static token is
 * cleared, but only while a token is kept in shared preferences. The third test writes that token
 * first. It then walks through home, project, announcement, praise, collection, comment, tag,
 * feedback, course, update and study info calls, checking both responses and posted fields.
 */
package com.weldano.hxyxt.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.testing.ApiResult;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.AnnounceListApiResponse;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CollectApiResponse;
import com.weldano.hxyxt.model.api.CommentApiResponse;
import com.weldano.hxyxt.model.api.FeedbackListApiResponse;
import com.weldano.hxyxt.model.api.HomeApiResponse;
import com.weldano.hxyxt.model.api.StudyInfoResponse;
import com.weldano.hxyxt.model.api.UpdateApkApiResponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.testing.Backend.Result;
import com.weldano.hxyxt.utils.util.Des3;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Consumer;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppActionImplTest {

    private StubServer server;
    private Context context;
    private AppActionImpl action;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        context = RuntimeEnvironment.getApplication();
        action = new AppActionImpl(context);
    }

    @Test
    public void loginKeepsTokenUserAndProject() throws Exception {
        // Result holds the response, the extra objs, the errorEvent and the message passed to the
        // listener.
        Result<UserEntity> login = new Result<>();
        action.login("demo", "secret", "tui", "push-1", login);
        login.await();

        assertEquals(1001, login.response.getUserId());
        // The logged-in project comes back as the first extra object rather than inside the
        // response.
        assertEquals(1, ((ProjectEntity) login.objs[0]).getId());
        // Login itself sets the static token from the server's answer.
        assertEquals("demo-token-1001", CoreConstants.TOKEN);
        StubServer.Received sent = server.last(IAppApi.API_LOGIN);
        assertEquals("demo", sent.fields.get("loginName"));
        // The password is posted as its Des3 encoding, not as typed.
        assertEquals(Des3.encode("secret"), sent.fields.get("password"));

        // With the static token cleared, getloggedInUser must restore it from what login stored;
        // it is read without await, so the answer arrives before the call returns.
        CoreConstants.TOKEN = null;
        Result<UserEntity> kept = new Result<>();
        action.getloggedInUser(kept);
        assertEquals("演示学员", kept.response.getNickName());
        assertEquals("新员工培训", ((ProjectEntity) kept.objs[0]).getAppName());
        assertEquals("demo-token-1001", CoreConstants.TOKEN);

        // Without a stored token the cached user and project are not handed out.
        SharedpreferencesUtil.write(context, "SP_TOKEN", "SP_TOKEN_NAME", "");
        Result<UserEntity> noToken = new Result<>();
        action.getloggedInUser(noToken);
        // No await is used, so this refusal is also delivered before the call returns.
        assertEquals("PARAM_NULL", noToken.errorEvent);
        assertNull(noToken.response);
    }

    @Test
    public void loginRefusals() {
        Result<Object> noName = new Result<>();
        // The empty name is refused at once with PARAM_NULL and the matching string resource; the
        // null password below gets its own message.
        action.login("", "secret", null, null, noName);
        assertEquals("PARAM_NULL", noName.errorEvent);
        assertEquals(context.getString(R.string.app_login_nameerror), noName.message);

        Result<Object> noPassword = new Result<>();
        action.login("demo", null, null, null, noPassword);
        assertEquals(context.getString(R.string.app_login_pwderror), noPassword.message);

        // A server answer with a code other than 0 reaches onFailure with its codeDesc.
        ApiConstants.API_URL = server.url() + "closed/";
        Result<Object> refused = new Result<>();
        action.login("demo", "wrong", null, null, refused);
        refused.await();
        // The failure code arrives as the string "-1" in errorEvent, with no response set.
        assertEquals("-1", refused.errorEvent);
        assertTrue(refused.message.startsWith("no stand-in answer"));
        assertNull(refused.response);
    }

    @Test
    public void homeProjectsAnnouncesPraiseCommentsAndUpdate() {
        // getHome and the later calls read the token from shared preferences, so writing it here
        // takes the place of a prior login.
        SharedpreferencesUtil.write(context, "SP_TOKEN", "SP_TOKEN_NAME", "demo-token-1001");

        // The explicit type argument fixes T for act where the lambda alone would not.
        HomeApiResponse home = this.<HomeApiResponse>act(l -> action.getHome(l));
        assertEquals(2, home.getNewCourseList().size());
        assertEquals("药品陈列规范", home.getHostCourseList().get(1).getCourseName());
        assertEquals(2, home.getPosterList().size());
        assertEquals(1001, home.getUserEntity().getUserId());

        assertEquals(0, this.<ApiResponse>act(l -> action.getProjectList(l)).getCode());
        ArrayList<ProjectEntity> projects = new ArrayList<>();
        // Gson builds the projects from JSON, leaving every unset field at its default.
        projects.add(new Gson().fromJson("{\"id\":3}", ProjectEntity.class));
        projects.add(new Gson().fromJson("{\"id\":7,\"appName\":\"店长进阶\"}", ProjectEntity.class));
        assertEquals(0, ApiResult.call((ApiResult<ApiResponse> l) -> action.updateProjectList(projects, l)).getCode());
        // Each project id is followed by a comma, so ids 3 and 7 post "3,7,".
        assertEquals("3,7,", server.last(IAppApi.API_UPDATEPROJECTLIST).fields.get("projectIdList"));
        AppActionImpl.saveUserInfo(context, home.getUserEntity());
        // After the user is saved and project 7 is selected, getloggedInUser returns that project
        // as its first extra object.
        action.setLoggedInProject(projects.get(1));
        Result<UserEntity> switched = new Result<>();
        action.getloggedInUser(switched);
        assertEquals("店长进阶", ((ProjectEntity) switched.objs[0]).getAppName());

        AnnounceListApiResponse announces = ApiResult.call(l -> action.getAnnounceList("N", l));
        assertEquals(32, announces.getAnnounceList().get(1).getAnnounceId());
        assertEquals(0, ApiResult.call(l -> action.getAnnounceDetail(31, l)).getCode());

        assertEquals(701, this.<ZanApiResponse>act(l -> action.zanCourse(201, l)).getZanId());
        // zanCourse posts targetType "C".
        assertEquals("C", server.last(IAppApi.API_ZAN).fields.get("targetType"));
        assertEquals(801, this.<CollectApiResponse>act(l -> action.collectQuestion(9, l)).getCollectId());
        assertEquals(0, act(l -> action.collectCancel(801, l)).getCode());

        CommentApiResponse comment = ApiResult.call(l -> action.saveCommentReply(201, 0, 0, 1002, "C", "好课", l));
        assertEquals(1101, comment.getCommentId());
        assertEquals(0, ApiResult.call(l -> action.getCommentReplyList(201, "C", l)).getCode());
        assertEquals(0, ApiResult.call(l -> action.getRestReplyList(1101, 201, "C", 3, 10, l)).getCode());
        // The offset argument 3 is posted in the field named firsetResult.
        assertEquals("3", server.last(IAppApi.API_GET_REST_REPLY).fields.get("firsetResult"));
        assertEquals(0, ApiResult.call(l -> action.deleteCommentReply(1101, "C", l)).getCode());

        assertEquals(0, ApiResult.call(l -> action.getTagList(l)).getCode());
        assertEquals(0, ApiResult.call(l -> action.saveTag("陈列", 801, l)).getCode());
        assertEquals(0, ApiResult.call(l -> action.deleteTag(61, l)).getCode());

        FeedbackListApiResponse feedback = ApiResult.call(l -> action.getFeedbackList(201, "8", l));
        assertEquals("张伟", feedback.getAdviceList().get(1).getUserEntity().getNickName());
        assertEquals(1201, ApiResult.<CommentApiResponse>call(l -> action.saveFeedback(201, 0, 0, 0, "8", "建议", l)).getCommentId());
        assertEquals(0, ApiResult.call(l -> action.deleteFeedback(1202, "8", l)).getCode());

        assertEquals(0, act(l -> action.getCourseListForNew(1, 10, l)).getCode());
        assertEquals(0, act(l -> action.getCourseListForHot(2, 10, l)).getCode());
        // The hot list posts its first argument, 2, as page.
        assertEquals("2", server.last(IAppApi.API_COURSE_HOT).fields.get("page"));

        assertEquals("1.4.4", this.<UpdateApkApiResponse>act(l -> action.updateApk(l)).getApkversion().getName());
        StudyInfoResponse info = ApiResult.call(l -> action.getUserStudyInfo(l));
        assertEquals(120, info.getIntegralInfo().getCreditPoint());
        assertEquals(10, info.getPositionStudyProcess().getTotalNum());
        // The study info request posts the token written to preferences at the start of this test.
        assertEquals("demo-token-1001", server.last(IAppApi.API_GET_STUDY_INFO).fields.get("token"));
    }

    /**
     * Creates a Result, hands it to the call, waits on it and returns the response it captured.
     */
    private <T extends ApiResponse> T act(Consumer<Result<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        return result.await().response;
    }
}
