/*
 * A single Robolectric test for the study-video jump. It checks that the jump gives a new-task
 * intent, and that VideoPlayerActivity, built from that intent, plays the relative path resolved
 * against the server's base URL. It also checks that the player fills the width and shows the
 * title and the logged-in account name.
 */
package com.weldano.hxyxt.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void videoPlays() throws Exception {
        // The jump gets only the relative path, so the expected path is the server's base URL
        // followed by it.
        String url = Backend.start().url() + "resources/lesson.mp4";
        Application app = RuntimeEnvironment.getApplication();
        // The account name is what the player's logo text is expected to show.
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userAccount\":\"demo\"}", UserEntity.class);
        IntentJumpUtil.studyVideoIntent(app, "药品陈列", "resources/lesson.mp4", true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Starting an activity from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) screen.findViewById(R.id.player_vv);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(url, shadow.getVideoPath());
        // START means playback was started after the path was set.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        assertEquals("药品陈列", ((TextView) screen.findViewById(R.id.player_tv_title)).getText().toString());
        assertEquals("demo", ((TextView) screen.findViewById(R.id.player_tv_logo)).getText().toString());
    }
}
