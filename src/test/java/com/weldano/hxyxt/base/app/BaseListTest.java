package com.weldano.hxyxt.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.eventbus.ApiMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseListTest {

    private static boolean shown(ListScreen screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void failureRetriesThenPagesRefreshAndEmpty() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();

        // A failed first load (TypeCallback posts ApiMsgEvent) shows the retry view; a tap reloads page one.
        EventBus.getDefault().post(new ApiMsgEvent(-100, ""));
        assertTrue(shown(screen, R.id.include_retry_tv));
        screen.page = 3;
        screen.findViewById(R.id.include_retry_tv).performClick();
        assertEquals(1, screen.page);

        // Rows shown; a scroll that stops at the end asks for the next page.
        screen.answer("a", "b");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen, R.id.include_loadmore_ptr));
        screen.mPtrFrameLayout.onScrollStateChanged(screen.mLoadMoreListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, screen.page);
        screen.answer("c");
        assertEquals(3, screen.rows.size());

        // Pull to refresh reloads page one; an empty answer shows the empty view.
        screen.mPtrFrameLayout.autoRefresh(true);
        assertEquals(1, screen.page);
        screen.answer();
        assertTrue(shown(screen, R.id.include_empty_tv));
    }
}
