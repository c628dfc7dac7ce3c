/*
 * Tests the main menu's questions tab with the server Backend.start returns: its five paged lists,
 * search, opening a detail, and asking a question. openTab shows the tab and waits for its pages,
 * fragment finds a page by the FragmentPagerAdapter tag inside the tab fragment, and listRequests
 * reads which list requests reached the server after a given index. Each built activity is kept in
 * screens and destroyed after the test.
 */
package com.weldano.hxyxt.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.ask.IAskApi;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.main.MainMenuActivity;
import com.weldano.hxyxt.main.SearchModuleActivity;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.photopicker.PhotoPicker;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.AskSaveMsgEvent;
import com.weldano.hxyxt.utils.widget.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import server.StubServer;

/** The questions tab of the main menu: its lists, the search, the detail and asking a question. */
@RunWith(RobolectricTestRunner.class)
public class AskTabTest {

    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        CoreConstants.TOKEN = "tk";
        AppConstants.loginUserEntity = new Gson().fromJson("{\"userId\":2,\"nickName\":\"王芳\"}", UserEntity.class);
        AppConstants.selectProjectEntity = new Gson().fromJson("{\"id\":1,\"appName\":\"新员工培训\"}", ProjectEntity.class);
        // Sticky events outlive a test in the default EventBus; clearing them keeps an event left
        // by an earlier test from reaching these lists.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.destroy();
    }

    /**
     * setup runs the activity through create, start and resume, and the controller is kept so
     * tearDown can destroy it.
     */
    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /** The main menu on its questions tab; each page's list has loaded. */
    private MainMenuActivity openTab() {
        // The menu is built with a null intent, so it starts without extras.
        MainMenuActivity menu = build(MainMenuActivity.class, null);
        // Robolectric's TabHost keeps the tabs but shows no indicators to click: the tab is chosen by its tag.
        ((TabHost) menu.findViewById(android.R.id.tabhost)).setCurrentTabByTag(menu.getString(R.string.main_tab_ask));
        // Idling runs the tab switch and the posted fragment work before the pages are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 4 is the last of the five; it exists and shows two rows only once the pager has
        // created it and its first page has loaded.
        Backend.await(() -> page(menu, 4) != null && list(page(menu, 4)).getCount() == 2);
        return menu;
    }

    /** The tab's page (one AskListFragment) at a position. */
    private static AskListFragment fragment(MainMenuActivity menu, int position) {
        Fragment tab = menu.getSupportFragmentManager().findFragmentByTag(menu.getString(R.string.main_tab_ask));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page, here with the tab's pager vp_context, in the tab fragment's child manager.
        return (AskListFragment) tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_context + ":" + position);
    }

    private static View page(MainMenuActivity menu, int position) {
        // Null until the pager has created that page, so openTab can wait for it.
        return fragment(menu, position) == null ? null : fragment(menu, position).getView();
    }

    private static View tab(MainMenuActivity menu) {
        return menu.getSupportFragmentManager().findFragmentByTag(menu.getString(R.string.main_tab_ask)).getView();
    }

    private static ListView list(View page) {
        return (ListView) page.findViewById(R.id.include_loadmore_lv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Set<String> listRequests(int from, String field) {
        Set<String> values = new TreeSet<>();
        // A copy of the received list, read from index from onward, so requests made before that
        // point are left out.
        List<StubServer.Received> all = new ArrayList<>(server.received());
        for (StubServer.Received received : all.subList(from, all.size())) {
            // Matches by the end of the path, with the constant's "?" characters removed; the
            // TreeSet keeps each value once, in sorted order.
            if (received.path.endsWith(IAskApi.API_QUESTIONLIST.replace("?", ""))) values.add(received.fields.get(field));
        }
        return values;
    }

    @Test
    public void tabListsPageRefreshAndFilterByCatalog() {
        int from = server.received().size();
        MainMenuActivity menu = openTab();
        ViewPager pager = (ViewPager) tab(menu).findViewById(R.id.vp_context);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        // Each of the five searchType values appears, so every list page sent its request.
        assertEquals(new TreeSet<>(Arrays.asList("ALL", "MYANSWER", "MYPROVIDE", "PENDING", "SOLVED")), listRequests(from, "searchType"));

        View page = page(menu, 0);
        ListView list = list(page);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("感冒药能和消炎药同服吗？", text(row, R.id.ask_tv_title));
        assertEquals("待解决", text(row, R.id.ask_tv_state));

        // A scroll that stops at the end loads page 2; the pull's refresh (the frame's scrolling never ends
        // on the paused looper, so called as the frame calls it) reloads page 1.
        PtrClassicFrameLayout ptr = (PtrClassicFrameLayout) page.findViewById(R.id.include_loadmore_ptr);
        // Called directly with SCROLL_STATE_IDLE, as the frame gets it when a scroll stops.
        ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page 2 adds two rows to the first page's two.
        Backend.await(() -> list.getCount() == 4);
        assertEquals("2", server.last(IAskApi.API_QUESTIONLIST).fields.get("page"));
        fragment(menu, 0).onRefresh();
        // The refresh replaces the list with page 1's two rows.
        Backend.await(() -> list.getCount() == 2);

        // The catalog menu: the server's four catalogs with 全部 at the third and last place.
        ViewGroup menuButtons = (ViewGroup) page.findViewById(R.id.buttons_wrapper_layout);
        // Opens the catalog buttons.
        page.findViewById(R.id.buttons_show_hide_button).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.button_music).getVisibility());
        assertEquals("全部", text(menuButtons, R.id.button_place));
        assertEquals("器械", text(menuButtons, R.id.button_music));
        // Choosing the catalog with id 3 reloads the list from page 1 with that id.
        page.findViewById(R.id.button_music).performClick();
        Backend.await(() -> "3".equals(server.last(IAskApi.API_QUESTIONLIST).fields.get("searchCatalogId")));
        assertEquals("1", server.last(IAskApi.API_QUESTIONLIST).fields.get("page"));
        // After a second on the paused main looper, the catalog buttons are hidden again
        // (INVISIBLE, not GONE).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.button_music).getVisibility());
    }

    /** A question saved before the tab opens: its sticky event meets the new lists, which take it without a fault. */
    @Test
    public void earlierSaveEventMeetsTheNewLists() {
        // Registered before the post, so a throw from any subscriber while the tab opens is
        // recorded.
        Faults faults = new Faults();
        EventBus.getDefault().register(faults);
        try {
            // Posted sticky before the tab opens, so the lists receive it as they register.
            EventBus.getDefault().postSticky(new AskSaveMsgEvent());
            openTab();
        } finally {
            EventBus.getDefault().unregister(faults);
        }
        // The failure message lists every throwable recorded.
        assertTrue(faults.thrown.toString(), faults.thrown.isEmpty());
    }

    /** What subscribers threw, which EventBus only logs. */
    public static class Faults {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void onFault(SubscriberExceptionEvent event) {
            // EventBus posts a SubscriberExceptionEvent carrying the throwable when a subscriber
            // throws.
            thrown.add(event.throwable);
        }
    }

    @Test
    public void questionOpensItsDetail() {
        MainMenuActivity menu = openTab();
        ListView list = list(page(menu, 1));
        // Position 1 of page 1's list is question 12.
        list.performItemClick(null, 1, 1);
        Backend.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        AskInfoActivity detail = next(menu, AskInfoActivity.class);
        assertEquals("12", server.last(IAskApi.API_QUESTIONDETAILS).fields.get("knowQuestionId"));
        // The detail's list is found on its window through the shared include list id, and it must
        // hold rows.
        assertTrue(list(detail.getWindow().getDecorView()).getAdapter().getCount() > 0);
    }

    @Test
    public void searchSendsTheWordToTheQuestionList() {
        MainMenuActivity menu = openTab();
        // The tab's left top-bar button opens the search.
        tab(menu).findViewById(R.id.topbar_tv_left).performClick();
        SearchModuleActivity search = next(menu, SearchModuleActivity.class);

        // An empty word searches nothing.
        StubServer.Received before = server.last(IAskApi.API_QUESTIONLIST);
        search.findViewById(R.id.topbar_tv_search).performClick();
        // Idling runs any fragment transaction the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // No results fragment and the same last list request together show that the empty word did
        // nothing.
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl));
        assertSame(before, server.last(IAskApi.API_QUESTIONLIST));

        EditText word = (EditText) search.findViewById(R.id.search_et);
        word.setText("感冒");
        search.findViewById(R.id.topbar_tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl);
        // The results fragment's list shows two rows for "感冒", sent with searchType ALL.
        Backend.await(() -> list(results.getView()).getCount() == 2);
        assertEquals("感冒|ALL", server.last(IAskApi.API_QUESTIONLIST).fields.get("searchContent") + "|"
                + server.last(IAskApi.API_QUESTIONLIST).fields.get("searchType"));

        // A later word, from the keyboard's search key, reaches the same list.
        word.setText("维生素");
        // IME_ACTION_SEARCH is the keyboard's search key.
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The tab's own lists hear the word too and ask the same endpoint, so any request may come last.
        Backend.await(() -> new ArrayList<>(server.received()).stream().anyMatch(request -> "维生素".equals(request.fields.get("searchContent"))));
        // The same fragment stays in place; the new word does not bring a new one.
        assertSame(results, search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl));
    }

    /** The other modules' searches (courses, people, classes, notes), which nothing in the app opens yet. */
    @Test
    public void searchInTheOtherModulesListsTheirItems() {
        // Types 0, 2, 3 and 4, each with its own search screen built from the intent extra.
        for (int type : new int[]{0, 2, 3, 4}) {
            SearchModuleActivity search = build(SearchModuleActivity.class, new Intent().putExtra(AppConstants.INTENT_SEARCH_TYPE, type));
            EditText word = (EditText) search.findViewById(R.id.search_et);
            // Two words per module, so each screen searches twice; each word is awaited at the
            // server before the next one is typed.
            for (String key : new String[]{"甲" + type, "乙" + type}) {
                word.setText(key);
                search.findViewById(R.id.topbar_tv_search).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Backend.await(() -> new ArrayList<>(server.received()).stream().anyMatch(request -> key.equals(request.fields.get("searchContent"))));
            }
            // The results fragment is looked up after both searches, and its list must hold at
            // least one row.
            View results = search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl).getView();
            Backend.await(() -> list(results).getAdapter().getCount() > 0);
        }
    }

    @Test
    public void askWithCatalogPeopleAndPictureReloadsTheLists() throws Exception {
        MainMenuActivity menu = openTab();
        tab(menu).findViewById(R.id.topbar_tv_right1).performClick();
        AskQuestionActivity ask = next(menu, AskQuestionActivity.class);
        EditText gold = (EditText) ask.findViewById(R.id.ask_et_gold);
        // The hint shows the available gold, 20 here, once the user's coins have loaded.
        Backend.await(() -> "可用金币 20".equals(String.valueOf(gold.getHint())));

        // An empty title is refused with a hint and sends nothing.
        StubServer.Received none = server.last(IAskApi.API_SAVEQUESTION);
        ((EditText) ask.findViewById(R.id.ask_et_title)).setText("  ");
        // A title of only spaces counts as empty.
        ask.findViewById(R.id.topbar_tv_right1).performClick();
        assertEquals(ask.getString(R.string.hint_include_null), ShadowToast.getTextOfLatestToast());
        assertSame(none, server.last(IAskApi.API_SAVEQUESTION));

        // The catalog: confirming without a choice keeps the screen; a choice comes back by its event.
        ask.findViewById(R.id.ask_tv_catalog).performClick();
        AskCatalogActivity catalog = next(ask, AskCatalogActivity.class);
        ListView catalogs = list(catalog.getWindow().getDecorView());
        Backend.await(() -> catalogs.getAdapter().getCount() == 4);
        catalog.findViewById(R.id.topbar_tv_right1).performClick();
        // Confirming with no catalog chosen keeps the catalog screen open.
        assertTrue(!catalog.isFinishing());
        // Position 1 is the catalog 保健, sent below as catelogId 2.
        catalogs.performItemClick(null, 1, 1);
        catalog.findViewById(R.id.topbar_tv_right1).performClick();
        assertTrue(catalog.isFinishing());
        assertEquals("保健", text(ask.getWindow().getDecorView(), R.id.ask_tv_catalog));

        // People to ask: the one tapped in the dialog is listed once it closes.
        ask.findViewById(R.id.ask_tv_who).performClick();
        // The people dialog, not another one (a loading dialog, the home tab's or this screen's) that may come last.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ((FrameLayout) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0) instanceof ListView);
        // The dialog's custom frame holds the people list as its first child.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView people = (ListView) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // Taps the user area of row 1, the person who is later listed first and sent as toUserIds
        // 3.
        people.getAdapter().getView(1, null, people).findViewById(R.id.ask_rl_user).performClick();
        // The positive button closes the dialog with that choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView chosen = (ListView) ask.findViewById(R.id.ask_lv_who);
        assertEquals("李强", text(chosen.getAdapter().getView(0, null, chosen), R.id.tv_name_mine));

        // A picture from the album.
        File picture = File.createTempFile("question", ".jpg");
        // onSureClick(null) opens the album picker for a result.
        ask.onSureClick(null);
        Intent pick = shadowOf(ask).peekNextStartedActivityForResult().intent;
        assertEquals(PhotoPicker.class.getName(), pick.getComponent().getClassName());
        // The picker isn't run; its result is handed back with one selected path under
        // KEY_SELECTED_PHOTOS.
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(picture.getPath()))));

        // Requests from this index on are the ones the save causes.
        int from = server.received().size();
        ((EditText) ask.findViewById(R.id.ask_et_title)).setText("饭后能喝茶吗？");
        gold.setText("5");
        ask.findViewById(R.id.topbar_tv_right1).performClick();
        Backend.await(ask::isFinishing);
        StubServer.Received sent = server.last(IAskApi.API_SAVEQUESTION);
        // The title, gold, catalog id and chosen user id are joined with "|" so one assertion
        // compares all four.
        assertEquals("饭后能喝茶吗？|5|2|3", sent.fields.get("title") + "|" + sent.fields.get("goldCoins") + "|"
                + sent.fields.get("catelogId") + "|" + sent.fields.get("toUserIds"));
        // Element 1 of the sent file entry is the file name.
        assertEquals(picture.getName(), sent.files.get(0)[1]);
        // Every list of the tab reloads its first page.
        Backend.await(() -> listRequests(from, "searchType").size() == 5);
    }
}
