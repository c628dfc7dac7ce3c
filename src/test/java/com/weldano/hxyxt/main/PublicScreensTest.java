/*
 * Robolectric tests of screens shared across the app: tags for a collected item, the study
 * progress popup widget, and a course's comments. Each screen is opened directly, or from
 * ViewUtils.showCollectWindow, rather than through the menus. setUp sets user 1001 as the static
 * logged-in user, whom the comment screen compares with comment authors. row() builds fresh row
 * views from the adapter, and sent() waits for a request carrying a given field value.
 */
package com.weldano.hxyxt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.widget.PopupDialogImageWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PublicScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\"}", UserEntity.class);
    }

    private static View row(ListView list, int position) {
        // Passing null as the convert view makes the adapter inflate and bind a new row from its
        // current data, so repeated calls see changes without layout passes.
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits until a request with this content reached the endpoint, and returns its fields. */
    private Map<String, String> sent(String endpoint, String key, String value) {
        // Matching the value and not just the endpoint keeps an earlier request to the same
        // endpoint from ending the wait.
        Backend.await(() -> server.last(endpoint) != null && value.equals(server.last(endpoint).fields.get(key)));
        return server.last(endpoint).fields;
    }

    @Test
    public void tagCollectedItem() {
        // Opened from the collect popup of ViewUtils.showCollectWindow, with the collect id.
        Activity opener = Robolectric.setupActivity(Activity.class);
        // Collect id 77 goes into the popup; its confirm button starts the tag screen from the
        // opener.
        ViewUtils.showCollectWindow(opener.getWindow(), 77);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_tv_sure).performClick();
        Intent intent = shadowOf(opener).getNextStartedActivity();
        PublicTagActivity screen = Robolectric.buildActivity(PublicTagActivity.class, intent).setup().get();
        ListView tags = (ListView) screen.findViewById(R.id.tag_lv);
        Backend.await(() -> tags.getAdapter().getCount() == 2);

        // Deleting the first of two tags leaves one row and sends tagId "31".
        row(tags, 0).findViewById(R.id.tag_tv_delete).performClick();
        Backend.await(() -> tags.getAdapter().getCount() == 1);
        assertEquals("31", server.last(IAppApi.API_GET_DELETE_TAG).fields.get("tagId"));

        ((EditText) screen.findViewById(R.id.tag_et_name)).setText("重点");
        screen.findViewById(R.id.tag_tv_add).performClick();
        // The save request must carry the collect id 77 from the popup along with the new tag
        // name, and the screen finishes once saved.
        assertEquals("77", sent(IAppApi.API_GET_SAVE_TAG, "tagName", "重点").get("collectId"));
        Backend.await(screen::isFinishing);
    }

    @Test
    public void studyPopupHidesItsCancelButton() {
        // The study progress popup that main/HomeFragment shows.
        PopupDialogImageWidget popup = new PopupDialogImageWidget(Robolectric.setupActivity(Activity.class));
        // Hiding cancel sets the cancel button to GONE, not INVISIBLE.
        popup.setHiddenCancel(true);
        assertEquals(View.GONE, popup.getView().findViewById(R.id.btn_cancel).getVisibility());
    }

    /**
     * Native graphics mode lets Backend.paints check that the round head image really draws
     * pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentReplyAndDelete() {
        // As StudyInfoActivity opens a course's comments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicCommentActivity.class)
                .putExtra(AppConstants.ACTIVITY_ID, 201).putExtra(AppConstants.ACTIVITY_TYPE, "C")
                .putExtra(AppConstants.ACTIVITY_TITLE, "课程评论");
        PublicCommentActivity screen = Robolectric.buildActivity(PublicCommentActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        // The comment list for target 201, type "C", loads two rows; the title comes from the
        // ACTIVITY_TITLE extra.
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("课程评论", ((TextView) screen.findViewById(R.id.topbar_tv_title)).getText().toString());
        assertTrue(Backend.paints(row(list, 0).findViewById(R.id.comment_civ_head)));

        // Only the own comment can be deleted.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.comment_tv_delete).getVisibility());
        row(list, 0).findViewById(R.id.comment_tv_delete).performClick();
        Backend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("901", server.last(IAppApi.API_DELETE_COMMENT_REPLY).fields.get("deleteId"));

        // A comment: then the list reloads.
        EditText input = (EditText) screen.findViewById(R.id.et_content_reply);
        input.setText("很实用");
        screen.findViewById(R.id.tv_publish_reply).performClick();
        Map<String, String> fields = sent(IAppApi.API_SAVE_COMMENT_REPLY, "content", "很实用");
        // A new top-level comment has rootId and parentId "0", with the target id and type from
        // the Intent extras.
        assertEquals("201|C|0|0", fields.get("targetId") + "|" + fields.get("targetType") + "|" + fields.get("rootId") + "|" + fields.get("parentId"));
        Backend.await(() -> list.getAdapter().getCount() == 2);

        // A reply to 李强's reply under comment 901.
        ((ViewGroup) row(list, 0).findViewById(R.id.comment_ll_reply)).getChildAt(1).performClick();
        assertEquals("回复 李强", input.getHint().toString());
        input.setText("谢谢");
        screen.findViewById(R.id.tv_publish_reply).performClick();
        fields = sent(IAppApi.API_SAVE_COMMENT_REPLY, "content", "谢谢");
        // The reply sends root 901, the comment it sits under, with parent 912 and parent user 3
        // from the reply clicked.
        assertEquals("901|912|3", fields.get("rootId") + "|" + fields.get("parentId") + "|" + fields.get("parentUserId"));
        // After sending, the hint returns to its default and the input is cleared.
        Backend.await(() -> "写评论…".equals(input.getHint().toString()));
        assertTrue(input.getText().toString().isEmpty());
    }
}
