/*
 * Robolectric tests for the schoolmate screens, against a local server started per test with user
 * 1001 logged in. openList reaches the dynamics list the way a user does, through the own
 * profile's schoolmate entry. Tests then praise, comment, reply, delete, open one's own shares and
 * their detail, publish text with pictures, and check recovery after a failed reply. They read
 * state from freshly built rows and the requests the server recorded. Results between built
 * activities are passed back by hand, since Robolectric does not deliver them.
 */
package com.weldano.hxyxt.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.api.schoolmate.ISchoolmateApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.mine.MineInfoActivity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SchoolmateScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\"}", UserEntity.class);
    }

    /** The own profile's schoolmate entry, then the list with its two dynamics loaded. */
    private SchoolmateListActivity openList() {
        IntentJumpUtil.jumpPersonInfoIntent(RuntimeEnvironment.getApplication(), 1001);
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mine_tv_schoolmate).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        SchoolmateListActivity list = Robolectric.buildActivity(SchoolmateListActivity.class, intent).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.include_loadmore_lv);
        // The adapter's count includes header views, so 3 is the head view plus the two dynamics.
        Backend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        return list;
    }

    /** A fresh view of data row i (after the head view). */
    private static View row(Activity screen, int i) {
        ListView lv = (ListView) screen.findViewById(R.id.include_loadmore_lv);
        // A null convertView makes the adapter inflate a new row from current data; positions are
        // offset by the header count.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the reply bar and publishes; waits until the stand-in has the text. */
    private void reply(SchoolmateListActivity list, String content) {
        ((EditText) list.findViewById(R.id.et_content_reply)).setText(content);
        list.findViewById(R.id.tv_publish_reply).performClick();
        // Matching the content keeps an earlier reply's record from ending the wait too soon.
        Backend.await(() -> server.last(IAppApi.API_SAVE_COMMENT_REPLY) != null
                && content.equals(server.last(IAppApi.API_SAVE_COMMENT_REPLY).fields.get("content")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listShowsPicturesAndTakesZanCommentReplyAndDeletes() {
        SchoolmateListActivity list = openList();
        Backend.awaitPicture((ImageView) list.findViewById(R.id.civ_head_img), "resources/user/1001.png");
        assertEquals("今天学完了药品知识", text(row(list, 0), R.id.schoolmate_tv_content));
        GridView grid = (GridView) row(list, 0).findViewById(R.id.schoolmate_gv_img);
        // The first dynamic carries two pictures.
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second picture opens the preview screen.
        grid.performItemClick(null, 1, 1);
        assertEquals(PhotoPreview.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        TextView praise = (TextView) row(list, 1).findViewById(R.id.schoolmate_tv_praise);
        praise.performClick();
        // The praise count on the second dynamic goes from empty to "1"; its id, 62, is what the
        // request sends as targetId.
        Backend.await(() -> text(row(list, 1), R.id.schoolmate_tv_praise).equals("1"));
        assertEquals("62", server.last(IAppApi.API_ZAN).fields.get("targetId"));

        // A comment on 李强's dynamic, then a reply to 李强's comment on one's own dynamic.
        row(list, 1).findViewById(R.id.schoolmate_tv_comment).performClick();
        // Tapping comment reveals the reply bar.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_reply).getVisibility());
        reply(list, "拍得真好");
        StubServer.Received save = server.last(IAppApi.API_SAVE_COMMENT_REPLY);
        // A comment straight on dynamic 62 is expected to send parent 0 and parentUserId 3.
        assertEquals("62|0|3", save.fields.get("targetId") + "|" + save.fields.get("parentId") + "|" + save.fields.get("parentUserId"));
        Backend.await(() -> text(row(list, 1), R.id.schoolmate_tv_comment).equals("评论 1"));
        LinearLayout replies = (LinearLayout) row(list, 0).findViewById(R.id.schoolmate_ll_reply);
        // Tapping the first reply on dynamic 61 makes the next reply answer comment 31, so the
        // triple becomes 61|31|3.
        replies.getChildAt(0).findViewById(R.id.tv_reply_content).performClick();
        reply(list, "不客气");
        save = server.last(IAppApi.API_SAVE_COMMENT_REPLY);
        assertEquals("61|31|3", save.fields.get("targetId") + "|" + save.fields.get("parentId") + "|" + save.fields.get("parentUserId"));
        // Two existing replies plus the new one make 3.
        Backend.await(() -> ((LinearLayout) row(list, 0).findViewById(R.id.schoolmate_ll_reply)).getChildCount() == 3);

        // One's own comment 谢谢 (32), then one's own dynamic (61).
        ((LinearLayout) row(list, 0).findViewById(R.id.schoolmate_ll_reply)).getChildAt(1).findViewById(R.id.tv_reply_delete).performClick();
        // Deleting reply 32 takes the list back to 2, and the comment label falls to "评论 2".
        Backend.await(() -> ((LinearLayout) row(list, 0).findViewById(R.id.schoolmate_ll_reply)).getChildCount() == 2);
        assertEquals("32", server.last(IAppApi.API_DELETE_COMMENT_REPLY).fields.get("deleteId"));
        assertEquals("评论 2", text(row(list, 0), R.id.schoolmate_tv_comment));
        row(list, 0).findViewById(R.id.schoolmate_tv_delete).performClick();
        // With dynamic 61 gone, row 0 shows what was the second dynamic.
        Backend.await(() -> "门店陈列培训的照片".equals(text(row(list, 0), R.id.schoolmate_tv_content)));
        assertEquals("61", server.last(IAppApi.API_DELETE_SHARE).fields.get("shareId"));
    }

    /** Failures on the list: a reply the server refuses comes back to the bar, and a failed next page is asked for again. */
    @Test
    public void failedReplyAndNextPageAreNotLost() {
        SchoolmateListActivity list = openList();
        row(list, 1).findViewById(R.id.schoolmate_tv_comment).performClick();
        // API_URL is static and shared, so it is changed under a path the server does not answer
        // and put back in finally, even if an assertion fails.
        String url = ApiConstants.API_URL;
        ApiConstants.API_URL = url + "gone/";
        try {
            reply(list, "拍得真好");
            EditText box = (EditText) list.findViewById(R.id.et_content_reply);
            // The refused text is put back into the reply box.
            Backend.await(() -> "拍得真好".equals(box.getText().toString()));
            // The reply bar stays open.
            assertEquals(View.VISIBLE, list.findViewById(R.id.ll_reply).getVisibility());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no stand-in answer"));
        } finally {
            ApiConstants.API_URL = url;
        }
        // The paging check runs with the working URL restored.
        Backend.nextPageFailsThenIsAskedAgain(list.getWindow().getDecorView(), ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_LIST);
    }

    @Test
    public void ownSharesOpenTheirDetail() {
        SchoolmateListActivity list = openList();
        // Tapping one's own head picture opens the own-shares screen.
        list.findViewById(R.id.civ_head_img).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        SchoolmateShareActivity shares = Robolectric.buildActivity(SchoolmateShareActivity.class, intent).setup().get();
        assertEquals("我的分享", ((TextView) shares.findViewById(R.id.topbar_tv_title)).getText().toString());
        ListView lv = (ListView) shares.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> lv.getAdapter().getCount() == 1);
        // Shares are asked for with the logged-in id.
        assertEquals("1001", server.last(ISchoolmateApi.API_SCHOOLMATE_SHARE).fields.get("friendId"));

        // Tapping the one share opens its detail, built from the intent the share screen started.
        lv.performItemClick(null, 0, 0);
        SchoolmateDetailActivity detail = Robolectric.buildActivity(SchoolmateDetailActivity.class,
                shadowOf(shares).getNextStartedActivity()).setup().get();
        Backend.await(() -> ((LinearLayout) row(detail, 0).findViewById(R.id.schoolmate_ll_reply)).getChildCount() == 2);
        assertEquals("61", server.last(ISchoolmateApi.API_SCHOOLMATE_DYNAMIC_DETAIL).fields.get("shareId"));
        // A reply line shows the author's name, a full-width colon, then the content.
        assertEquals("李强：同意", text(row(detail, 0), R.id.tv_reply_content));
    }

    @Test
    public void publishedTextAndCompressedPicturesReachServerAndList() throws Exception {
        SchoolmateListActivity list = openList();
        // The title icon starts the publish screen for a result.
        list.findViewById(R.id.include_title_iv).performClick();
        ShadowActivity shadowList = shadowOf(list);
        Intent publishIntent = shadowList.getNextStartedActivityForResult().intent;
        SchoolmatePublishDynamicActivity publish = Robolectric.buildActivity(SchoolmatePublishDynamicActivity.class, publishIntent).setup().get();

        // Empty text sends nothing.
        publish.findViewById(R.id.topbar_tv_right1).performClick();
        // With the text empty, tapping publish sends no save request.
        assertNull(server.last(IAppApi.API_SAVE_SHARE));

        ArrayList<String> photos = new ArrayList<>();
        // Two real 40×30 PNGs give the picker result files that exist.
        for (String name : new String[]{"a.png", "b.png"}) {
            File picture = new File(publish.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(picture.getPath());
        }
        // onSureClick is called directly and opens PhotoPicker for a result.
        publish.onSureClick(null);
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPicker.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is the list of chosen paths under PhotoPicker.KEY_SELECTED_PHOTOS.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));

        ((EditText) publish.findViewById(R.id.et_publish_dynamic)).setText("新店开业");
        publish.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(publish::isFinishing);
        StubServer.Received save = server.last(IAppApi.API_SAVE_SHARE);
        // Content and targetType are sent, targetType being "D".
        assertEquals("新店开业|D", save.fields.get("content") + "|" + save.fields.get("targetType"));
        assertEquals(2, save.files.size());
        for (String[] file : save.files) {
            // Each uploaded file's second element ends in .jpg after the original name; for
            // example, a.png becomes a.png.jpg.
            assertTrue(file[1], file[1].endsWith(".png.jpg"));
        }

        // Passing the publish result back makes the list put the new dynamic first, with its two
        // pictures.
        shadowList.receiveResult(publishIntent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        assertEquals("新店开业", text(row(list, 0), R.id.schoolmate_tv_content));
        assertEquals(2, ((GridView) row(list, 0).findViewById(R.id.schoolmate_gv_img)).getAdapter().getCount());
    }
}
