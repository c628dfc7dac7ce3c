/*
 * Checks the top bar on two screens. On PositionPromoteActivity the title reads the
 * position_promote string and the left view finishes the activity. On ListScreen the right1 view
 * runs the listener from getTopRight1Listener once and leaves the screen open.
 */
package com.weldano.hxyxt.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.study.activity.PositionPromoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarTest {

    @Test
    public void titleBackAndRightAction() {
        PositionPromoteActivity screen = Robolectric.setupActivity(PositionPromoteActivity.class);
        assertEquals(screen.getString(R.string.position_promote),
                ((TextView) screen.findViewById(R.id.topbar_tv_title)).getText().toString());
        // The left view is wired to finish the activity, so isFinishing turns true right after the
        // click.
        screen.findViewById(R.id.topbar_tv_left).performClick();
        assertTrue(screen.isFinishing());

        ListScreen list = Robolectric.setupActivity(ListScreen.class);
        // right1Clicks counts calls of the listener from getTopRight1Listener, so one click must
        // give exactly 1.
        list.findViewById(R.id.topbar_tv_right1).performClick();
        assertEquals(1, list.right1Clicks);
        assertFalse(list.isFinishing());
    }
}
