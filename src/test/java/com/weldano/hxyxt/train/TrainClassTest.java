/*
 * Runs the train-class screens under Robolectric against the StubServer that Backend.start points
 * the app at, and checks both what the screens show and what they ask of the server. The helpers
 * build on each other: open checks an intent's target and starts that activity, row builds a
 * detail page's list row once its data has arrived, and openDetail starts the detail screen for
 * class 401. The first test follows clicks from the detail pages into the course, exam and PDF
 * screens. The second goes from the list, through a search, to a class's detail and enrolls in it.
 */
package com.weldano.hxyxt.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.joanzapata.pdfview.PDFView;
import com.weldano.hxyxt.api.train.ITrainApi;
import com.weldano.hxyxt.examine.ExamineTestDetailActivity;
import com.weldano.hxyxt.main.SearchModuleActivity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;
import com.weldano.hxyxt.study.StudyResPDFActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrainClassTest {

    /**
     * Fails at once if the intent names another activity, so a click that opened the wrong screen
     * shows up here and not as a cast error later; setup() then takes the activity through create,
     * start and resume.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row of a detail page (0 resources, 1 schedule, 2 courses, 3 exams), built as the page's list builds it. */
    private static View row(TrainClassDetailActivity detail, int page, int position) {
        // Selecting the page first lets the pager create and attach that page, so its fragment has
        // a view to search even when the page was not among those kept around the current one.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_context);
        pager.setCurrentItem(page);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerview);
        // Waiting until the count exceeds position keeps the bind below in range; position 1, for
        // example, needs at least two items.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds and binds a fresh holder of the position's own view type, so a row needs no
        // layout pass; each call gives a separate view, and clicks on it still reach the listeners
        // set while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static TrainClassDetailActivity openDetail() {
        // Opened as cordovaPlugin/TrainClassDetailPlugin opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainClassDetailActivity.class);
        // Class 401 selects the stub server's answers that supply every text and id the first test
        // asserts.
        return open(intent.putExtra(AppConstants.ACTIVITY_ID, 401), TrainClassDetailActivity.class);
    }

    @Test
    public void detailPagesOpenCourseExamAndResource() throws Exception {
        StubServer server = Backend.start();
        TrainClassDetailActivity detail = openDetail();
        assertEquals("主题：陈列实操", text(row(detail, 1, 1), R.id.tv_theme_schedule));
        assertEquals(View.GONE, row(detail, 1, 1).findViewById(R.id.iv_sign_schedule).getVisibility());

        // Dates given without a time are shown whole.
        assertEquals("2026-05-27至2026-05-27", text(row(detail, 3, 1), R.id.tv_examDate));
        assertEquals("2026-04-20", text(row(detail, 2, 1), R.id.tv_modified_date));
        row(detail, 2, 1).performClick();
        Intent course = shadowOf(detail).getNextStartedActivity();
        assertEquals(202, ((CourseEntity) course.getSerializableExtra("Course")).getCourseId());
        StudyInfoActivity info = open(course, StudyInfoActivity.class);
        // A non-empty title shows that the course screen received its data.
        Backend.await(() -> text(info.getWindow().getDecorView(), R.id.study_tv_title).length() > 0);

        row(detail, 3, 0).performClick();
        Intent exam = shadowOf(detail).getNextStartedActivity();
        assertEquals(621, exam.getIntExtra("moduleId", 0));
        open(exam, ExamineTestDetailActivity.class);

        // The PDF resource is fetched and shown.
        row(detail, 0, 1).performClick();
        // Together, the wait on the PDFView's first child and the server check show that the file
        // was fetched from the stub server and pages were built.
        StudyResPDFActivity pdf = open(shadowOf(detail).getNextStartedActivity(), StudyResPDFActivity.class);
        ViewGroup pages = (ViewGroup) ((PDFView) pdf.findViewById(R.id.pdfView)).getChildAt(0);
        Backend.await(() -> pages.getChildCount() > 0);
        assertTrue(server.last("resources/doc/course201.pdf") != null);
    }

    @Test
    public void listSearchAndDetailWhichEnrolls() throws Exception {
        StubServer server = Backend.start();
        // Opened as main/HomeFragment opens it.
        TrainClassListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), TrainClassListActivity.class), TrainClassListActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.include_loadmore_lv);
        // The first page holds three classes, and the plain listing sends no search word.
        Backend.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);
        assertNull(server.last(ITrainApi.API_TRAIN_CLASS_LIST).fields.get("searchContent"));
        // getView with a null convertView inflates a new row, so its texts can be read without a
        // layout.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("营业员岗前培训班", text(row, R.id.tv_name_train));
        assertEquals("2026-04-06至2026-04-10", text(row, R.id.tv_date_train));
        assertEquals("已报名", text(row, R.id.tv_state_train));

        // The search in the top bar lists the classes that match the word.
        list.findViewById(R.id.topbar_tv_right1).performClick();
        SearchModuleActivity search = open(shadowOf(list).getNextStartedActivity(), SearchModuleActivity.class);
        // Marks how many requests had arrived before the search, so the count below covers only
        // later ones.
        int from = server.received().size();
        ((EditText) search.findViewById(R.id.search_et)).setText("店长");
        search.findViewById(R.id.topbar_tv_search).performClick();
        // Running the looper lets the search screen add its results fragment before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        ListView results = (ListView) search.getSupportFragmentManager().findFragmentById(R.id.include_content_fl).getView().findViewById(R.id.include_loadmore_lv);
        Backend.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        // Only the search's own list asks, once; the list behind it is not reloaded with the word.
        List<StubServer.Received> sent = new ArrayList<>(server.received());
        assertEquals(1, sent.subList(from, sent.size()).stream().filter(r -> "店长".equals(r.fields.get("searchContent"))).count());
        ((EditText) search.findViewById(R.id.search_et)).setText("导购");
        search.findViewById(R.id.topbar_tv_search).performClick();
        // A second word is sent as searchContent too, so each search asks the server again.
        Backend.await(() -> "导购".equals(server.last(ITrainApi.API_TRAIN_CLASS_LIST).fields.get("searchContent")));

        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        TrainClassDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), TrainClassDetailActivity.class);
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.train_tv_title).length() > 0);
        // The intro request carries the clicked row's class id.
        assertEquals("401", server.last(ITrainApi.API_TRAIN_CLASS_INTRO).fields.get("courseId"));
        assertEquals("新任店长培训班", text(detail.getWindow().getDecorView(), R.id.train_tv_title));
        View enroll = detail.findViewById(R.id.train_bt_enroll);
        assertTrue(enroll.isEnabled());

        enroll.performClick();
        // Waits until the enroll answer has disabled the button; the button text and the toast
        // then show the pending state.
        Backend.await(() -> !enroll.isEnabled());
        assertEquals("401", server.last(ITrainApi.API_TRAIN_CLASS_ENROLL).fields.get("courseId"));
        assertEquals("审批中", text(detail.getWindow().getDecorView(), R.id.train_bt_enroll));
        assertEquals("报名成功，等待审批", ShadowToast.getTextOfLatestToast());
    }
}
