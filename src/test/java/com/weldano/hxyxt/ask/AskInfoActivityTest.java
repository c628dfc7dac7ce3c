/*
 * Tests the question detail screen against the server Backend.start returns: its list rows, likes,
 * collecting, best answer and deletion, answering with a picture, adding text to the question, and
 * paging. opener, a plain activity, starts the detail, and open turns the next started intent into
 * a set-up activity that it keeps in screens for teardown. The rows the tests read come from the
 * server's answer for question 11: the head at 0 and three answers at 1 to 3.
 */
package com.weldano.hxyxt.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.api.ask.IAskApi;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.study.activity.PositionPromoteActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AskInfoActivityTest {

    private StubServer server;
    private Activity opener;
    /**
     * Every activity that open builds, so tearDown can destroy each one after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        CoreConstants.TOKEN = "tk";
        // The asker (userId 2) is logged in; the stand-in's question is hers (isAuthor 1).
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":2,\"nickName\":\"王芳\"}", UserEntity.class);
        // PositionPromoteActivity serves only as a started activity to launch the detail from; its
        // own screen is not checked.
        opener = Robolectric.setupActivity(PositionPromoteActivity.class);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.destroy();
    }

    private <T extends Activity> T open(Class<T> type) {
        // Robolectric shares the started-intent queue across the app's activities, so opener also
        // returns intents started by the detail or answer screens; the class check fails at once
        // if a different screen came next.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The detail opens from IntentJumpUtil once the stand-in has answered, and fills its list. */
    private AskInfoActivity openDetail() {
        IntentJumpUtil.jumpAskInfoIntent(opener, new Gson().fromJson("{\"knowQuestionId\":11}", KnowQuestionEntity.class));
        Backend.await(() -> shadowOf(opener).peekNextStartedActivity() != null);
        AskInfoActivity screen = open(AskInfoActivity.class);
        // Four rows means the head plus three answers.
        Backend.await(() -> list(screen).getAdapter().getCount() == 4);
        return screen;
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.include_loadmore_lv);
    }

    /** Row of the list (0 is the question head); a new view, so it shows the current state. */
    private static View row(Activity screen, int position) {
        return list(screen).getAdapter().getView(position, null, list(screen));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void confirmPopup() {
        // Clicks the sure button of the most recently shown popup window, so it must come right
        // after the click that opens the confirm popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_tv_sure).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailZanCollectBestAndDelete() {
        AskInfoActivity screen = openDetail();
        View head = row(screen, 0);
        assertEquals("感冒药能和消炎药同服吗？", text(head, R.id.ask_tv_context));
        assertTrue(shown(head, R.id.ask_iv_del));
        View best = row(screen, 1);
        assertTrue(shown(best, R.id.ask_iv_best));
        assertEquals("王芳，李强", text(best, R.id.ask_tv_zanlist));
        // The best answer carries two reply comments in its nested list.
        assertEquals(2, ((ListView) best.findViewById(R.id.lv_reply_comment)).getAdapter().getCount());
        assertTrue(Backend.paints(head.findViewById(R.id.ask_civ_head)) && Backend.paints(best.findViewById(R.id.ask_civ_head)));
        // The question's pictures preview from the head's grid.
        GridView pictures = (GridView) head.findViewById(R.id.ask_nsgv_img);
        // Position 1 in the question's picture grid.
        pictures.performItemClick(null, 1, 1);
        assertEquals(PhotoPreview.class.getName(), shadowOf(opener).getNextStartedActivity().getComponent().getClassName());

        row(screen, 2).findViewById(R.id.ask_ll_zan).performClick();
        // The like count on answer 22 shows 3, and the like request names that answer as targetId.
        Backend.await(() -> "3".equals(text(row(screen, 2), R.id.ask_tv_zannum)));
        assertEquals("22", server.last(IAppApi.API_ZAN).fields.get("targetId"));

        // Collected once the answer has come back and the collect popup shows.
        Object before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen.findViewById(R.id.topbar_tv_right2).performClick();
        Backend.await(() -> server.last(IAppApi.API_COLLECT) != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // A second click on the same button cancels the collect and sends the collect id 801.
        screen.findViewById(R.id.topbar_tv_right2).performClick();
        Backend.await(() -> server.last(IAppApi.API_COLLECTCANCEL) != null);
        assertEquals("801", server.last(IAppApi.API_COLLECTCANCEL).fields.get("collectId"));

        // Her own answer (row 3) is deleted after the confirm popup.
        assertTrue(shown(row(screen, 2), R.id.ask_bt_setbest));
        // Row 2 (answer 22) still offered to be set best; row 3, answer 23, is the one deleted
        // here.
        row(screen, 3).findViewById(R.id.ask_iv_del).performClick();
        confirmPopup();
        // After deleting answer 23, the list drops to three rows.
        Backend.await(() -> list(screen).getAdapter().getCount() == 3);
        assertEquals("23", server.last(IAskApi.API_DELTEANSWER).fields.get("knowAnswerId"));

        row(screen, 2).findViewById(R.id.ask_bt_setbest).performClick();
        // Setting answer 22 best shows its best icon and hides its set-best button.
        Backend.await(() -> shown(row(screen, 2), R.id.ask_iv_best));
        assertEquals("22", server.last(IAskApi.API_SETBESTANSWER).fields.get("knowAnswerId"));
        assertTrue(row(screen, 2).findViewById(R.id.ask_bt_setbest).getVisibility() == View.GONE);

        row(screen, 0).findViewById(R.id.ask_iv_del).performClick();
        confirmPopup();
        // Deleting the question closes the detail.
        Backend.await(screen::isFinishing);
        assertEquals("11", server.last(IAskApi.API_DELQUESTION).fields.get("knowQuestionId"));
    }

    @Test
    public void answerWithPictureAddTextAndRefresh() throws Exception {
        AskInfoActivity detail = openDetail();
        // The first details request is kept, so a later, different one shows that the detail has
        // reloaded.
        StubServer.Received loaded = server.last(IAskApi.API_QUESTIONDETAILS);

        detail.findViewById(R.id.ask_bt_answer).performClick();
        AskAnswerActivity answer = open(AskAnswerActivity.class);
        // An empty answer is refused with a hint and sends nothing.
        StubServer.Received before = server.last(IAskApi.API_SAVEANSWER);
        answer.findViewById(R.id.topbar_tv_right1).performClick();
        assertEquals(answer.getString(R.string.hint_include_null), ShadowToast.getTextOfLatestToast());
        assertSame(before, server.last(IAskApi.API_SAVEANSWER));

        // The album button opens the picker, which lists the media store and hands back the chosen picture.
        File picture = File.createTempFile("answer", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Registered under the media store's authority "media", so the picker's queries read this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider(picture.getPath()));
        // The picker can read the album only once this permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        answer.onSureClick(null);
        // peek leaves the intent queued; the picker activity is then built from it by hand.
        Intent pick = shadowOf(answer).peekNextStartedActivityForResult().intent;
        PhotoPicker picker = Robolectric.buildActivity(PhotoPicker.class, pick).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.photo_gv);
        // Position 0 is the provider's single picture.
        grid.performItemClick(null, 0, 0);
        picker.findViewById(R.id.topbar_tv_right1).performClick();
        // The picker's result is passed back to the answer screen as onActivityResult would
        // receive it.
        shadowOf(answer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) answer.findViewById(R.id.include_edit_desc)).setText("间隔两小时");
        answer.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(answer::isFinishing);
        StubServer.Received sent = server.last(IAskApi.API_SAVEANSWER);
        // parentUserId is 2, the same id as the logged-in user set in setUp.
        assertEquals("间隔两小时|11|2", sent.fields.get("answerText") + "|" + sent.fields.get("knowQuestionId") + "|" + sent.fields.get("parentUserId"));
        // Each sent file is an array whose element 1 is the file's name.
        assertEquals(picture.getName(), sent.files.get(0)[1]);
        // The answer's event refreshes the detail.
        Backend.await(() -> server.last(IAskApi.API_QUESTIONDETAILS) != loaded);

        StubServer.Received refreshed = server.last(IAskApi.API_QUESTIONDETAILS);
        row(detail, 0).findViewById(R.id.ask_bt_addquestion).performClick();
        AskAddTextActivity addText = open(AskAddTextActivity.class);
        ((EditText) addText.findViewById(R.id.include_edit_desc)).setText("  饭后吃  ");
        // The text was entered with spaces around it and arrives trimmed.
        addText.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(addText::isFinishing);
        assertEquals("饭后吃|11", server.last(IAskApi.API_SAVEQUESTIONADDTEXT).fields.get("addText") + "|"
                + server.last(IAskApi.API_SAVEQUESTIONADDTEXT).fields.get("knowQuestionId"));
        // Adding text also reloads the detail, seen as a new details request after the one kept
        // above.
        Backend.await(() -> server.last(IAskApi.API_QUESTIONDETAILS) != refreshed);
        assertNotEquals(0, list(detail).getAdapter().getCount());
    }

    /** A next page that fails ends the loading, and the next scroll to the end asks for that page again. */
    @Test
    public void failedNextPageIsAskedAgain() {
        // Backend runs this check on the detail's window and watches the details endpoint.
        Backend.nextPageFailsThenIsAskedAgain(openDetail().getWindow().getDecorView(), IAskApi.API_QUESTIONDETAILS);
    }

    /** The device's media store, holding one picture. */
    private static class MediaProvider extends ContentProvider {
        private final String path;

        MediaProvider(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the requested columns but gets one value per row, and
            // MatrixCursor.addRow needs exactly one value per column, so this answers only
            // one-column projections; uri, selection and order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored, so insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
