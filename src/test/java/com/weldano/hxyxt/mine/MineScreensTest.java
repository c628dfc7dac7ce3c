/*
 * Robolectric tests of the entries in the user's own profile: notes, finding talent and posts,
 * integral, downloads, and the skills radar. entry() opens MineInfoActivity for user 1001, the
 * logged-in user set in setUp, clicks the row with the given text, and builds the screen it
 * starts. Every activity made through build() is recorded, so tearDown can destroy it. Requests
 * are checked through the server's received list: sent() waits for the last request to an
 * endpoint, and count() counts matching paths. Some tests swap the static ApiConstants.API_URL to
 * a failing path or to a StubServer made by answering(), and restore it in finally.
 */
package com.weldano.hxyxt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.api.net.Download;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.download.DownloadItemViewHolder;
import com.weldano.hxyxt.core.download.DownloadTaskListener;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.main.SearchAllActivity;
import com.weldano.hxyxt.main.SearchModuleActivity;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.player.VideoPlayerActivity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The own profile's mine entries: notes, find talent and posts, integral, downloads, skills radar. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\"}", UserEntity.class);
    }

    /** Opens the own profile as IntentJumpUtil does and clicks the entry with this text. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens are closed after each test, so that none of them hears the next test's events. */
    @After
    public void tearDown() {
        // Screens are destroyed in the order they were built.
        for (ActivityController<?> screen : screens) screen.destroy();
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the screen's first requests are already sent
        // when build returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private <T extends Activity> T entry(String text, Class<T> screen) {
        // The profile is started from the application context, so its Intent is read from the
        // application's shadow.
        IntentJumpUtil.jumpPersonInfoIntent(RuntimeEnvironment.getApplication(), 1001);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineInfoActivity profile = build(MineInfoActivity.class, intent);
        ViewGroup rows = (ViewGroup) profile.findViewById(R.id.mine_ll_mine);
        View row = null;
        // Every child is cast to TextView and compared; the last match wins, and with no match row
        // stays null and the click fails the test with a NullPointerException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) row = rows.getChildAt(i);
        }
        row.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return build(screen, next);
    }

    private static ListView list(Activity screen) {
        // Looking the list up through the decor view lets activities and fragment pages share one
        // lookup by view id.
        return list(screen.getWindow().getDecorView());
    }

    private static ListView list(View page) {
        return (ListView) page.findViewById(R.id.include_loadmore_lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convert view makes the adapter bind a new row from its current data, so later
        // calls reflect updates.
        return list.getAdapter().getView(position, null, list);
    }

    private Map<String, String> sent(String endpoint) {
        Backend.await(() -> server.last(endpoint) != null);
        return server.last(endpoint).fields;
    }

    private int count(String endpoint) {
        // Endpoints carry a "?" that recorded paths lack, so it is stripped before matching with
        // endsWith.
        String path = endpoint.replace("?", "");
        // The count runs holding the list's own monitor, so any writer that also locks this list
        // cannot change it during the stream.
        synchronized (server.received()) {
            return (int) server.received().stream().filter(r -> r.path.endsWith(path)).count();
        }
    }

    @Test
    public void myNotesOpenChangeAndDelete() {
        Activity notes = entry("我的笔记", MineListActivity.class);
        ListView list = list(notes);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The unfiltered note list sends an empty searchContent.
        assertEquals("", sent(IMineApi.API_MINE_NOTE).get("searchContent"));
        assertEquals("课程", text(row(list, 0), R.id.tv_note_type));
        assertEquals("2019-05-01", text(row(list, 0), R.id.tv_note_date));

        // The note opens for a result; open is kept so the detail's result can be handed back to
        // the list later.
        list.performItemClick(row(list, 0), 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(notes).getNextStartedActivityForResult();
        MineNoteDetailActivity detail = build(MineNoteDetailActivity.class, open.intent);
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_note_content).length() > 0);
        assertEquals("41", sent(IMineApi.API_MINE_NOTE_DETAIL).get("noteId"));

        // Change: the edit screen saves the note and hands the text back.
        detail.findViewById(R.id.topbar_tv_right2).performClick();
        // The edit screen also opens for a result, and its Intent is kept for receiveResult below.
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        MineNoteEditActivity edit = build(MineNoteEditActivity.class, editIntent);
        assertEquals("感冒用药", ((EditText) edit.findViewById(R.id.mine_et_note_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.mine_et_note_content)).setText("多休息");
        edit.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(edit::isFinishing);
        Map<String, String> saved = sent(IMineApi.API_MINE_SAVE_NOTE);
        // Saving sends the note id 41, its target 202, the type "COURSE" and the changed text.
        assertEquals("41|202|COURSE|多休息", saved.get("noteId") + "|" + saved.get("targetId") + "|" + saved.get("noteType") + "|" + saved.get("content"));
        // Results are not passed between built activities automatically, so the edit screen's code
        // and Intent are delivered by hand; the detail must then show the new text.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("多休息", text(detail.getWindow().getDecorView(), R.id.tv_note_content));

        // Delete: the detail closes and the list loads again.
        detail.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(detail::isFinishing);
        assertEquals("41", sent(IMineApi.API_MINE_DELETE_NOTE).get("noteId"));
        // Note list loads are counted before the delete result is delivered, so a higher count
        // afterwards proves the list reloaded.
        int loads = count(IMineApi.API_MINE_NOTE);
        shadowOf(notes).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Backend.await(() -> count(IMineApi.API_MINE_NOTE) > loads && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newCourseNoteIsSavedAndHandedBack() {
        // A course without a note, opened as the course lists open it; its note button.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StudyInfoActivity.class)
                .putExtra("Course", new Gson().fromJson("{\"courseId\":201}", CourseEntity.class));
        StudyInfoActivity course = build(StudyInfoActivity.class, open);
        // The course title must be loaded before the note button is clicked.
        Backend.await(() -> text(course.getWindow().getDecorView(), R.id.study_tv_title).length() > 0);
        course.findViewById(R.id.study_bt_note).performClick();
        Intent intent = shadowOf(course).getNextStartedActivityForResult().intent;
        MineNoteEditActivity edit = build(MineNoteEditActivity.class, intent);
        assertEquals("写笔记", ((TextView) edit.findViewById(R.id.topbar_tv_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.mine_et_note_content)).setText("按功效分区");
        edit.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(edit::isFinishing);
        Map<String, String> saved = sent(IMineApi.API_MINE_SAVE_NOTE);
        // A new note sends noteId "0"; its title is the course title.
        assertEquals("0|201|药品陈列规范", saved.get("noteId") + "|" + saved.get("targetId") + "|" + saved.get("title"));
        // The edit screen returns result code 207 with the text in the "noteContent" extra.
        assertEquals(207, shadowOf(edit).getResultCode());
        assertEquals("按功效分区", shadowOf(edit).getResultIntent().getStringExtra("noteContent"));
    }

    @Test
    public void skillsRadarShowsScoresBeforeAndAfter() {
        RadarChartActivity screen = entry("技能图谱", RadarChartActivity.class);
        ListView before = (ListView) screen.findViewById(R.id.lv_radar_before);
        ListView after = (ListView) screen.findViewById(R.id.lv_radar_after);
        Backend.await(() -> after.getAdapter().getCount() == 3);
        // Rows show the skill name and its score with one decimal; the status icon is VISIBLE in
        // the after list and INVISIBLE in the before list.
        assertEquals("药品：60.0", text(row(before, 0), R.id.tv_skill_name));
        assertEquals("服务：85.0", text(row(after, 2), R.id.tv_skill_name));
        assertEquals(View.VISIBLE, row(after, 0).findViewById(R.id.iv_skill_status).getVisibility());
        assertEquals(View.INVISIBLE, row(before, 0).findViewById(R.id.iv_skill_status).getVisibility());

        // The chart draws a filled polygon of each data set, the skills at the spokes and the legend.
        View chart = screen.findViewById(R.id.mine_radarChart);
        // The chart is laid out by hand at 400 by 400 and drawn onto a bitmap canvas, whose shadow
        // records the text and paths drawn.
        chart.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        // Text is drawn in this order: the three skill names at the spokes, then the two legend
        // labels.
        assertEquals(Arrays.asList("药品", "销售", "服务", "学习前", "学习后"), texts);
        List<String> fills = new ArrayList<>();
        for (int i = 0; i < drawn.getPathPaintHistoryCount(); i++) {
            Paint paint = drawn.getDrawnPathPaint(i);
            // Only FILL paints count; masking with 0xFFFFFF drops the alpha byte from the colour,
            // and alpha is added separately, so a colour 98d6c5 at alpha 180 reads "98d6c5/180".
            if (paint.getStyle() == Paint.Style.FILL) fills.add(Integer.toHexString(paint.getColor() & 0xFFFFFF) + "/" + paint.getAlpha());
        }
        assertEquals(Arrays.asList("98d6c5/180", "f9b5b4/180"), fills);
    }

    @Test
    public void findTalentByTagAndFollow() {
        // The count is taken before the screen opens, so a higher count afterwards proves the
        // recommended list was requested.
        int asked = count(IMineApi.API_MINE_RECOMMEND_TALENT);
        MineListActivity screen = entry("发现人才", MineListActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_context);
        Backend.await(() -> pager.getAdapter().getCount() == 3);
        assertEquals("营运部", pager.getAdapter().getPageTitle(1));
        ListView recommended = list(screen);
        Backend.await(() -> recommended.getAdapter().getCount() == 2);
        assertTrue(count(IMineApi.API_MINE_RECOMMEND_TALENT) > asked);
        // The next tab's page asks for that department's talents.
        Backend.await(() -> "TALENT|11".equals(sent(IMineApi.API_MINE_FIND).get("searchType") + "|" + sent(IMineApi.API_MINE_FIND).get("searchId")));
        // getItem(1) is expected to give the fragment already shown for that page, since its view
        // must not be null.
        View talents = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        Backend.await(() -> list(talents).getAdapter().getCount() == 2);

        // Following changes only the button text to "已关注"; the row stays, so the count is still 2.
        assertEquals("关注", text(row(recommended, 1), R.id.tv_attention_mine));
        row(recommended, 1).findViewById(R.id.tv_attention_mine).performClick();
        Backend.await(() -> "已关注".equals(text(row(recommended, 1), R.id.tv_attention_mine)));
        assertEquals("3", sent(IMineApi.API_MINE_ATTENTION_CANCEL).get("targetUserId"));
        assertEquals(2, recommended.getAdapter().getCount());
    }

    @Test
    public void findPosts() {
        MineListActivity screen = entry("发现岗位", MineListActivity.class);
        Backend.await(() -> list(screen).getAdapter().getCount() == 2);
        // The posts list sends searchType "POSIT"; each row's info line joins the store and the
        // post with a space.
        assertEquals("POSIT", sent(IMineApi.API_MINE_FIND).get("searchType"));
        assertEquals("门店 店长", text(row(list(screen), 0), R.id.tv_user_info));
    }

    @Test
    public void integralRanking() {
        MineListActivity screen = entry("我的积分", MineListActivity.class);
        // Integral uses its own list view rather than the load-more list; four ranking rows are
        // expected.
        ListView list = (ListView) screen.findViewById(R.id.mine_lv_list);
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // The first three show their medal only, the others their ranking.
        assertEquals("", text(row(list, 0), R.id.tv_rank_integral));
        assertEquals("4", text(row(list, 3), R.id.tv_rank_integral));
        assertEquals("1280", text(row(list, 0), R.id.tv_count_integral));
    }

    @Test
    public void downloadedCourseOpensInDownloadModeAndPlaysFromDisk() {
        // A course's video downloaded as the course screen's download button does it.
        StudyCourseDetailApiesponse detail = new Backend.Result<StudyCourseDetailApiesponse>() {{
            // An anonymous Result with an instance initializer passes itself as the callback to
            // getCourseDetailById, and await() returns it so its response can be read.
            new StudyActionImpl(RuntimeEnvironment.getApplication()).getCourseDetailById(201, this);
        }}.await().response;
        CourseResEntity video = detail.getResourceList().get(0);
        // A one-element array lets the anonymous holder set a flag that the lambda below reads,
        // since both can only capture effectively final locals.
        boolean[] finished = new boolean[1];
        DownloadItemViewHolder holder = new DownloadItemViewHolder(new View(RuntimeEnvironment.getApplication())) {
            public void updateDownloadProgress(int progress) {
            }

            public void updateDownloadPaused(int progress) {
            }

            public void onError() {
            }

            public void onFinish() {
                finished[0] = true;
            }
        };
        holder.setDownloadListener(new DownloadTaskListener());
        // The URL is built in the same way as the download of the resource path; finally removes
        // the task under this URL whatever the outcome.
        String url = ApiConstants.API_URL + video.getResPath();
        try {
            DownloadTaskManager.getImpl(1001).download(detail.getCourseEntity(), video, Arrays.asList(video), holder);
            Backend.await(() -> finished[0]);

            MineListActivity screen = entry("我的下载", MineListActivity.class);
            ListView list = (ListView) screen.findViewById(R.id.mine_lv_list);
            // The downloads list holds one course with one resource completed and none left.
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("药品陈列规范", text(row(list, 0), R.id.study_tv_title));
            assertEquals("已完成：1", text(row(list, 0), R.id.study_tv_completed));
            assertEquals("未下载：0", text(row(list, 0), R.id.study_tv_not));

            // The course opens in download mode and its video plays from the file.
            list.performItemClick(row(list, 0), 0, 0);
            Intent open = shadowOf(screen).getNextStartedActivity();
            // The course opens with isDownload true.
            assertTrue(open.getBooleanExtra("isDownload", false));
            StudyInfoActivity info = build(StudyInfoActivity.class, open);
            RecyclerView resources = (RecyclerView) info.findViewById(R.id.recyclerview);
            Backend.await(() -> resources.getAdapter() != null && resources.getAdapter().getItemCount() > 0);
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) resources.getAdapter();
            // The adapter's last item is bound to a fresh holder and clicked without layout; it
            // must start VideoPlayerActivity with the path of an existing file.
            RecyclerView.ViewHolder row = adapter.createViewHolder(resources, adapter.getItemViewType(adapter.getItemCount() - 1));
            adapter.bindViewHolder(row, adapter.getItemCount() - 1);
            row.itemView.performClick();
            Intent play = shadowOf(info).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
            assertTrue(new File(play.getStringExtra("path")).isFile());
        } finally {
            Download.getInstance().removeTask(url);
        }
    }

    @Test
    public void searchForPeopleListsWhomOneFollows() {
        SearchModuleActivity search = build(SearchModuleActivity.class,
                new Intent().putExtra(AppConstants.INTENT_SEARCH_TYPE, AppConstants.INTENT_SEARCH_PERSON));
        ((EditText) search.findViewById(R.id.search_et)).setText("王");
        search.findViewById(R.id.topbar_tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> list(search).getAdapter().getCount() == 2);
        Map<String, String> fields = sent(IMineApi.API_MINE_ATTENTION);
        // A person search sends the key with searchType "ALL"; the first result is already
        // followed.
        assertEquals("王|ALL", fields.get("searchContent") + "|" + fields.get("searchType"));
        assertEquals("王芳", text(row(list(search), 0), R.id.tv_name_mine));
        assertEquals("已关注", text(row(list(search), 0), R.id.tv_attention_mine));
    }

    @Test
    public void failedListsCloseTheirProgress() {
        String url = ApiConstants.API_URL;
        ApiConstants.API_URL = url + "gone/";
        try {
            Activity notes = entry("我的笔记", MineListActivity.class);
            // With requests failing, the notes list shows its retry view and no dialog remains
            // showing.
            Backend.await(() -> notes.findViewById(R.id.include_retry_tv).getVisibility() == View.VISIBLE);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // The goods search of the search-all screen.
            SearchAllActivity search = build(SearchAllActivity.class, new Intent());
            EditText key = (EditText) search.findViewById(R.id.search_et);
            key.setText("感冒");
            // The goods search also shows its retry view after failing; idling first runs the
            // fragment work the search posts.
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            Backend.await(() -> search.findViewById(R.id.include_retry_tv).getVisibility() == View.VISIBLE);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ApiConstants.API_URL = url;
        }
    }

    @Test
    public void strangersSearchDropsEachFollowedRow() {
        SearchAllActivity search = build(SearchAllActivity.class, new Intent());
        search.findViewById(R.id.search_tv_title).performClick();
        // The person option in the type popup switches the search to people.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_person).performClick();
        EditText key = (EditText) search.findViewById(R.id.search_et);
        key.setText("王");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> list(search).getAdapter().getCount() == 2);
        // Both rows are shown before the first follow is answered.
        View first = row(list(search), 0);
        View second = row(list(search), 1);
        first.findViewById(R.id.tv_attention_mine).performClick();
        Backend.await(() -> list(search).getAdapter().getCount() == 1);
        second.findViewById(R.id.tv_attention_mine).performClick();
        // Each follow removes its row, so two follows empty the list.
        Backend.await(() -> list(search).getAdapter().getCount() == 0);
    }

    /** A stand-in whose only answer is this JSON for this endpoint. */
    private static StubServer answering(String endpoint, String json) throws Exception {
        // Each call makes a new temporary directory; the JSON is written to data/<endpoint without
        // "?">.json, and the StubServer is rooted there.
        File root = Files.createTempDirectory("stand-in").toFile();
        File answer = new File(root, "data/" + endpoint.replace("?", "") + ".json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return new StubServer(root);
    }

    /**
     * The xhdpi qualifier fixes the screen density; the minimum sizes are compared with the same
     * dimension resources converted to pixels.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void emptyAnswersLeaveEmptyScreens() throws Exception {
        String url = ApiConstants.API_URL;
        // Both answers have code 0 but empty data: an empty radarMapData object and an empty
        // noteList.
        StubServer radar = answering(IMineApi.API_MINE_RADARMAP, "{\"code\":0,\"codeDesc\":\"ok\",\"radarMapData\":{}}");
        StubServer notes = answering(IMineApi.API_MINE_NOTE, "{\"code\":0,\"codeDesc\":\"ok\",\"noteList\":[]}");
        try {
            // The skills radar with no skills keeps its placeholder, at its least size of 184 by 160 dp.
            ApiConstants.API_URL = radar.url();
            RadarChartActivity chart = build(RadarChartActivity.class, new Intent());
            // The wait also requires no running OkHttp calls, so the answer's handling is queued
            // before the main looper is idled.
            Backend.await(() -> radar.last(IMineApi.API_MINE_RADARMAP) != null && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            // With no skills, the comparison area is GONE and the chart keeps minimum sizes of 184
            // by 160 dp.
            assertEquals(View.GONE, chart.findViewById(R.id.rl_compare).getVisibility());
            View web = chart.findViewById(R.id.mine_radarChart);
            assertEquals(chart.getResources().getDimensionPixelSize(R.dimen.common_measure_184dp), web.getMinimumWidth());
            assertEquals(chart.getResources().getDimensionPixelSize(R.dimen.common_measure_160dp), web.getMinimumHeight());

            // A notes search that finds nothing after one that found two empties the list.
            ApiConstants.API_URL = url;
            SearchModuleActivity search = build(SearchModuleActivity.class,
                    new Intent().putExtra(AppConstants.INTENT_SEARCH_TYPE, AppConstants.INTENT_SEARCH_NOTE));
            ((EditText) search.findViewById(R.id.search_et)).setText("感冒");
            search.findViewById(R.id.topbar_tv_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first search, against the normal server, finds two notes.
            Backend.await(() -> list(search).getCount() == 2);
            // The base URL is switched while the screen stays open, so the next search goes to the
            // server whose note list is empty.
            ApiConstants.API_URL = notes.url();
            ((EditText) search.findViewById(R.id.search_et)).setText("无此笔记");
            search.findViewById(R.id.topbar_tv_search).performClick();
            Backend.await(() -> search.findViewById(R.id.include_empty_tv).getVisibility() == View.VISIBLE);
            // The empty view is shown and the two earlier rows are gone.
            assertEquals(0, list(search).getCount());
        } finally {
            // The base URL is restored and both servers are stopped whether or not the test
            // passed.
            ApiConstants.API_URL = url;
            radar.stop();
            notes.stop();
        }
    }
}
