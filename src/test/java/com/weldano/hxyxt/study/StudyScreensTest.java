/*
 * Robolectric tests that walk the study screens against the StubServer from Backend.start, with
 * the login user, token and selected project set as globals before each test. Screens are reached
 * by clicks, and each launch is read back as the opener's next started intent. A screen the test
 * needs is built from that intent, and its controller is kept so tearDown can pause, stop and
 * destroy it. Network-driven UI is waited on through Backend.await, and requests are checked
 * through the form fields of the latest request per API path. To force failures, tests point
 * ApiConstants.API_URL at an unanswered prefix and restore it in finally.
 */
package com.weldano.hxyxt.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.api.net.Download;
import com.weldano.hxyxt.api.study.IStudyApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.examine.ExamineTestDetailActivity;
import com.weldano.hxyxt.main.MainMenuActivity;
import com.weldano.hxyxt.main.PublicCommentActivity;
import com.weldano.hxyxt.mine.MineNoteEditActivity;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.player.VideoPlayerActivity;
import com.weldano.hxyxt.study.activity.PositionPromoteActivity;
import com.weldano.hxyxt.study.activity.StudyPostActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.widget.RingProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The study tab, its course lists, the course detail with its resources, downloads and feedback, and post courses. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {

    /**
     * Started anew for each test in setUp; server.last reads the requests it has received.
     */
    private StubServer server;
    /**
     * Controllers of every screen built by build or studyTab, plus the two from the
     * concurrent-course test, in build order; resourcesOpenByKind takes the last entry as the
     * course detail.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // These are static globals, so each test resets them to one known user (1001) and project
        // (1) instead of inheriting an earlier test's values.
        server = Backend.start();
        CoreConstants.TOKEN = "demo-token-1001";
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"userAccount\":\"demo\",\"nickName\":\"演示学员\"}", UserEntity.class);
        AppConstants.selectProjectEntity = new Gson().fromJson("{\"id\":1,\"appName\":\"新员工培训\"}", ProjectEntity.class);
        // Cleared so the project-change test can wait for the menu to load the project list again.
        AppConstants.projectEntityList = null;
        // Sticky events outlive a test on the default bus, so they are removed before any new
        // screen can receive them.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order; every recorded controller has been
        // resumed, so pause is valid for each.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Same check as next, but it also sets up the activity with the launch intent and records the
     * controller for tearDown.
     */
    private <T extends Activity> ActivityController<T> build(Activity opener, Class<T> type) {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller;
    }

    private <T extends Activity> T open(Activity opener, Class<T> type) {
        return build(opener, type).get();
    }

    /**
     * Pops and checks a launch without building its screen, for tests that only read its extras.
     */
    private static Intent next(Activity opener, Class<?> type) {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so any view in the screen's window can be read.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The main menu on its study tab, once the catalogs have come. */
    private MainMenuActivity studyTab() {
        // Runs the main menu through setup; it has no launch intent, so it is built directly
        // rather than through build.
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        screens.add(controller);
        MainMenuActivity menu = controller.get();
        ((TabHost) menu.findViewById(android.R.id.tabhost)).setCurrentTabByTag(menu.getString(R.string.main_tab_study));
        // The tab switch leaves work on the main looper, which is run before the grid is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid counts as ready once its adapter holds the two catalogs the server returns for
        // project 1.
        Backend.await(() -> grid(menu).getAdapter() != null && grid(menu).getAdapter().getCount() == 2);
        return menu;
    }

    private static GridView grid(Activity menu) {
        return (GridView) menu.findViewById(R.id.include_loadmore_gv);
    }

    /** From the study tab: the first catalog's list, then its first course's detail once loaded. */
    private StudyInfoActivity openCourse() {
        MainMenuActivity menu = studyTab();
        // Position 0 is the first catalog; a null view is enough because only the position reaches
        // the click handler.
        grid(menu).performItemClick(null, 0, 0);
        StudyCatalogListActivity catalog = open(menu, StudyCatalogListActivity.class);
        ListView list = (ListView) catalog.findViewById(R.id.include_loadmore_lv);
        // The catalog list holds sub-catalogs first and then courses, four rows in all; position 2
        // is the first course, 201.
        Backend.await(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 2, 2);
        StudyInfoActivity info = open(catalog, StudyInfoActivity.class);
        // The author line is filled only when the course detail answer arrives, so a non-empty
        // text marks the screen as loaded.
        Backend.await(() -> text(info, R.id.study_tv_author).length() > 0);
        return info;
    }

    /** Course 201's feedback screen, once its three feedback rows have arrived. */
    private StudyCourseFeedbackActivity openFeedback() {
        StudyInfoActivity info = openCourse();
        info.findViewById(R.id.study_bt_feedback).performClick();
        StudyCourseFeedbackActivity feedback = open(info, StudyCourseFeedbackActivity.class);
        ListView list = (ListView) feedback.findViewById(R.id.include_loadmore_lv);
        // Course 201 has three feedback rows on the server, and the tests below count from that.
        Backend.await(() -> list.getAdapter().getCount() == 3);
        return feedback;
    }

    /**
     * The cast to a raw ViewHolder adapter is unchecked; the result is null until the detail
     * screen has set its adapter, which tests wait for.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> resources(Activity info) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) info.findViewById(R.id.recyclerview)).getAdapter();
        return adapter;
    }

    /** A new row of the resource page, bound to its item. */
    private static View resourceRow(Activity info, int position) {
        RecyclerView recycler = (RecyclerView) info.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = resources(info);
        // Creates and binds a fresh holder instead of laying out the RecyclerView, so each call
        // shows the adapter's data as it is at that moment.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException; setAccessible opens private fields for reading.
     */
    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void studyTabListsCatalogsOpensCoursesAndReloadsOnProjectChange() {
        MainMenuActivity menu = studyTab();
        // Catalog 0 is titled 门店运营, and the grid came from a request for project 1 with catalogId
        // 0.
        assertEquals("门店运营", text(grid(menu).getAdapter().getView(0, null, grid(menu)), R.id.study_tv_title));
        assertEquals("1|0", server.last(IStudyApi.API_COURSELISTFORCATALOG).fields.get("projectId") + "|"
                + server.last(IStudyApi.API_COURSELISTFORCATALOG).fields.get("catalogId"));

        // Position 1 is the second catalog, which has catalog id 42 and title 药学知识.
        grid(menu).performItemClick(null, 1, 1);
        StudyCatalogListActivity catalog = open(menu, StudyCatalogListActivity.class);
        assertEquals("药学知识", text(catalog, R.id.topbar_tv_title));
        ListView list = (ListView) catalog.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("42", server.last(IStudyApi.API_COURSELISTFORCATALOG).fields.get("catalogId"));
        // Sub-catalogs come first and open their own list; the courses follow them.
        list.performItemClick(null, 0, 0);
        // A sub-catalog row opens another catalog list titled with its name through
        // ACTIVITY_TITLE.
        assertEquals("门店运营", next(catalog, StudyCatalogListActivity.class).getStringExtra(AppConstants.ACTIVITY_TITLE));
        list.performItemClick(null, 3, 3);
        // Position 3 is the second course; it passes its CourseEntity as the serializable "Course"
        // extra, here courseId 202.
        assertEquals(202, ((CourseEntity) next(catalog, StudyInfoActivity.class).getSerializableExtra("Course")).getCourseId());

        // Another project is chosen: the tab reloads that project's catalogs.
        Backend.await(() -> AppConstants.projectEntityList != null);
        // The project list must be loaded before this tap, as awaited above, or the popup has
        // nothing to choose.
        menu.findViewById(R.id.main_tv_project).performClick();
        PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        // The latest catalog request is kept so the reload shows up as a new Received object.
        StubServer.Received loaded = server.last(IStudyApi.API_COURSELISTFORCATALOG);
        ((GridView) popup.getContentView()).performItemClick(null, 1, 1);
        Backend.await(() -> server.last(IStudyApi.API_COURSELISTFORCATALOG) != loaded);
        // The project at popup position 1 has id 2, and the reload asks for that project's
        // catalogs.
        assertEquals("2", server.last(IStudyApi.API_COURSELISTFORCATALOG).fields.get("projectId"));
    }

    @Test
    public void courseDetailShowsInfoZanCollectNoteAndComments() {
        StudyInfoActivity info = openCourse();
        assertEquals("药品陈列规范", text(info, R.id.study_tv_title));
        assertEquals("讲师：王老师", text(info, R.id.study_tv_author));
        assertEquals("2", text(info, R.id.study_bt_comment));
        assertEquals("药品陈列规范的要点", text(info, R.id.study_tv_desc));

        info.findViewById(R.id.study_bt_zan).performClick();
        // The like count is updated from the zan answer, so the test waits for the new value
        // before checking the request.
        Backend.await(() -> "6".equals(text(info, R.id.study_bt_zan)));
        // The zan request targets course 201 with target type "C".
        assertEquals("201|C", server.last(IAppApi.API_ZAN).fields.get("targetId") + "|" + server.last(IAppApi.API_ZAN).fields.get("targetType"));
        assertEquals(info.getString(R.string.hint_zan_already), ShadowToast.getTextOfLatestToast());

        // Earlier requests are captured so new ones are recognised by identity, not by content.
        StubServer.Received collected = server.last(IAppApi.API_COLLECT);
        StubServer.Received cancelled = server.last(IAppApi.API_COLLECTCANCEL);
        // The current popup is kept so the one shown after collecting can be told apart.
        PopupWindow popup = shadowOf(info.getApplication()).getLatestPopupWindow();
        info.findViewById(R.id.topbar_tv_right2).performClick();
        // Once collected, the popup offers a tag.
        Backend.await(() -> shadowOf(info.getApplication()).getLatestPopupWindow() != popup);
        assertEquals("201", server.last(IAppApi.API_COLLECT).fields.get("targetId"));
        assertTrue(server.last(IAppApi.API_COLLECT) != collected);
        // A second tap on the same button cancels the collection.
        info.findViewById(R.id.topbar_tv_right2).performClick();
        Backend.await(() -> server.last(IAppApi.API_COLLECTCANCEL) != cancelled);
        // The cancel sends collectId 801, not the course id.
        assertEquals("801", server.last(IAppApi.API_COLLECTCANCEL).fields.get("collectId"));

        info.findViewById(R.id.study_bt_note).performClick();
        Intent note = next(info, MineNoteEditActivity.class);
        // Notes for this screen are keyed by course id 201 with noteType "COURSE".
        assertEquals("201|COURSE", note.getIntExtra("busId", 0) + "|" + note.getStringExtra("noteType"));
        info.findViewById(R.id.study_bt_comment).performClick();
        Intent comment = next(info, PublicCommentActivity.class);
        // Comments use the same course id and the type "C" that the zan request uses.
        assertEquals("201|C", comment.getIntExtra(AppConstants.ACTIVITY_ID, 0) + "|" + comment.getStringExtra(AppConstants.ACTIVITY_TYPE));
    }

    @Test
    public void secondCourseScreenLoadsWhileTheFirstIsStillLoading() {
        // A course is opened, and another one (a previous or next course) before the first's detail has come.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyInfoActivity.class)
                .putExtra("Course", new Gson().fromJson("{\"courseId\":201}", CourseEntity.class));
        // The first screen is only created, not started, while the second is fully set up, so both
        // exist before either shows its detail.
        ActivityController<StudyInfoActivity> first = Robolectric.buildActivity(StudyInfoActivity.class, intent).create();
        ActivityController<StudyInfoActivity> second = Robolectric.buildActivity(StudyInfoActivity.class, intent).setup();
        // Starting and resuming the first screen brings it to the same state as the second, so
        // tearDown can pause both alike.
        screens.add(first.start().resume());
        screens.add(second);
        StudyInfoActivity info = second.get();
        // The second screen still fills its detail and handles a like even though the first was
        // opened before it and is still loading.
        Backend.await(() -> text(info, R.id.study_tv_author).length() > 0);
        info.findViewById(R.id.study_bt_zan).performClick();
        Backend.await(() -> "6".equals(text(info, R.id.study_bt_zan)));
    }

    @Test
    public void firstNoteOfACourseIsKeptForTheNextEdit() {
        StudyInfoActivity info = openCourse();
        info.findViewById(R.id.study_bt_note).performClick();
        // The peek leaves the launch in the queue, so open below consumes the same intent; the
        // request intent is kept to deliver the result.
        Intent request = shadowOf(info).peekNextStartedActivityForResult().intent;
        MineNoteEditActivity editor = open(info, MineNoteEditActivity.class);
        ((EditText) editor.findViewById(R.id.mine_et_note_content)).setText("先看效期再上架");
        editor.findViewById(R.id.topbar_tv_right1).performClick();
        // The editor finishes only after the save answer comes back.
        Backend.await(editor::isFinishing);
        // Activities built separately are not linked by Robolectric, so the editor's result code
        // and intent are handed to the detail screen by hand.
        shadowOf(info).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        info.findViewById(R.id.study_bt_note).performClick();
        Intent again = next(info, MineNoteEditActivity.class);
        // The next edit carries the note id 41 from the save answer and the saved text, so the
        // editor reopens that note rather than starting a new one.
        assertEquals("41|先看效期再上架", again.getIntExtra("noteId", 0) + "|" + again.getStringExtra("noteContent"));
    }

    @Test
    public void feedbackListsWritesAndDeletesOwn() {
        StudyCourseFeedbackActivity feedback = openFeedback();
        ListView list = (ListView) feedback.findViewById(R.id.include_loadmore_lv);
        // Feedback for a course is requested with the course id and module 8.
        assertEquals("201|8", server.last(IAppApi.API_GET_FEEDBACK).fields.get("id") + "|" + server.last(IAppApi.API_GET_FEEDBACK).fields.get("module"));
        // Only the user's own feedback can be deleted.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.fd_iv_delete_comment).getVisibility());

        // Blank text is not sent.
        EditText input = (EditText) feedback.findViewById(R.id.fd_et_content_reply);
        StubServer.Received before = server.last(IAppApi.API_SAVE_FEEDBACK);
        input.setText("   ");
        feedback.findViewById(R.id.fd_tv_publish_reply).performClick();
        // The Received object is still the same, so whitespace-only text sent no request.
        assertSame(before, server.last(IAppApi.API_SAVE_FEEDBACK));

        input.setText("视频声音偏小");
        feedback.findViewById(R.id.fd_tv_publish_reply).performClick();
        // The saved feedback is added as a fourth row, at position 0.
        Backend.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("视频声音偏小|201|8", server.last(IAppApi.API_SAVE_FEEDBACK).fields.get("content") + "|"
                + server.last(IAppApi.API_SAVE_FEEDBACK).fields.get("id") + "|" + server.last(IAppApi.API_SAVE_FEEDBACK).fields.get("module"));
        View mine = list.getAdapter().getView(0, null, list);
        // The new row shows the login user's nickname from setUp next to the text.
        assertEquals("演示学员：视频声音偏小", text(mine, R.id.fd_tv_name_comment) + "：" + text(mine, R.id.fd_tv_content_comment));

        // The new feedback is deleted by the id the server gave it.
        mine.findViewById(R.id.fd_iv_delete_comment).performClick();
        Backend.await(() -> list.getAdapter().getCount() == 3);
        // The delete request uses id 1201 from the save answer, not a local placeholder.
        assertEquals("1201", server.last(IAppApi.API_DELETE_FEEDBACK).fields.get("id"));
    }

    @Test
    public void failedFeedbackKeepsItsTextAndOwnRowsDeleteTogether() throws Exception {
        StudyCourseFeedbackActivity feedback = openFeedback();
        ListView list = (ListView) feedback.findViewById(R.id.include_loadmore_lv);
        EditText input = (EditText) feedback.findViewById(R.id.fd_et_content_reply);
        String url = ApiConstants.API_URL;
        // Requests under the gone/ prefix get an error answer, and the screen shows its message as
        // a toast.
        ApiConstants.API_URL = server.url() + "gone/";
        try {
            input.setText("视频声音偏小");
            feedback.findViewById(R.id.fd_tv_publish_reply).performClick();
            // After the failed send the input holds the text again, so the user can resend it
            // unchanged.
            Backend.await(() -> "视频声音偏小".equals(input.getText().toString()));
            // The toast text is the error message, which names the path with the '?' of the API
            // constant dropped.
            assertEquals("no stand-in answer for gone/" + IAppApi.API_SAVE_FEEDBACK.replace("?", ""), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so a failed assertion cannot leave later requests on the failing
            // prefix.
            ApiConstants.API_URL = url;
        }
        // Sends the kept text again, now to the working URL.
        feedback.findViewById(R.id.fd_tv_publish_reply).performClick();
        Backend.await(() -> list.getAdapter().getCount() == 4);

        // The user's two rows, the new first and the stand-in's last, are both tapped before either answer is
        // handed on; the first answer comes back first.
        View first = list.getAdapter().getView(0, null, list);
        View last = list.getAdapter().getView(3, null, list);
        StubServer.Received before = server.last(IAppApi.API_DELETE_FEEDBACK);
        first.findViewById(R.id.fd_iv_delete_comment).performClick();
        // Waits up to ten seconds for the first delete request to reach the server; the main
        // looper is not idled here, so its answer is not yet handed to the list.
        for (long end = System.currentTimeMillis() + 10000; server.last(IAppApi.API_DELETE_FEEDBACK) == before && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The pause gives the first answer time to arrive before the second tap, so it is queued
        // ahead of the second.
        Thread.sleep(300);
        last.findViewById(R.id.fd_iv_delete_comment).performClick();
        // Both deletes must take effect: four rows become two.
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // What remains are the other users' rows, in their original order.
        assertEquals("视频能否加字幕|手册第三页图片模糊", text(list.getAdapter().getView(0, null, list), R.id.fd_tv_content_comment)
                + "|" + text(list.getAdapter().getView(1, null, list), R.id.fd_tv_content_comment));
    }

    @Test
    public void tapOnAnotherUsersFeedbackRepliesToIt() {
        StudyCourseFeedbackActivity feedback = openFeedback();
        ListView list = (ListView) feedback.findViewById(R.id.include_loadmore_lv);
        // Tapping another user's row makes it the reply target, and the hint names its author.
        list.getAdapter().getView(0, null, list).findViewById(R.id.fd_ll_item_comment).performClick();
        EditText input = (EditText) feedback.findViewById(R.id.fd_et_content_reply);
        assertEquals("回复 李娜", input.getHint().toString());

        StubServer.Received before = server.last(IAppApi.API_SAVE_FEEDBACK);
        input.setText("已加字幕");
        feedback.findViewById(R.id.fd_tv_publish_reply).performClick();
        Backend.await(() -> server.last(IAppApi.API_SAVE_FEEDBACK) != before);
        StubServer.Received sent = server.last(IAppApi.API_SAVE_FEEDBACK);
        // A reply to the top-level feedback 1202 sends it as both rootId and parentId, with its
        // author 1002 as parentUserId.
        assertEquals("1202|1202|1002", sent.fields.get("rootId") + "|" + sent.fields.get("parentId") + "|" + sent.fields.get("parentUserId"));
    }

    @Test
    public void resourcesOpenByKindWithAttendanceAndStudyPeriod() {
        StudyInfoActivity info = openCourse();
        // openCourse builds the detail screen last, so its controller is the last recorded one.
        ActivityController<?> detail = screens.get(screens.size() - 1);
        Backend.await(() -> resources(info) != null);
        // Pre-test, the resources' title and three resources, the after-test.
        assertEquals(8, resources(info).getItemCount());
        // Position 7, the last row, is the after-test (课后测试).
        assertEquals("课后测试", text(resourceRow(info, 7), R.id.study_tv_title));

        resourceRow(info, 1).performClick();
        // Row 1, the pre-test, opens the test screen with moduleId 611.
        assertEquals(611, next(info, ExamineTestDetailActivity.class).getIntExtra("moduleId", 0));
        // The after-test is not open yet.
        resourceRow(info, 7).performClick();
        assertEquals(info.getString(R.string.study_res_af), ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no activity is launched.
        assertNull(shadowOf(info).getNextStartedActivity());

        StubServer.Received earlier = server.last(IStudyApi.API_SAVERESOURCEATTENDANCE);
        // Row 3 is the video; its attendance is saved first, and the player is launched only after
        // that answer, hence the wait.
        resourceRow(info, 3).performClick();
        Backend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertTrue(server.last(IStudyApi.API_SAVERESOURCEATTENDANCE) != earlier);
        // The attendance request sends the course, resource, module and actAttId ids joined here
        // as 201, 501, 601 and 301.
        assertEquals("201|501|601|301", String.join("|", server.last(IStudyApi.API_SAVERESOURCEATTENDANCE).fields.get("courseId"),
                server.last(IStudyApi.API_SAVERESOURCEATTENDANCE).fields.get("resId"),
                server.last(IStudyApi.API_SAVERESOURCEATTENDANCE).fields.get("moduleId"),
                server.last(IStudyApi.API_SAVERESOURCEATTENDANCE).fields.get("actAttId")));
        VideoPlayerActivity player = open(info, VideoPlayerActivity.class);
        // The player gets API_URL followed by the video's server path.
        assertEquals(ApiConstants.API_URL + "resources/video/lesson.mp4",
                shadowOf((VideoView) player.findViewById(R.id.player_vv)).getVideoPath());

        // Back from the player, the study period is saved once.
        StubServer.Received attendance = server.last(IStudyApi.API_SAVERESOURCEATTENDANCE);
        StubServer.Received saved = server.last(IStudyApi.API_SAVESTUDYPERIOD);
        // Pausing and resuming the detail screen stands for coming back from the player, which
        // saves the study period for resource 501.
        detail.pause().resume();
        Backend.await(() -> server.last(IStudyApi.API_SAVESTUDYPERIOD) != saved);
        assertEquals("501", server.last(IStudyApi.API_SAVESTUDYPERIOD).fields.get("resId"));
        // The start timestamp is sent as the server's value, unchanged.
        assertEquals("1778220000000", server.last(IStudyApi.API_SAVESTUDYPERIOD).fields.get("startTimestamp"));
        StubServer.Received period = server.last(IStudyApi.API_SAVESTUDYPERIOD);
        // A second return saves nothing more, so the Received object is the same.
        detail.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(period, server.last(IStudyApi.API_SAVESTUDYPERIOD));

        // Row 4 is the PDF; its attendance answer comes before its launch, so both are awaited.
        resourceRow(info, 4).performClick();
        Backend.await(() -> server.last(IStudyApi.API_SAVERESOURCEATTENDANCE) != attendance);
        Backend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The PDF screen gets the full URL under API_URL as its "url" extra.
        assertEquals(ApiConstants.API_URL + "resources/doc/course201.pdf", next(info, StudyResPDFActivity.class).getStringExtra("url"));
        resourceRow(info, 5).performClick();
        Backend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        // Row 5 opens the web screen with its URL, and the last attendance names module 603.
        assertEquals(ApiConstants.API_URL + "resources/web/display.html", next(info, StudyResWebActivity.class).getStringExtra("url"));
        assertEquals("603", server.last(IStudyApi.API_SAVERESOURCEATTENDANCE).fields.get("moduleId"));
    }

    @Test
    public void failedAttendanceClosesTheDialogAndSays() {
        StudyInfoActivity info = openCourse();
        Backend.await(() -> resources(info) != null);
        String url = ApiConstants.API_URL;
        ApiConstants.API_URL = server.url() + "gone/";
        try {
            // Row 5's attendance now fails; the loading dialog is shown right away and must close
            // when the error arrives.
            resourceRow(info, 5).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            Backend.await(() -> !loading.isShowing());
            assertEquals("no stand-in answer for gone/" + IStudyApi.API_SAVERESOURCEATTENDANCE.replace("?", ""), ShadowToast.getTextOfLatestToast());
            // A failed attendance launches nothing.
            assertNull(shadowOf(info).getNextStartedActivity());
        } finally {
            ApiConstants.API_URL = url;
        }
    }

    @Test
    public void videoDownloadsOnWifiOnlyAndThenPlaysFromDisk() throws Exception {
        StudyInfoActivity info = openCourse();
        Backend.await(() -> resources(info) != null);
        View row = resourceRow(info, 3);
        RingProgressBar ring = (RingProgressBar) row.findViewById(R.id.study_pb_download);
        // A video row shows the download ring before any download.
        assertEquals(View.VISIBLE, ring.getVisibility());

        // On a mobile network with "WiFi only" set, nothing is downloaded.
        ConnectivityManager connectivity = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a mobile network active, the tap only shows the mobile-network toast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        String url = ApiConstants.API_URL + "resources/video/lesson.mp4";
        ring.performClick();
        assertEquals(info.getString(R.string.alert_network_mobile_pd), ShadowToast.getTextOfLatestToast());
        // No download task is registered for the URL.
        assertNull(Download.getInstance().getDownloadInfo(url));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            // On WiFi the download runs; the ring is done when its private drawable was created
            // from study_down_completed.
            ring.performClick();
            Backend.await(() -> {
                try {
                    return shadowOf((android.graphics.drawable.Drawable) field(ring, "mRingDrawable")).getCreatedFromResId() == R.drawable.study_down_completed;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // The ring's private progress moved above zero during the download.
            assertTrue((int) field(ring, "mProgress") > 0);
            // A row bound again to the finished task shows the full ring.
            assertEquals(100, (int) field(resourceRow(info, 3).findViewById(R.id.study_pb_download), "mProgress"));

            // The finished video plays from its file.
            resourceRow(info, 3).performClick();
            Backend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
            VideoPlayerActivity player = open(info, VideoPlayerActivity.class);
            String path = shadowOf((VideoView) player.findViewById(R.id.player_vv)).getVideoPath();
            // The player now gets a local path, and the file exists; the path is the failure
            // message.
            assertTrue(path, new File(path).isFile());
        } finally {
            // The Download singleton keeps tasks across tests, so this one is removed even when an
            // assertion fails.
            Download.getInstance().removeTask(url);
        }
    }

    @Test
    public void postCoursesListOpenCourseAndPromotion() {
        Activity opener = Robolectric.setupActivity(PositionPromoteActivity.class);
        // StudyPostActivity.open starts the post screen from the given activity.
        StudyPostActivity.open(opener);
        StudyPostActivity post = open(opener, StudyPostActivity.class);
        RecyclerView recycler = (RecyclerView) post.findViewById(R.id.recyclerview);
        Backend.await(() -> recycler.getAdapter().getItemCount() == 2);
        // The empty-state view is hidden once the list has items.
        assertEquals(View.GONE, post.findViewById(R.id.post_null).getVisibility());

        RecyclerView.Adapter adapter = recycler.getAdapter();
        // View type 0 is used for course rows; binding position 1 gives the second course, 202.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("顾客接待礼仪", text(holder.itemView, R.id.textViewProjectName));
        holder.itemView.performClick();
        assertEquals(202, ((CourseEntity) next(post, StudyInfoActivity.class).getSerializableExtra("Course")).getCourseId());

        // The right top-bar button opens the promotion screen, whose web view URL ends with id 11.
        post.findViewById(R.id.topbar_tv_right1).performClick();
        PositionPromoteActivity promote = open(post, PositionPromoteActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) promote.findViewById(R.id.url_content)).getLastLoadedUrl().endsWith("&id=11"));
    }
}
