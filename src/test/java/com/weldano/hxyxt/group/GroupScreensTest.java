/*
 * Opens the group screens the way the web pages do: a Cordova plugin action runs on a
 * CordovaSubjectActivity through CordovaHost.exec. The screen is then built from the intent the
 * plugin started. For a group detail, the test checks the group id sent, the notice row and the
 * topic rows, and that clicking a topic starts GroupTopicDetailActivity with its extras. For a
 * topic detail, it checks the request fields, the head row and a reply row.
 */
package com.weldano.hxyxt.group;

import static com.weldano.hxyxt.testing.CordovaHost.exec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.group.IGroupApi;
import com.weldano.hxyxt.cordovaPlugin.CordovaSubjectActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CordovaActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    private StubServer server;
    private CordovaActivity page;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // A new host page for each test; plugins start their screens from it, so the started
        // intents are read from this activity.
        page = Robolectric.setupActivity(CordovaSubjectActivity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the exam screens' helper, the position is not offset by headers, so position 0 is the
     * notice.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void groupDetailFromItsPlugin() {
        // The arguments form a JSON array with group id 5 as a number and "1" as a string; the
        // screen receives the id as the string "5".
        exec(page, "GroupDetail", "showDetail", "[5,\"1\"]");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("5", intent.getStringExtra(AppConstants.ACTIVITY_ID));
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        // The notice heads the list, the topics follow.
        Backend.await(() -> list.getAdapter().getCount() == 3);
        // The notice plus two topics give 3 rows, and the request carries group id 5.
        assertEquals("5", server.last(IGroupApi.API_GROUP_DETAIL).fields.get("groupId"));
        assertEquals("本周五晚八点线上例会，请准时参加。", text(row(list, 0), R.id.group_tv_content));
        assertEquals("感冒药陈列怎么做|王芳 · 2026-05-08 09:20:00 · 2回复",
                text(row(list, 1), R.id.group_tv_title) + "|" + text(row(list, 1), R.id.group_tv_info));

        // Clicking position 2, the second topic, starts its detail with group id 5, a type of 8,
        // and position 1, its index once the notice row is left out.
        list.performItemClick(row(list, 2), 2, 0);
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupTopicDetailActivity.class.getName() + "|5|8|1", intent.getComponent().getClassName() + "|"
                + intent.getIntExtra(AppConstants.ACTIVITY_ID, 0) + "|" + intent.getIntExtra(AppConstants.ACTIVITY_TYPE, 0)
                + "|" + intent.getIntExtra("position", -1));
    }

    @Test
    public void topicDetailFromItsPlugin() {
        // Here the group id is a string and the topic id 9 a number; both reach the request as
        // text, together with page 1.
        exec(page, "GroupTopicDetail", "showDetail", "[\"5\",9]");
        Intent intent = shadowOf(page).getNextStartedActivity();
        GroupTopicDetailActivity screen = Robolectric.buildActivity(GroupTopicDetailActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> list.getAdapter().getCount() == 3);
        Map<String, String> fields = server.last(IGroupApi.API_GROUP_TOPIC_DETAIL).fields;
        assertEquals("5|9|1", fields.get("groupId") + "|" + fields.get("topicId") + "|" + fields.get("page"));
        // Row 0 is the topic itself, with its trimmed body; replies follow from row 1.
        View head = row(list, 0);
        assertEquals("感冒药陈列怎么做|按功效分区陈列", text(head, R.id.group_tv_title) + "|" + text(head, R.id.group_tv_content).trim());
        assertEquals("儿童用药单独一层|李强 · 2026-05-08 10:02:00",
                text(row(list, 1), R.id.group_tv_title) + "|" + text(row(list, 1), R.id.group_tv_info));
    }
}
