/*
 * Robolectric tests of the main menu's home tab and the screens it opens, run against the server
 * from Backend.start(). setUp writes a token into the preferences and sets the static logged-in
 * user and selected project from JSON, so every test starts at MainMenuActivity without logging
 * in. home() waits until the home data and a dialog are both shown. Tests then click views, check
 * the started Intent with next(), build the target activity from it, and compare the fields of the
 * requests the server recorded. Two tests point the static ApiConstants.API_URL at an unanswered
 * path to make requests fail, and restore it in finally.
 */
package com.weldano.hxyxt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.cordovaPlugin.CordovaDiseaseActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaGspActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaPositionMapActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaSkuActivity;
import com.weldano.hxyxt.cordovaPlugin.CordovaSubjectActivity;
import com.weldano.hxyxt.examine.activity.ExamineActivity;
import com.weldano.hxyxt.main.activity.PromotionListActivity;
import com.weldano.hxyxt.main.service.UpdateAppService;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.push.PushUtils;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.train.TrainClassListActivity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.PushMessageEvent;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;
import com.weldano.hxyxt.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The home tab of the main menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Recorded requests from this server are compared with what each screen should have sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // As after a login: the token is kept in the preferences.
        SharedpreferencesUtil.write(RuntimeEnvironment.getApplication(), "SP_TOKEN", "SP_TOKEN_NAME", "tk");
        // userPostList is given as an empty list rather than left out, so code reading the user's
        // posts finds a list.
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\",\"userPostList\":[]}", UserEntity.class);
        AppConstants.selectProjectEntity = new Gson().fromJson("{\"id\":1,\"appName\":\"新员工培训\"}", ProjectEntity.class);
    }

    /** The main menu after login, its home tab loaded from the stand-in. */
    private MainMenuActivity home() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        // Both conditions are required: the home text proves the home answer was applied, and
        // newerVersionDownloadsTheApk relies on the latest dialog already existing.
        Backend.await(() -> "五月培训安排".equals(text(menu, R.id.home_atv_info)) && ShadowDialog.getLatestDialog() != null);
        return menu;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Unlike AppStartTest's helper, this returns the Intent without building it, so callers can
     * read its extras or build the screen themselves.
     */
    private static Intent next(Activity screen, Class<?> expected) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homePageShowsItsPartsAndOpensTheirScreens() {
        MainMenuActivity menu = home();
        assertEquals(menu.getString(R.string.main_tab_home), ((android.widget.TabHost) menu.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        // The new-course area is expected to hold two rows from the home answer.
        assertEquals(2, ((android.view.ViewGroup) menu.findViewById(R.id.home_ll_new_course_v2)).getChildCount());
        assertEquals(View.GONE, menu.findViewById(R.id.iv_dot).getVisibility());
        // The dot is hidden until a PushMessageEvent is posted; the check straight after post
        // requires the event to be handled before post returns.
        EventBus.getDefault().post(new PushMessageEvent());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_dot).getVisibility());

        // Each module opens its screen; the home answer made the user a 营业员, so 岗位 opens the position map.
        Object[][] modules = {{R.id.home_bt_peixun, TrainClassListActivity.class}, {R.id.home_bt_text, ExamineActivity.class},
                {R.id.home_bt_mall, CordovaSkuActivity.class}, {R.id.home_bt_jibing, CordovaDiseaseActivity.class},
                {R.id.home_bt_gsp, CordovaGspActivity.class}, {R.id.home_bt_zhuanti, CordovaSubjectActivity.class},
                {R.id.home_bt_gangwei, CordovaPositionMapActivity.class}, {R.id.iv_scan, CaptureActivity.class}};
        // Each click must start exactly one activity: getNextStartedActivity takes Intents in
        // order, so an extra start would put every later check out of step.
        for (Object[] module : modules) {
            menu.findViewById((Integer) module[0]).performClick();
            next(menu, (Class<?>) module[1]);
        }
        ((android.view.ViewGroup) menu.findViewById(R.id.home_ll_hot_course_v2)).getChildAt(0).findViewById(R.id.rl_course1).performClick();
        // The first hot course passes its CourseEntity as the "Course" extra; course 202 is
        // expected.
        assertEquals(202, ((CourseEntity) next(menu, StudyInfoActivity.class).getSerializableExtra("Course")).getCourseId());
        menu.findViewById(R.id.home_tv_new_more).performClick();
        MoreCourseActivity more = Robolectric.buildActivity(MoreCourseActivity.class, next(menu, MoreCourseActivity.class)).setup().get();
        ListView courses = (ListView) more.findViewById(R.id.include_loadmore_lv);
        // The more-courses list fills asynchronously; the request for it must have asked for page
        // "1".
        Backend.await(() -> courses.getAdapter().getCount() == 2);
        assertEquals("1", server.last(IAppApi.API_COURSE_NEW).fields.get("page"));
    }

    /** Tabs are hidden and shown, not rebuilt: the home page loads once and its banner turns only while it is shown. */
    @Test
    public void switchingTabsKeepsTheHomePage() {
        MainMenuActivity menu = home();
        TabHost tabs = (TabHost) menu.findViewById(android.R.id.tabhost);
        ViewPager banner = (ViewPager) ((ViewGroup) menu.findViewById(R.id.home_bl_banner)).getChildAt(0);
        // Requests are counted before switching, so the check at the end only looks at those made
        // after the switch.
        long asked = server.received().size();
        tabs.setCurrentTabByTag(menu.getString(R.string.main_tab_study));
        // Seven seconds of main-looper time pass with the home page hidden; the banner staying on
        // page 0 shows its automatic turning is paused.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag(menu.getString(R.string.main_tab_home)).isHidden());
        assertEquals(0, banner.getCurrentItem());

        tabs.setCurrentTabByTag(menu.getString(R.string.main_tab_home));
        // The first idle runs the pending tab switch; the second advances three seconds, enough
        // for the banner to move from page 0 to page 1.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());
        // API_HOME contains a "?" that recorded paths lack, so it is removed before matching with
        // endsWith.
        String home = IAppApi.API_HOME.replace("?", "");
        assertTrue(server.received().subList((int) asked, server.received().size()).stream()
                .noneMatch(r -> r.path.endsWith(home) || r.path.endsWith(IAppApi.API_GET_STUDY_INFO)));
    }

    /**
     * Native graphics mode gives bitmaps real pixels instead of Robolectric's legacy shadows,
     * which comparing a loaded cover with a picture file needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotCourseShowsItsCoverFromTheStandIn() {
        MainMenuActivity menu = home();
        View course = ((android.view.ViewGroup) menu.findViewById(R.id.home_ll_hot_course_v2)).getChildAt(0);
        Backend.awaitPicture((ImageView) course.findViewById(R.id.iv_course_img1), "resources/course/202.png");
    }

    @Test
    public void storedPushMessageLightsTheDot() {
        // The stored flag is written before the menu is created, so the dot must light at creation
        // without any event being posted.
        SharedpreferencesUtil.write(RuntimeEnvironment.getApplication(), PushUtils.FILE_NAME, PushUtils.KEY_HAS_MESSAGE, true);
        assertEquals(View.VISIBLE, home().findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void studyProgressPopupShowsAndOpensTheLastCourse() {
        MainMenuActivity menu = home();
        // The study progress popup appears only after its own request returns, later than the home
        // data that home() waits for.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        // Five view texts are joined with "|" so that one assertion shows every field when it
        // fails.
        assertEquals("120|15|86|药品陈列规范|3/10", ((TextView) view.findViewById(R.id.tv_creditPoint)).getText() + "|"
                + ((TextView) view.findViewById(R.id.tv_creditRank)).getText() + "|" + ((TextView) view.findViewById(R.id.tv_score)).getText() + "|"
                + ((TextView) view.findViewById(R.id.tv_courseName)).getText() + "|" + ((TextView) view.findViewById(R.id.tv_jindu)).getText());
        // The detail click must close the popup and start the last course, course 201; the Intent
        // is read from the application's shadow rather than the menu's.
        view.findViewById(R.id.layout_xiangqing).performClick();
        assertFalse(popup.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(201, ((CourseEntity) intent.getSerializableExtra("Course")).getCourseId());
    }

    @Test
    public void announcementsAndPromotions() {
        MainMenuActivity menu = home();
        menu.findViewById(R.id.home_iv_more).performClick();
        AnnounceListActivity list = Robolectric.buildActivity(AnnounceListActivity.class, next(menu, AnnounceListActivity.class)).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> rows.getAdapter().getCount() == 2);
        // The announcement list asks the list endpoint with type "T001"; the first row's click
        // passes announceId 31.
        assertEquals("T001", server.last(IAppApi.API_ANNOUNCE_LIST).fields.get("type"));
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(31, intent.getIntExtra("announceId", 0));
        AnnounceDetailActivity detail = Robolectric.buildActivity(AnnounceDetailActivity.class, intent).setup().get();
        Backend.await(() -> "五月培训安排".equals(text(detail, R.id.topbar_tv_title)));
        // The detail screen sends the id as the string "31" and shows the announcement title as
        // its own title.
        assertEquals("31", server.last(IAppApi.API_ANNOUNCE_DETAIL).fields.get("announceId"));

        menu.findViewById(R.id.home_bt_cuxiao).performClick();
        PromotionListActivity promotions = Robolectric.buildActivity(PromotionListActivity.class, next(menu, PromotionListActivity.class)).setup().get();
        // Promotions use the same endpoint with type "T004"; waiting for that type keeps the
        // earlier announcement request from satisfying the check.
        Backend.await(() -> "T004".equals(server.last(IAppApi.API_ANNOUNCE_LIST).fields.get("type")));
        ListView promoted = (ListView) promotions.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> promoted.getAdapter().getCount() == 2);
    }

    /** A home answer that fails closes the loading dialog. */
    @Test
    public void failedHomeLoadClosesItsDialog() {
        String url = ApiConstants.API_URL;
        // Appending "gone/" to the static base URL makes the home request fail; finally restores
        // it so later tests reach the server again.
        ApiConstants.API_URL = url + "gone/";
        try {
            Robolectric.setupActivity(MainMenuActivity.class);
            // The loading dialog must be a ProgressDialog that already exists right after
            // creation; the test then waits for it to close.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            Backend.await(() -> !loading.isShowing());
        } finally {
            ApiConstants.API_URL = url;
        }
    }

    /** A next page of announcements or promotions that fails is asked for again by the next scroll to the end. */
    @Test
    public void failedNextPageIsAskedAgain() {
        MainMenuActivity menu = home();
        menu.findViewById(R.id.home_iv_more).performClick();
        nextPageFailsThenLoads(Robolectric.buildActivity(AnnounceListActivity.class, next(menu, AnnounceListActivity.class)).setup().get());
        menu.findViewById(R.id.home_bt_cuxiao).performClick();
        nextPageFailsThenLoads(Robolectric.buildActivity(PromotionListActivity.class, next(menu, PromotionListActivity.class)).setup().get());
    }

    /**
     * The first page of two rows must be shown before Backend makes the next page fail;
     * announcements and promotions both use the announcement list endpoint.
     */
    private void nextPageFailsThenLoads(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        Backend.nextPageFailsThenIsAskedAgain(screen.getWindow().getDecorView(), IAppApi.API_ANNOUNCE_LIST);
    }

    @Test
    public void searchAllByTypeAndEmptyKey() {
        MainMenuActivity menu = home();
        menu.findViewById(R.id.tv_search_title).performClick();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, next(menu, SearchAllActivity.class)).setup().get();
        EditText key = (EditText) search.findViewById(R.id.search_et);
        // Searching with an empty key must put no result fragment into the content frame.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl));

        // The default type is goods: the solr list of type 1.
        key.setText("感冒");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> server.last(IMineApi.SOLR_TYPE) != null);
        // The goods search sends type "1" in field t and the key in field k.
        assertEquals("1|感冒", server.last(IMineApi.SOLR_TYPE).fields.get("t") + "|" + server.last(IMineApi.SOLR_TYPE).fields.get("k"));

        // Courses, chosen from the type popup.
        search.findViewById(R.id.search_tv_title).performClick();
        // The course option in the type popup changes the title shown beside the search field.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_course).performClick();
        assertEquals("课程", text(search, R.id.search_tv_title));
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Idling commits the result fragment's transaction before findFragmentById looks it up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView courses = (ListView) search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl).getView().findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> courses.getAdapter() != null && courses.getAdapter().getCount() > 0);
    }

    @Test
    public void newerVersionDownloadsTheApk() {
        home();
        // The latest dialog is the version prompt shown during home(); its message comes from the
        // server's version answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.editViewMsg)).getText().toString());
        dialog.findViewById(R.id.tv_sure_dialog).performClick();
        // Confirming starts UpdateAppService with the APK URL under the server's base URL.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(server.url() + "download/hxyxt.apk", intent.getStringExtra(UpdateAppService.KEY_URL));

        // startCommand is given flags 0 and start id 1, as for a first start.
        UpdateAppService service = Robolectric.buildService(UpdateAppService.class, intent).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(0x00010001);
        // The download notification must carry FLAG_ONGOING_EVENT while the download runs.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The stand-in's APK is not signed like the app: downloaded, then deleted, and the service stops.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
        // The last recorded request is the APK download itself.
        assertEquals("download/hxyxt.apk", server.received().get(server.received().size() - 1).path);
        // The downloaded file must no longer exist under external storage once the service has
        // stopped.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "hxyxtapp/hxyxt.apk").exists());
    }
}
