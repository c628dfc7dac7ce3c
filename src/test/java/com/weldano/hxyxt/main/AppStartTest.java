/*
 * Robolectric tests drive the launch path through real activities: GuideActivity, then
 * LoginActivity, then MainMenuActivity and its project popup. The helper next() takes each step's
 * Intent from the previous activity's shadow and builds the next activity from it. login() and
 * open() always begin at a fresh GuideActivity, so every login also checks where the guide sends
 * the user. setUp clears the static project list and the sticky EventBus events, because both
 * outlive a single test.
 */
package com.weldano.hxyxt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.ProjectMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The app's start from the launcher: guide, login, main menu and the project choice. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Requests made by the app are recorded here; tests read them through received() and
     * last(endpoint).fields.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The project list is a static field, so a list loaded by an earlier test would let the
        // awaits below pass before this test's request returns.
        AppConstants.projectEntityList = null;
        // The project choice is posted as a sticky event; clearing it keeps an earlier test's
        // choice out of the assertion on getStickyEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void firstRunGuideLeadsToLoginOnce() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // The banner's first child is taken as its ViewPager; three guide pages are expected.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.guide_cb_banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumping to the last page without smooth scroll, then idling the main looper, lets the
        // pager finish laying out that page before its button is looked up.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager keeps pages next to the current one as children too, so only the shown
        // page's try button is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_try_guide);
            if (button.isShown()) button.performClick();
        }
        next(guide, LoginActivity.class);
        // The guide must start the login screen and also finish itself, so Back cannot return to
        // it.
        assertTrue(guide.isFinishing());

        // A second guide in the same test has no pager adapter and goes straight to login, so the
        // first run must have left a record that outlives the first activity.
        GuideActivity again = Robolectric.setupActivity(GuideActivity.class);
        assertNull(((ViewPager) ((ViewGroup) again.findViewById(R.id.guide_cb_banner)).getChildAt(0)).getAdapter());
        next(again, LoginActivity.class);
    }

    @Test
    public void demoLoginOpensMainMenuAndIsKept() {
        MainMenuActivity menu = login();
        assertEquals("新员工培训", ((TextView) menu.findViewById(R.id.main_tv_project)).getText().toString());
        assertNotNull(menu.findViewById(android.R.id.tabhost));
        // The login request's loginName field must be the name typed in open().
        assertEquals("demo", server.last(IAppApi.API_LOGIN).fields.get("loginName"));

        // After a successful login, a new launch skips the login screen and opens the main menu.
        next(Robolectric.setupActivity(GuideActivity.class), MainMenuActivity.class);
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() {
        // Request counts taken before and after the click show that an empty password is refused
        // locally and nothing is sent.
        int sent = server.received().size();
        LoginActivity login = open("");
        assertEquals(login.getString(R.string.app_login_pwderror), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received().size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void projectChoiceIsKeptAnnouncedAndOrderSaved() throws Exception {
        MainMenuActivity menu = login();
        // The project list arrives asynchronously, and the popup grid is filled from it, so the
        // test waits for it first.
        Backend.await(() -> AppConstants.projectEntityList != null);
        GridView grid = openProjects(menu);
        assertEquals(3, grid.getCount());
        // Position 1 is clicked; the three checks below expect project id 2 in the sticky event,
        // in the title view and in the saved user.
        grid.performItemClick(null, 1, 1);

        assertEquals(2, EventBus.getDefault().getStickyEvent(ProjectMsgEvent.class).getProjectId());
        assertEquals("店长培训", ((TextView) menu.findViewById(R.id.main_tv_project)).getText().toString());
        // getloggedInUser fills kept; its first object being project 2 shows the choice is stored,
        // not only shown.
        Backend.Result<UserEntity> kept = new Backend.Result<>();
        new AppActionImpl(menu).getloggedInUser(kept);
        assertEquals(2, ((ProjectEntity) kept.objs[0]).getId());

        // Long press the first project and drag it onto the second; closing the popup saves the order.
        grid = openProjects(menu);
        // A long click on the first cell starts the drag that the next two touch events carry out.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        View second = grid.getChildAt(1);
        // The move lands on the centre of the second cell (its left edge plus half its width, its
        // top plus half its height), so the drop target is that cell.
        touch(grid, MotionEvent.ACTION_MOVE, second.getLeft() + second.getWidth() / 2, second.getTop() + second.getHeight() / 2);
        touch(grid, MotionEvent.ACTION_UP, 0, 0);
        shadowOf(menu.getApplication()).getLatestPopupWindow().dismiss();
        // The order is sent only when the popup is dismissed; the expected list has 2 before 1,
        // and every id is followed by a comma, the last one included.
        Backend.await(() -> server.last(IAppApi.API_UPDATEPROJECTLIST) != null
                && "2,1,3,".equals(server.last(IAppApi.API_UPDATEPROJECTLIST).fields.get("projectIdList")));
    }

    private MainMenuActivity login() {
        Activity login = open("secret");
        // The login answer arrives asynchronously; peek leaves the Intent in place so that next()
        // can still take it.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainMenuActivity.class);
    }

    /** A later start (guide seen, no login kept): the login screen, filled in as the demo user and sent. */
    private LoginActivity open(String password) {
        // Recording the first user makes the guide route to the login screen instead of showing
        // its pages.
        AppActionImpl.saveFristUser(RuntimeEnvironment.getApplication());
        LoginActivity login = next(Robolectric.setupActivity(GuideActivity.class), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_name)).setText("demo");
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        // Idling runs work the click posted, such as the toast checked by
        // emptyPasswordIsRefusedWithoutRequest.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static GridView openProjects(MainMenuActivity menu) {
        // Clicking the project title opens the popup whose content view is the project grid.
        menu.findViewById(R.id.main_tv_project).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (GridView) popup.getContentView();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, with no meta state; only the action and
        // coordinates matter to the grid's drag handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so each started activity can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started Intent hands its extras to the new activity, and setup() runs
        // its lifecycle up to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
