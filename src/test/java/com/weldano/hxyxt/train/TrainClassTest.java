package com.weldano.hxyxt.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.train.ITrainApi;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrainClassTest {

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensDetailWhichEnrolls() throws Exception {
        StubServer server = Backend.start();
        // Opened as main/HomeFragment opens it.
        TrainClassListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), TrainClassListActivity.class), TrainClassListActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);
        assertNull(server.last(ITrainApi.API_TRAIN_CLASS_LIST).fields.get("searchContent"));
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("营业员岗前培训班", text(row, R.id.tv_name_train));
        assertEquals("2026-04-06至2026-04-10", text(row, R.id.tv_date_train));
        assertEquals("已报名", text(row, R.id.tv_state_train));

        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        TrainClassDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), TrainClassDetailActivity.class);
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.train_tv_title).length() > 0);
        assertEquals("401", server.last(ITrainApi.API_TRAIN_CLASS_INTRO).fields.get("courseId"));
        assertEquals("新任店长培训班", text(detail.getWindow().getDecorView(), R.id.train_tv_title));
        View enroll = detail.findViewById(R.id.train_bt_enroll);
        assertTrue(enroll.isEnabled());

        enroll.performClick();
        Backend.await(() -> !enroll.isEnabled());
        assertEquals("401", server.last(ITrainApi.API_TRAIN_CLASS_ENROLL).fields.get("courseId"));
        assertEquals("审批中", text(detail.getWindow().getDecorView(), R.id.train_bt_enroll));
        assertEquals("报名成功，等待审批", ShadowToast.getTextOfLatestToast());
    }
}
