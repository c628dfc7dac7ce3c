/*
 * Robolectric tests for the profile screens, run against a local server that Backend starts before
 * each test, with user 1001 set as the logged-in user. Each test opens a screen through
 * IntentJumpUtil.jumpPersonInfoIntent, waits with Backend.await for the asynchronous load, and
 * then checks both the views and the last request the server recorded for an endpoint. Nickname
 * and sign edits go through PublicEditActivity, and the test hands its result back to the profile
 * itself.
 */
package com.weldano.hxyxt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * Records what the app sends; last(endpoint) gives the latest request's form fields and
     * uploaded files, and the tests treat null as no request yet.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The login entity is static state that the screens read; id 1001 is why opening user 1001
        // leads to the own-profile screen and user 2 to the other-profile screen.
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":1001,\"nickName\":\"演示学员\"}", UserEntity.class);
    }

    /** The profile that IntentJumpUtil.jumpPersonInfoIntent opens for this user id. */
    private static <T extends Activity> T open(Class<T> screen, int userId) {
        IntentJumpUtil.jumpPersonInfoIntent(RuntimeEnvironment.getApplication(), userId);
        // The jump only queues an intent on the application, so it is taken from the shadow rather
        // than started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the user id routed to a different screen class than the caller
        // expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views and the first request exist before
        // the caller looks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode makes bitmaps really draw, which Backend.paints and awaitPicture need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownProfileShowsItsData() {
        MineInfoActivity screen = open(MineInfoActivity.class, 1001);
        // A non-empty nickname means the detail response has arrived and been bound.
        Backend.await(() -> text(screen, R.id.mine_tv_nickname).length() > 0);
        assertEquals("1001", server.last(IMineApi.API_MINE_DETAIL).fields.get("friendId"));
        // The header shows the name from the server, not the nickname held in the login entity.
        assertEquals("王芳", text(screen, R.id.tv_head_name));
        assertEquals("每天进步一点点", text(screen, R.id.mine_tv_sign));
        assertTrue(Backend.paints(screen.findViewById(R.id.civ_head_img)));
        Backend.awaitPicture((ImageView) screen.findViewById(R.id.civ_head_img), "resources/user/2.png");
    }

    @Test
    public void headPictureFromAlbumIsUploaded() throws Exception {
        MineInfoActivity mine = open(MineInfoActivity.class, 1001);
        // A real 40×30 PNG in the cache dir gives the upload a readable file.
        File picture = new File(mine.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mine.findViewById(R.id.civ_head_img).performClick();
        // Stands in for the album: the picture's file URI is handed straight to onActivityResult
        // with the album request code.
        mine.onActivityResult(AppPopupWindow.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.await(() -> server.last(IMineApi.API_MINE_HEAD_IMG) != null);
        // Element 0 of a file entry is its form field name.
        assertEquals("fileImg", server.last(IMineApi.API_MINE_HEAD_IMG).files.get(0)[0]);
    }

    @Test
    public void otherProfileFollowChangesState() {
        MineOtherInfoActivity screen = open(MineOtherInfoActivity.class, 2);
        Backend.await(() -> text(screen, R.id.mine_tv_attention).length() > 0);
        assertEquals("关注", text(screen, R.id.mine_tv_attention));
        screen.findViewById(R.id.mine_tv_attention).performClick();
        Backend.await(() -> text(screen, R.id.mine_tv_attention).equals("已关注"));
        // The follow request carries the viewed user's id, 2.
        assertEquals("2", server.last(IMineApi.API_MINE_ATTENTION_CANCEL).fields.get("targetUserId"));
    }

    @Test
    public void editedNicknameAndSignReachServerAndProfile() {
        MineInfoActivity mine = open(MineInfoActivity.class, 1001);
        Backend.await(() -> text(mine, R.id.mine_tv_nickname).length() > 0);
        ShadowActivity shadow = shadowOf(mine);

        // Nickname: held to the inputLength passed (12), sent, returned and shown.
        mine.findViewById(R.id.mine_tv_nickname).performClick();
        // The click starts PublicEditActivity for a result; building the editor from that same
        // intent carries over its extras.
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        PublicEditActivity screen = Robolectric.buildActivity(PublicEditActivity.class, edit).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.public_et_content);
        // The editor opens prefilled with the current name.
        assertEquals("王芳", input.getText().toString());
        input.setText("一二三四五六七八九十壹贰叁肆");
        // 14 characters typed, 12 kept: the last two are dropped.
        assertEquals("一二三四五六七八九十壹贰", input.getText().toString());
        screen.findViewById(R.id.topbar_tv_right1).performClick();
        // The editor finishes only after the save request returns.
        Backend.await(screen::isFinishing);
        assertEquals("一二三四五六七八九十壹贰", server.last(IMineApi.API_MINE_NICKNAME).fields.get("nickName"));
        // Robolectric does not deliver results between built activities, so the editor's code and
        // intent are passed back by hand.
        shadow.receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("一二三四五六七八九十壹贰", text(mine, R.id.tv_head_name));
        // Saving also updates the shared login entity.
        assertEquals("一二三四五六七八九十壹贰", AppConstants.loginUserEntity.getNickName());

        // Sign: the other type goes to its own endpoint.
        mine.findViewById(R.id.mine_tv_sign).performClick();
        edit = shadow.getNextStartedActivityForResult().intent;
        PublicEditActivity sign = Robolectric.buildActivity(PublicEditActivity.class, edit).setup().get();
        ((EditText) sign.findViewById(R.id.public_et_content)).setText("学无止境");
        sign.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(sign::isFinishing);
        assertEquals("学无止境", server.last(IMineApi.API_MINE_SIGN).fields.get("sign"));
        // RESULT_OK is given directly here instead of being read from the editor.
        shadow.receiveResult(edit, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("学无止境", text(mine, R.id.mine_tv_sign));
    }
}
