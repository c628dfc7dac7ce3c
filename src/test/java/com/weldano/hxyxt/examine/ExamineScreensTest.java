/*
 * Walks the exam centre screens under Robolectric against the server: the centre and its tabs, a
 * test's enrol-then-start flow, answering each question kind, the countdown, submission and its
 * failure, attempt history, surveys and the wrong-question book. setUp starts the server, clears
 * its recorded requests and sets a logged-in user. Helpers chain the screens as the app does: next
 * takes the intent just started and builds that activity, and startTest runs from the centre
 * through the detail to an answering screen. page brings a question page into view and finishes
 * its WebView load. Requests are confirmed by waiting for the server to record them and reading
 * their form fields.
 */
package com.weldano.hxyxt.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.examine.IExamineApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.examine.activity.ExamineActivity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.widget.MerchantWebView;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The exam centre and its screens, each reached from its opener, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamineScreensTest {

    private StubServer server;
    private Application app;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Cleared so received() and last() reflect only this test's requests.
        server.received().clear();
        app = RuntimeEnvironment.getApplication();
        // Only userId and nickName are set; the history screen's hint asserted later includes this
        // nickname.
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"王芳\"}", UserEntity.class);
    }

    /**
     * Consumes the next intent the application started, checks that it targets type, and builds
     * the activity from that same intent so its extras arrive; it fails if nothing was started.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, such as posted UI updates, without advancing
        // the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A list row or footer as the list draws it. */
    private static View row(ListView list, int i) {
        // Adds the header count because adapter positions include headers, so i counts from the
        // first data row; a new detached view is drawn on each call.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private void sure(String message) {
        // Reads the latest popup window, checks its message and presses its confirm button; it
        // fails if no popup was shown.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(message, text(popup, R.id.popup_tv_content));
        popup.findViewById(R.id.popup_tv_sure).performClick();
    }

    private Map<String, String> awaitSent(String endpoint) {
        // Polls until the server has recorded a request to endpoint, then returns that request's
        // form fields.
        Backend.await(() -> server.last(endpoint) != null);
        return server.last(endpoint).fields;
    }

    /** ExamineActivity.open as the home page calls it (with its activity); its tests (page 0) and surveys (page 2) loaded. */
    private ExamineFragment centre() {
        // A bare Activity serves as the caller, and the ExamineActivity it starts is read back
        // through next.
        ExamineActivity.open(Robolectric.setupActivity(Activity.class));
        ExamineFragment centre = (ExamineFragment) next(ExamineActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.examine_fl_content);
        // Ready once the tests page (0) and the surveys page (2) each hold 2 items.
        Backend.await(() -> list(centre, 0).getCount() == 2 && list(centre, 2).getCount() == 2);
        return centre;
    }

    private static ListView list(ExamineFragment centre, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // each page fragment is found by that tag.
        return (ListView) centre.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_context + ":" + page)
                .getView().findViewById(R.id.include_loadmore_lv);
    }

    /** A question page, its view made and its text loaded (Robolectric's WebView loads nothing). */
    private static ListView page(ViewPager pager, int i) {
        // Switching without animation makes the pager create the page's fragment view; idle lets
        // that finish.
        pager.setCurrentItem(i, false);
        idle();
        ExamineTestAnswerFragment page = (ExamineTestAnswerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        MerchantWebView title = page.mHeaderView.csvTestTitle;
        // Fires the WebView client's finished callback by hand, then idles so the work it posts
        // runs before the list is returned.
        shadowOf(title).getWebViewClient().onPageFinished(title, null);
        idle();
        return page.mLvContentExamine;
    }

    /** The first test's detail from the list, enrolled, then started. */
    private ExamineTestAnswerActivity startTest() {
        // Clicks the first test, at position 0 of the tests page list.
        list(centre(), 0).performItemClick(null, 0, 0);
        ExamineTestDetailActivity detail = next(ExamineTestDetailActivity.class);
        View start = detail.findViewById(R.id.examine_tv_start);
        Backend.await(() -> start.isShown());
        // The start button first shows the enrol label: the first click enrols, and the second,
        // after the label changes, starts the test.
        assertEquals("药品知识考试|报名", text(detail.getWindow().getDecorView(), R.id.examine_tv_name) + "|" + ((TextView) start).getText());
        start.performClick();
        // Waits for the enrol request; the start label only appears after its reply.
        assertEquals("70", awaitSent(IExamineApi.API_EXAMINE_TEST_ENROLL).get("examActivityId"));
        Backend.await(() -> "开始考试".contentEquals(((TextView) start).getText()));
        start.performClick();
        // The start request carries attempt 701, the same actTestHistoryId that the save sends
        // later.
        assertEquals("701", awaitSent(IExamineApi.API_EXAMINE_TEST_ANSWER).get("actTestHistoryId"));
        // The answer screen is only started after the server replies, so poll until an activity is
        // pending before next consumes it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ExamineTestAnswerActivity test = next(ExamineTestAnswerActivity.class);
        // Robolectric never shows the app's window; the countdown runs once told its window is shown, as on a device.
        window(test, View.VISIBLE);
        return test;
    }

    private static void window(ExamineTestAnswerActivity test, int visibility) {
        // Chronometer only ticks while its window is visible, so this call resumes or pauses its
        // display; the elapsed time behind it keeps running either way.
        ReflectionHelpers.callInstanceMethod(test.mChronometerExamineTime, "onWindowVisibilityChanged",
                ReflectionHelpers.ClassParameter.from(int.class, visibility));
    }

    @Test
    public void examCentreFromHomeListsTestsAndSurveys() {
        // Counts the requests before opening, so only the centre's own list requests are
        // inspected.
        int from = server.received().size();
        ExamineFragment centre = centre();
        // 在线考试 asks for the online tests, 模拟练习 for the practice tests (simulation=1).
        String list = IExamineApi.API_EXAMINE_TEST_LIST.replace("?", "");
        // The two list requests may arrive in either order; sorting null first gives a fixed
        // "[null, 1]".
        assertEquals("[null, 1]", server.received().subList(from, server.received().size()).stream()
                .filter(r -> r.path.endsWith(list)).map(r -> r.fields.get("simulation")).sorted((a, b) -> a == null ? -1 : 1)
                .collect(Collectors.toList()).toString());
        assertEquals("店员服务规范测试", text(row(list(centre, 0), 1), R.id.examine_tv_name));
        assertEquals("新员工培训反馈|已参与", text(row(list(centre, 2), 1), R.id.examine_tv_name) + "|" + text(row(list(centre, 2), 1), R.id.examine_tv_status));

        // A tab click switches the page and reaches OnTabClickListener: tab 3 opens the wrong questions.
        ViewGroup tabs = (ViewGroup) centre.pagerTabs.getChildAt(0);
        // Clicks tab 2 first, which only switches the page; the check after it shows that nothing
        // was started.
        tabs.getChildAt(2).performClick();
        assertEquals(2, centre.vpContext.getCurrentItem());
        assertNull(shadowOf(app).peekNextStartedActivity());
        tabs.getChildAt(3).performClick();
        assertEquals("错题库", shadowOf(app).getNextStartedActivity().getStringExtra(AppConstants.ACTIVITY_TITLE));
    }

    @Test
    public void testDetailEnrollsThenStarts() {
        ExamineTestAnswerActivity test = startTest();
        // Both the detail and the start request carry module 7, and the pager holds 5 questions.
        assertEquals("7", server.last(IExamineApi.API_EXAMINE_TEST_DETAIL).fields.get("moduleId"));
        assertEquals("7", server.last(IExamineApi.API_EXAMINE_TEST_START).fields.get("moduleId"));
        assertEquals(5, test.mVpContentTest.getAdapter().getCount());
    }

    @Test
    public void takeTestKeepsEachKindOfAnswerJumpsFromTheSheetAndSubmits() {
        ExamineTestAnswerActivity test = startTest();
        assertEquals("30:00", test.mChronometerExamineTime.getText().toString());
        // Advances the looper clock 5 s, which the visible chronometer shows as 29:55.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("29:55", test.mChronometerExamineTime.getText().toString());
        ViewPager pager = test.mVpContentTest;
        assertEquals("单选题|1/5", text(test.getWindow().getDecorView(), R.id.topbar_tv_title) + "|" + test.mBtnExamineCurrentItem.getText());

        ListView single = page(pager, 0);
        // Two picks on a single-choice question: the second replaces the first, and the save later
        // sends 2 for question 101.
        row(single, 0).performClick();
        row(single, 1).performClick();
        test.mBtnExamineNext.performClick();
        assertEquals("问答题|2/5", text(test.getWindow().getDecorView(), R.id.topbar_tv_title) + "|" + test.mBtnExamineCurrentItem.getText());
        ((EditText) row(page(pager, 1), 0)).setText("先问症状");
        ListView multiple = page(pager, 2);
        // Option 1 is clicked twice and ends unselected; the save sends the remaining picks of
        // question 103 joined by ~.
        for (int i : new int[]{2, 0, 1, 1}) row(multiple, i).performClick();
        ListView judge = page(pager, 3);
        // A judgement question keeps only the later of its two picks.
        row(judge, 0).performClick();
        row(judge, 1).performClick();

        // One question left: the submit asks first; cancelled, nothing is sent.
        test.findViewById(R.id.topbar_tv_right1).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Four of five pages have answers, so the prompt counts 1 unanswered.
        assertEquals("您还有1道题未作答，确定交卷吗？", text(popup, R.id.popup_tv_content));
        popup.findViewById(R.id.popup_tv_cancel).performClick();

        // The answer sheet marks the answered questions; its last number jumps to that question.
        // The 3 s spent on it count: back on the test, the countdown carries on.
        test.mBtnExamineCurrentItem.performClick();
        // Hidden while the sheet is open, so the 3 s below pass without updating the display.
        window(test, View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The sheet is opened for a result, so its intent is replayed into a real
        // ExamineTestSearchActivity.
        Intent sheet = shadowOf(test).getNextStartedActivityForResult().intent;
        ExamineTestSearchActivity search = Robolectric.buildActivity(ExamineTestSearchActivity.class, sheet).setup().get();
        GridView grid = search.mGvTestSearch;
        // Cell 3, question 4, is marked answered; cell 4, the blanks question, is not.
        assertTrue(grid.getAdapter().getView(3, null, grid).isSelected());
        assertFalse(grid.getAdapter().getView(4, null, grid).isSelected());
        search.mGvTestSearch.performItemClick(null, 4, 4);
        // Delivers the sheet's result back to the test by hand, which moves the pager to index 4.
        shadowOf(test).receiveResult(sheet, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(4, pager.getCurrentItem());
        // Resumed and visible again, the chronometer reads 30:00 minus the 5 s and 3 s that
        // passed, 29:52.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(test);
        window(test, View.VISIBLE);
        assertEquals("29:52", test.mChronometerExamineTime.getText().toString());

        // The first blank left empty keeps its place.
        ((EditText) row(page(pager, 4), 1).findViewById(R.id.examine_et_f)).setText("避光保存");
        // Only the second blank was filled, so its answer is an empty first blank, a ~, then this
        // text.
        test.findViewById(R.id.topbar_tv_right1).performClick();
        // All five are answered now, so the prompt has no unanswered count.
        sure("确定交卷吗？");
        Map<String, String> sent = awaitSent(IExamineApi.API_EXAMINE_TEST_SAVE);
        // Each question id maps to its answer, with multiple picks and blanks joined by ~;
        // actTestAttId 71 is also the id the history screen is opened with.
        assertEquals("2|先问症状|3~5|7|~避光保存|71", sent.get("101") + "|" + sent.get("102") + "|" + sent.get("103")
                + "|" + sent.get("104") + "|" + sent.get("105") + "|" + sent.get("actTestAttId"));
        Backend.await(test::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(71, shadowOf(app).getNextStartedActivity().getIntExtra("actTestAttId", 0));
    }

    @Test
    public void countdownEndSubmitsWithoutAsking() {
        ExamineTestAnswerActivity test = startTest();
        // Thirty minutes of looper time run the countdown to zero, which sends the save with no
        // confirmation popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("00:00", test.mChronometerExamineTime.getText().toString());
        assertEquals("701", awaitSent(IExamineApi.API_EXAMINE_TEST_SAVE).get("actTestHistoryId"));
    }

    @Test
    public void failedSubmitClosesItsProgressDialog() {
        ExamineTestAnswerActivity test = startTest();
        View submit = test.findViewById(R.id.topbar_tv_right1);
        String url = ApiConstants.API_URL;
        // Pointing the API base at a missing path makes the save fail; the base is restored in
        // finally so later tests reach the server.
        ApiConstants.API_URL = url + "gone/";
        try {
            submit.performClick();
            sure("您还有5道题未作答，确定交卷吗？");
            // The button is disabled while the save is in flight and enabled again after the
            // failure, by which time its progress dialog is closed.
            assertFalse(submit.isEnabled());
            Backend.await(submit::isEnabled);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ApiConstants.API_URL = url;
        }
    }

    @Test
    public void firstPickShowsAndIsCountedAfterTheScreenIsRecreated() {
        // A second screen is built through a controller from the started test's intent, so that it
        // can be recreated.
        ActivityController<ExamineTestAnswerActivity> controller =
                Robolectric.buildActivity(ExamineTestAnswerActivity.class, startTest().getIntent()).setup();
        ListView single = page(controller.get().mVpContentTest, 0);
        // The list's own row (after its header): the first pick, with none before, shows at once.
        single.getChildAt(2).performClick();
        idle();
        // The attached list child is read back, unlike row(), which draws a detached view, so this
        // is what the visible list shows.
        assertTrue(single.getChildAt(2).findViewById(R.id.examine_iv_option).isSelected());

        // Recreated (e.g. rotated), the restored pages still count the answer.
        ExamineTestAnswerActivity test = controller.recreate().get();
        idle();
        // Four of five unanswered means that the single pick made before recreation still counts.
        test.findViewById(R.id.topbar_tv_right1).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("您还有4道题未作答，确定交卷吗？", text(popup, R.id.popup_tv_content));
    }

    /** History without a score policy; a load-more that fails, then one that works, asks for page 2. */
    @Test
    public void historyWithoutScorePolicyAndLoadMoreAfterAFailure() throws Exception {
        // A response file at data/<history endpoint>.json under the temp folder, which the second
        // StubServer built on that folder serves.
        File data = new File(folder.getRoot(), "data/" + IExamineApi.API_EXAMINE_TEST_HISTORY.replace("?", "") + ".json");
        data.getParentFile().mkdirs();
        // The result carries no scoring-policy field, so the score-type text is empty after "70分".
        Files.write(data.toPath(), ("{\"code\":0,\"examResultEntity\":{\"finalScore\":70,\"passingScore\":60,\"score\":100},"
                + "\"historyList\":[{\"actTestHistoryId\":701,\"isSubmit\":1}]}").getBytes("UTF-8"));
        StubServer other = new StubServer(folder.getRoot());
        String url = ApiConstants.API_URL;
        ApiConstants.API_URL = other.url();
        try {
            ExamineTestHistoryActivity history = Robolectric.buildActivity(ExamineTestHistoryActivity.class,
                    new Intent(app, ExamineTestHistoryActivity.class).putExtra("moduleId", 7).putExtra("actTestAttId", 71)).setup().get();
            ListView attempts = (ListView) history.findViewById(R.id.include_loadmore_lv);
            Backend.await(() -> attempts.getCount() == 1);
            assertEquals("70分|", history.tvFinalScore.getText() + "|" + history.tvScoreType.getText());

            PtrClassicFrameLayout ptr = (PtrClassicFrameLayout) history.findViewById(R.id.include_loadmore_ptr);
            // The first load-more goes to a missing path and fails; once its dialog is closed, the
            // base is restored.
            ApiConstants.API_URL = other.url() + "gone/";
            // An idle scroll state on the list triggers the load-more.
            ptr.onScrollStateChanged(attempts, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            ApiConstants.API_URL = other.url();
            // Cleared so last() sees only the retried request, which still asks for page 2 because
            // the failed load did not advance the page.
            other.received().clear();
            ptr.onScrollStateChanged(attempts, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            Backend.await(() -> other.last(IExamineApi.API_EXAMINE_TEST_HISTORY) != null);
            assertEquals("2", other.last(IExamineApi.API_EXAMINE_TEST_HISTORY).fields.get("page"));
        } finally {
            ApiConstants.API_URL = url;
            other.stop();
        }
    }

    @Test
    public void historyShowsScoresAndAnAttemptsAnswers() {
        ExamineTestAnswerActivity test = startTest();
        test.findViewById(R.id.topbar_tv_right1).performClick();
        sure("您还有5道题未作答，确定交卷吗？");
        // Nothing was answered, so question 101 is sent with an empty answer.
        assertEquals("", awaitSent(IExamineApi.API_EXAMINE_TEST_SAVE).get("101"));
        Backend.await(test::isFinishing);

        ExamineTestHistoryActivity history = next(ExamineTestHistoryActivity.class);
        Backend.await(() -> history.tvFinalScore.length() > 0);
        assertEquals("药品知识考试|88分|恭喜王芳，考试通过！|计分方式：首次成绩", text(history.getWindow().getDecorView(), R.id.topbar_tv_title)
                + "|" + history.tvFinalScore.getText() + "|" + history.tvHintScore.getText() + "|" + history.tvScoreType.getText());
        ListView attempts = (ListView) history.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> attempts.getCount() == 2);
        assertEquals("88分", text(row(attempts, 0), R.id.examine_tv_status));
        // Clicking the second attempt gives a toast instead of opening a screen.
        attempts.performItemClick(null, 1, 1);
        assertEquals("试卷正在考核中", ShadowToast.getTextOfLatestToast());

        attempts.performItemClick(null, 0, 0);
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ExamineTestAnswerActivity answers = next(ExamineTestAnswerActivity.class);
        // The review screen hides submit and shows the attempt's saved pick as selected.
        assertFalse(answers.findViewById(R.id.topbar_tv_right1).isShown());
        assertTrue(row(page(answers.mVpContentTest, 0), 1).findViewById(R.id.examine_iv_option).isSelected());
    }

    @Test
    public void surveyIsAnsweredSubmittedAndMarkedInTheList() {
        ExamineFragment centre = centre();
        list(centre, 2).performItemClick(null, 0, 0);
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ExamineTestAnswerActivity survey = next(ExamineTestAnswerActivity.class);
        // The survey screen hides the chronometer.
        assertFalse(survey.mChronometerExamineTime.isShown());
        row(page(survey.mVpContentTest, 0), 1).performClick();
        survey.findViewById(R.id.topbar_tv_right1).performClick();
        sure("确定交卷吗？");
        Map<String, String> sent = awaitSent(IExamineApi.API_EXAMINE_SURVEY_SAVE);
        // The survey save sends the pick together with testId and qnId.
        assertEquals("2|51|501", sent.get("101") + "|" + sent.get("testId") + "|" + sent.get("qnId"));
        Backend.await(survey::isFinishing);
        // After the survey closes, its row in the centre's list reads as taken part.
        assertEquals("已参与", text(row(list(centre, 2), 0), R.id.examine_tv_status));

        // A survey already answered opens its results: each option's share.
        list(centre, 2).performItemClick(null, 1, 1);
        // The second survey, already answered, opens once the server replies; its options show a
        // percentage share each.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ExamineTestAnswerActivity results = next(ExamineTestAnswerActivity.class);
        assertEquals("60%", text(row(page(results.mVpContentTest, 0), 1), R.id.examine_tv_progress));
    }

    /** The wrong questions from the exam centre's top-right icon. */
    private ExamineErrorQuestioinActivity wrongQuestions() {
        centre().getView().findViewById(R.id.topbar_tv_right1).performClick();
        ExamineErrorQuestioinActivity wrong = next(ExamineErrorQuestioinActivity.class);
        // Ready once the counter text is filled, meaning the questions have loaded.
        Backend.await(() -> wrong.mBtnExamineCurrentItem.length() > 0);
        return wrong;
    }

    @Test
    public void wrongQuestionAnswerSavedAndParseShown() {
        ExamineErrorQuestioinActivity wrong = wrongQuestions();
        assertEquals("单项选择题|1/5", text(wrong.getWindow().getDecorView(), R.id.topbar_tv_title) + "|" + wrong.mBtnExamineCurrentItem.getText());
        ListView single = page(wrong.mVpContentTest, 0);
        row(single, 0).performClick();
        wrong.findViewById(R.id.topbar_tv_right1).performClick();
        sure("确定交卷吗？");
        // Row 0 is scored wrong for question 101, so the save sends answer false, and the analysis
        // is then fetched.
        assertEquals("{\"id\":101,\"answer\":\"false\"}", awaitSent(IExamineApi.API_EXAMINE_ERRORQUESTION_SAVE).get("data"));
        assertEquals("101", awaitSent(IExamineApi.API_EXAMINE_ERRORQUESTION_PARSE).get("id"));
        ExamineTestAnswerFragment page = (ExamineTestAnswerFragment) ((FragmentPagerAdapter) wrong.mVpContentTest.getAdapter()).getItem(0);
        // The analysis arrives after the save and fills the page footer.
        Backend.await(() -> text(page.mFooterview, R.id.tv_test_parse).length() > 0);
        assertEquals("饭后服用可减少胃部刺激。", text(page.mFooterview, R.id.tv_test_parse));
        assertEquals(View.VISIBLE, page.mFooterview.findViewById(R.id.tv_test_parse_parent).getVisibility());
        assertTrue(wrong.mTextViewTotal.getText().toString().endsWith("答错1题"));
    }

    @Test
    public void wrongQuestionParseShownAgainAfterLeavingItsPage() {
        ExamineErrorQuestioinActivity wrong = wrongQuestions();
        ViewPager pager = wrong.mVpContentTest;
        row(page(pager, 0), 0).performClick();
        wrong.findViewById(R.id.topbar_tv_right1).performClick();
        sure("确定交卷吗？");
        awaitSent(IExamineApi.API_EXAMINE_ERRORQUESTION_PARSE);
        // Three pages on, the first page's view is dropped; back on it, 解析 shows the analysis in its new list.
        page(pager, 3);
        // Three pages away the first page's view is dropped, so this page call rebuilds it with a
        // new list.
        ListView single = page(pager, 0);
        wrong.findViewById(R.id.topbar_tv_right2).performClick();
        // One footer means the analysis was added to the rebuilt list exactly once.
        assertEquals(1, single.getFooterViewsCount());
    }

    @Test
    public void wrongQuestionScoringOfEachKind() {
        ExamineErrorQuestioinActivity wrong = wrongQuestions();
        ViewPager pager = wrong.mVpContentTest;
        ListView single = page(pager, 0);
        wrong.findViewById(R.id.topbar_tv_right1).performClick();
        // With nothing picked, submit only shows a toast.
        assertEquals("请先作答", ShadowToast.getTextOfLatestToast());
        row(single, 1).performClick();
        assertEquals("{\"id\":101,\"answer\":\"true\"}", submit(wrong));

        ListView multiple = page(pager, 2);
        row(multiple, 0).performClick();
        // Multiple choice is scored as a whole: row 0 alone is false, and adding row 2 makes it
        // true.
        assertEquals("{\"id\":103,\"answer\":\"false\"}", submit(wrong));
        row(multiple, 2).performClick();
        assertEquals("{\"id\":103,\"answer\":\"true\"}", submit(wrong));

        ListView judge = page(pager, 3);
        row(judge, 0).performClick();
        // Only the later judgement pick counts, so the answer is true.
        row(judge, 1).performClick();
        assertEquals("{\"id\":104,\"answer\":\"true\"}", submit(wrong));

        ListView blanks = page(pager, 4);
        ((EditText) row(blanks, 1).findViewById(R.id.examine_et_f)).setText("2~10");
        // Blanks are sent per index: only the second blank, with indexNumber 2 and its text.
        assertEquals("{\"id\":105,\"answer\":[{\"answer\":\"2~10\",\"indexNumber\":\"2\"}]}", submit(wrong));
    }

    private String submit(ExamineErrorQuestioinActivity wrong) {
        // Cleared so awaitSent waits for this submission rather than returning an earlier save.
        server.received().clear();
        wrong.findViewById(R.id.topbar_tv_right1).performClick();
        sure("确定交卷吗？");
        return awaitSent(IExamineApi.API_EXAMINE_ERRORQUESTION_SAVE).get("data");
    }
}
