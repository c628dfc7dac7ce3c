package com.weldano.hxyxt.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
    private static <T extends Activity> T entry(String text, Class<T> screen) {
        IntentJumpUtil.jumpPersonInfoIntent(RuntimeEnvironment.getApplication(), 1001);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineInfoActivity profile = Robolectric.buildActivity(MineInfoActivity.class, intent).setup().get();
        ViewGroup rows = (ViewGroup) profile.findViewById(R.id.mine_ll_mine);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) row = rows.getChildAt(i);
        }
        row.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.include_loadmore_lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private Map<String, String> sent(String endpoint) {
        Backend.await(() -> server.last(endpoint) != null);
        return server.last(endpoint).fields;
    }

    private int count(String endpoint) {
        String path = endpoint.replace("?", "");
        synchronized (server.received()) {
            return (int) server.received().stream().filter(r -> r.path.endsWith(path)).count();
        }
    }

    @Test
    public void myNotesOpenChangeAndDelete() {
        Activity notes = entry("我的笔记", MineListActivity.class);
        ListView list = list(notes);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("", sent(IMineApi.API_MINE_NOTE).get("searchContent"));
        assertEquals("课程", text(row(list, 0), R.id.tv_note_type));
        assertEquals("2019-05-01", text(row(list, 0), R.id.tv_note_date));

        list.performItemClick(row(list, 0), 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(notes).getNextStartedActivityForResult();
        MineNoteDetailActivity detail = Robolectric.buildActivity(MineNoteDetailActivity.class, open.intent).setup().get();
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_note_content).length() > 0);
        assertEquals("41", sent(IMineApi.API_MINE_NOTE_DETAIL).get("noteId"));

        // Change: the edit screen saves the note and hands the text back.
        detail.findViewById(R.id.topbar_tv_right2).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        MineNoteEditActivity edit = Robolectric.buildActivity(MineNoteEditActivity.class, editIntent).setup().get();
        assertEquals("感冒用药", ((EditText) edit.findViewById(R.id.mine_et_note_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.mine_et_note_content)).setText("多休息");
        edit.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(edit::isFinishing);
        Map<String, String> saved = sent(IMineApi.API_MINE_SAVE_NOTE);
        assertEquals("41|202|COURSE|多休息", saved.get("noteId") + "|" + saved.get("targetId") + "|" + saved.get("noteType") + "|" + saved.get("content"));
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("多休息", text(detail.getWindow().getDecorView(), R.id.tv_note_content));

        // Delete: the detail closes and the list loads again.
        detail.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(detail::isFinishing);
        assertEquals("41", sent(IMineApi.API_MINE_DELETE_NOTE).get("noteId"));
        int loads = count(IMineApi.API_MINE_NOTE);
        shadowOf(notes).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Backend.await(() -> count(IMineApi.API_MINE_NOTE) > loads);
    }

    @Test
    public void newCourseNoteIsSavedAndHandedBack() {
        // As StudyInfoActivity's note button opens it for a course without a note.
        Activity course = Robolectric.setupActivity(Activity.class);
        MineNoteEditActivity.jumpNoteEdit(course, 0, "药品陈列规范", "", 201, "COURSE", 207, "写笔记");
        Intent intent = shadowOf(course).getNextStartedActivityForResult().intent;
        MineNoteEditActivity edit = Robolectric.buildActivity(MineNoteEditActivity.class, intent).setup().get();
        assertEquals("写笔记", ((TextView) edit.findViewById(R.id.topbar_tv_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.mine_et_note_content)).setText("按功效分区");
        edit.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(edit::isFinishing);
        Map<String, String> saved = sent(IMineApi.API_MINE_SAVE_NOTE);
        assertEquals("0|201|药品陈列规范", saved.get("noteId") + "|" + saved.get("targetId") + "|" + saved.get("title"));
        assertEquals(207, shadowOf(edit).getResultCode());
        assertEquals("按功效分区", shadowOf(edit).getResultIntent().getStringExtra("noteContent"));
    }
}
