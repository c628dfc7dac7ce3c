/*
 * Drives the Cordova screens under Robolectric against the Backend started in setUp, with a fixed
 * token and logged-in user. open builds an activity from an intent and takes it through setup;
 * started takes the next intent an opener queued and builds the Cordova screen its component
 * names. url reads the address a screen loaded, and exec runs a plugin action and returns a result
 * string that the tests match by suffix or substring. The tests cover fixed routes, routes built
 * from intent extras, plugin actions that start native screens, and refused calls.
 */
package com.weldano.hxyxt.cordovaPlugin;

import static com.weldano.hxyxt.testing.CordovaHost.exec;
import static com.weldano.hxyxt.testing.CordovaHost.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.ask.AskInfoActivity;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.main.PublicCommentActivity;
import com.weldano.hxyxt.main.TopicDetailActivity;
import com.weldano.hxyxt.mine.MineInfoActivity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.study.activity.PositionPromoteActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.train.TrainClassDetailActivity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.zxing.activity.CaptureActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CordovaScreensTest {

    /**
     * Prefix of every route served from assets; the one route fetched from the API host (index 1
     * of the profile routes) is compared without it.
     */
    private static final String ASSET = "file:///android_asset/";

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the token "tk" is what getToken, getInfoDict and the profile's
        // "?token=tk" query are later checked against.
        Backend.start();
        CoreConstants.TOKEN = "tk";
        // User id 1001 matches the id passed to jumpPersonInfoIntent below, so the profile opens
        // as the user's own.
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\"}", UserEntity.class);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // route is loaded before any assertion; callers pass null where the screen needs no
        // extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Cordova screen the opener started, built from the intent it was given. */
    @SuppressWarnings("unchecked")
    private static CordovaActivity started(Activity opener) throws Exception {
        // Precondition: the opener must have started an activity; otherwise next returns null and
        // the getComponent call below fails.
        Intent intent = next(opener);
        // The cast is unchecked because Class.forName gives a Class of unknown type; reading the
        // class from the component lets started build whichever screen was launched.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (CordovaActivity) open(screen, intent);
    }

    private static Intent next(Activity opener) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call consumes one start and successive calls step through the starts in order.
        return shadowOf(opener).getNextStartedActivity();
    }

    /**
     * Each home-button screen loads a fixed route from extra-free intents; the subject page lives
     * in wwwsubject and has no hash route.
     */
    @Test
    public void homeButtonsOpenTheirWwwRoutes() {
        // As main/HomeFragment starts them: no extras.
        assertEquals(ASSET + "www/index.html#/sku", url(open(CordovaSkuActivity.class, null)));
        assertEquals(ASSET + "www/index.html#/disease", url(open(CordovaDiseaseActivity.class, null)));
        assertEquals(ASSET + "www/index.html#/gsp", url(open(CordovaGspActivity.class, null)));
        assertEquals(ASSET + "wwwsubject/index.html", url(open(CordovaSubjectActivity.class, null)));
    }

    @Test
    public void routesCarryTheIntentsParameters() throws Exception {
        // As main/HomeFragment opens the map of the user's position.
        Activity home = Robolectric.setupActivity(Activity.class);
        // The helper starts the map screen from home; its arguments "Y" and 5 appear in order as
        // the path segments of #map/Y/5.
        CordovaPositionMapActivity.open(home, "Y", 5);
        assertEquals(ASSET + "wwwsubject/index.html#map/Y/5", url(started(home)));
        // As mine/frag/SearchTypeListFragment opens a news row.
        Intent intent = new Intent().putExtra("key", "11").putExtra("code", "N01");
        // Only "key" reaches the route: key "11" gives newsDetail/11, while "code" N01 does not
        // appear in the address.
        assertEquals(ASSET + "www/index.html#/newsDetail/11", url(open(CordovaProductNewsDetailActivity.class, intent)));
        // As train/TrainClassResFragment opens the class's survey.
        intent = new Intent().putExtra(AppConstants.ACTIVITY_ID, 7);
        // Activity id 7 becomes the first segment of questionSurvey/7/1/3; the trailing /1/3 is
        // not taken from this intent.
        assertEquals(ASSET + "wwwteach/index.html#/questionSurvey/7/1/3", url(open(CordovaTrainingSurveyActivity.class, intent)));
    }

    @Test
    public void productSearchHandsItsKeyToThePage() {
        // The "key" extra becomes the route's tail, and the SearchKey plugin's searchKey action
        // returns the same key to the page, which the check matches at the result's end.
        CordovaActivity screen = open(CordovaProductListSearchActivity.class, new Intent().putExtra("key", "感冒"));
        assertEquals(ASSET + "www/index.html#/productList_search/感冒", url(screen));
        assertTrue(exec(screen, "SearchKey", "searchKey", "[]").endsWith(" S01 SearchKey1 s感冒"));
    }

    @Test
    public void ownProfileOpensTheModulesNothingElseOpens() throws Exception {
        // The start is made with the application context, so its intent is read from the
        // application's shadow, not from an activity.
        IntentJumpUtil.jumpPersonInfoIntent(RuntimeEnvironment.getApplication(), 1001);
        MineInfoActivity profile = open(MineInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Order matters: child i of mine_ll_cordova must open routes[i]; index 1 is a full API
        // address carrying the token from setUp, so it has no asset prefix.
        String[] routes = {"wwwteach/index.html#/myInfo/0",
                ApiConstants.API_URL + "/interfaceapi/userintmgt/user!getPositionPathByUserId.action?token=tk",
                "www/index.html#/productList_search/", "wwwteach/index.html#/applyList",
                "wwwteach/index.html#/trainFollow", "wwwteach/index.html#/trainFollowLead"};
        ViewGroup entries = (ViewGroup) profile.findViewById(R.id.mine_ll_cordova);
        // Comparing the child count first catches extra or missing entries that the loop alone
        // would not.
        assertEquals(routes.length, entries.getChildCount());
        for (int i = 0; i < routes.length; i++) {
            entries.getChildAt(i).performClick();
            // started consumes the intent each click queued, so every iteration checks only its
            // own entry's route.
            assertEquals((i == 1 ? "" : ASSET) + routes[i], url(started(profile)));
        }
        // 职位晋升's address has "//" after the host: the stand-in answers it with the user's position path.
        try (InputStream in = new URL(routes[1]).openStream()) {
            // The fetched page must list the position path in order for the check to pass.
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<li>营业员</li><li>店长</li>"));
        }
    }

    @Test
    public void teachPluginsOpenTheTeachPages() throws Exception {
        CordovaActivity page = open(CordovaSubjectActivity.class, null);
        // Each row pairs a teach plugin with the route its showMain action opens.
        String[][] calls = {{"TeachLeader", "situation"}, {"TeachStudent", "studyPlan"}, {"TeachTeacher", "students"}};
        for (String[] call : calls) {
            exec(page, call[0], "showMain", "[]");
            assertEquals(ASSET + "wwwteach/index.html#/" + call[1], url(started(page)));
        }
    }

    @Test
    public void pluginsOpenNativeScreens() throws Exception {
        CordovaActivity page = open(CordovaSubjectActivity.class, null);

        exec(page, "AskDetails", "showAskDetail", "[11]");
        // The start of AskInfoActivity can arrive after exec returns, so the test waits using
        // peek, which leaves the intent queued for next to take.
        Backend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = next(page);
        assertEquals(AskInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The argument 11 arrives as the id of a serialized KnowQuestionEntity under the
        // "KnowQuestion" extra.
        assertEquals(11, ((KnowQuestionEntity) intent.getSerializableExtra("KnowQuestion")).getKnowQuestionId());

        exec(page, "PositionPath", "showPosPath", "[12]");
        intent = next(page);
        // Joining class name and extra into one string checks both in a single assertion; the
        // argument 12 travels as "posId".
        assertEquals(PositionPromoteActivity.class.getName() + "|12", intent.getComponent().getClassName() + "|" + intent.getIntExtra("posId", 0));
        // The 岗位晋升 page it loads is the stand-in's page of the demo user's post 12.
        String promote = shadowOf((WebView) open(PositionPromoteActivity.class, intent).findViewById(R.id.url_content)).getLastLoadedUrl();
        try (InputStream in = new URL(promote).openStream()) {
            String detail = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(detail, detail.contains("岗位：店长"));
        }

        exec(page, "SubjectComment", "showSubjectComment", "[21]");
        intent = next(page);
        // The comment screen gets id 21, type "S" and a fixed title, all as extras of the started
        // intent.
        assertEquals(PublicCommentActivity.class.getName() + "|21|S|课目评论", intent.getComponent().getClassName() + "|"
                + intent.getIntExtra(AppConstants.ACTIVITY_ID, 0) + "|" + intent.getStringExtra(AppConstants.ACTIVITY_TYPE)
                + "|" + intent.getStringExtra(AppConstants.ACTIVITY_TITLE));

        exec(page, "StudyInfo", "showStudyInfo", "[201]");
        // StudyInfo starts its screen for a result; the course id 201 travels in a serialized
        // CourseEntity and the request code is 1.
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(StudyInfoActivity.class.getName() + "|201|1", forResult.intent.getComponent().getClassName() + "|"
                + ((CourseEntity) forResult.intent.getSerializableExtra("Course")).getCourseId() + "|" + forResult.requestCode);

        exec(page, "SMQRReader", "qrCodeReader", "[]");
        forResult = shadowOf(page).getNextStartedActivityForResult();
        // The QR reader also starts for a result, with KEY_CAPTURE set to 1 and request code 0.
        assertEquals(CaptureActivity.class.getName() + "|1|0", forResult.intent.getComponent().getClassName() + "|"
                + forResult.intent.getIntExtra("KEY_CAPTURE", 0) + "|" + forResult.requestCode);

        exec(page, "TrainClassDetail", "showTrainClassDetail", "[7]");
        intent = next(page);
        assertEquals(TrainClassDetailActivity.class.getName() + "|7", intent.getComponent().getClassName() + "|" + intent.getIntExtra(AppConstants.ACTIVITY_ID, 0));

        // The InAppBrowser open action hands its address argument to TopicDetailActivity in the
        // "url" extra.
        exec(page, "InAppBrowser", "open", "[\"http://learning.example/topic/7.html\"]");
        intent = next(page);
        assertEquals(TopicDetailActivity.class.getName() + "|http://learning.example/topic/7.html",
                intent.getComponent().getClassName() + "|" + intent.getStringExtra("url"));
    }

    @Test
    public void userInfoAnswersThePage() {
        CordovaActivity page = open(CordovaSubjectActivity.class, null);
        // Each answer ends with the value prefixed by "s": the token "tk" for getToken and API_URL
        // for getServiceUrl.
        assertTrue(exec(page, "UserInfo", "getToken", "[]").endsWith(" UserInfo1 stk"));
        assertTrue(exec(page, "UserInfo", "getServiceUrl", "[]").endsWith(" UserInfo1 s" + ApiConstants.API_URL));
        String dict = exec(page, "UserInfo", "getInfoDict", "[]");
        // getInfoDict answers with a JSON text that must hold the token and a baseUrl key.
        assertTrue(dict, dict.contains("\"token\":\"tk\"") && dict.contains("\"baseUrl\""));
    }

    @Test
    public void pageControlClosesAPageWithoutHistory() {
        // A teach screen opened directly has no page history, so dismissExistingController
        // finishes the activity.
        CordovaActivity page = open(CordovaTeachLeaderActivity.class, null);
        exec(page, "PageControl", "dismissExistingController", "[]");
        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownActionsAndMissingArgumentsAreRefused() {
        CordovaActivity page = open(CordovaSubjectActivity.class, null);
        // A wrong action name, a missing argument and an unknown action each give a result
        // containing " F07 " and the plugin name with 1.
        assertTrue(exec(page, "AskDetails", "showAsk", "[11]").contains(" F07 AskDetails1 "));
        assertTrue(exec(page, "PositionPath", "showPosPath", "[]").contains(" F07 PositionPath1 "));
        assertTrue(exec(page, "PageControl", "close", "[]").contains(" F07 PageControl1 "));
        // None of the refused calls may start any activity.
        assertEquals(null, next(page));
    }
}
