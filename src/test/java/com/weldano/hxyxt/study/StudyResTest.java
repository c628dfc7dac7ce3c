/*
 * Drives the study-resource screens that IntentJumpUtil.studyResWatchIntent opens from one opener,
 * against the StubServer from Backend.start. An office resource opens StudyResPDFActivity, which
 * fetches pdfFilePath and fills the PDFView. An office resource with an empty PDF path must leave
 * no loading dialog showing on its screen. A web-file resource opens StudyResWebActivity on the
 * resource URL, and a picture tap there opens PhotoPreview. Each launch is read back as the
 * opener's next started intent, so the checks must follow the launches in the same order.
 */
package com.weldano.hxyxt.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.joanzapata.pdfview.PDFView;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.study.activity.PositionPromoteActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.widget.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StudyResTest {

    /**
     * Gson turns the JSON literal into a CourseResEntity, so each case spells out only the fields
     * its screen reads; absent fields keep Gson's defaults.
     */
    private static CourseResEntity res(String json) {
        return new Gson().fromJson(json, CourseResEntity.class);
    }

    /**
     * Pops the next intent the opener started, checks that it targets the expected class, then
     * builds and sets up that activity with the same intent so its extras reach onCreate; with no
     * pending launch the intent is null and the getComponent call throws.
     */
    private static <T extends Activity> T open(Activity opener, Class<T> type) {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void pdfIsFetchedAndShownWebOpensAndPicturesPreview() throws Exception {
        // Screens send their requests to this server, and server.last below reads what it received
        // per path.
        StubServer server = Backend.start();
        Activity opener = Robolectric.setupActivity(PositionPromoteActivity.class);

        IntentJumpUtil.studyResWatchIntent(opener, AppConstants.STUDY_RESCODE_OFFICE, null,
                res("{\"moduleName\":\"课件\",\"filePath\":\"a.pdf\",\"pdfFilePath\":\"resources/course201.pdf\"}"));
        StudyResPDFActivity pdf = open(opener, StudyResPDFActivity.class);
        ViewGroup pages = (ViewGroup) ((PDFView) pdf.findViewById(R.id.pdfView)).getChildAt(0);
        // Pages are added only after the download finishes, so the test waits for the first child
        // before reading it.
        Backend.await(() -> pages.getChildCount() > 0);
        // server.last gives the latest request for a path or null; a non-null result shows that
        // pdfFilePath, not filePath, was fetched.
        assertTrue(server.last("resources/course201.pdf") != null);
        // Robolectric has no PDF renderer, so the stand-in PDFView names the fetched file.
        assertEquals("course201.pdf", ((TextView) pages.getChildAt(0)).getText().toString());

        // A PDF resource with no PDF path: nothing is fetched and the loading dialog goes.
        IntentJumpUtil.studyResWatchIntent(opener, AppConstants.STUDY_RESCODE_OFFICE, null,
                res("{\"moduleName\":\"课件\",\"filePath\":\"a.pdf\",\"pdfFilePath\":\"\"}"));
        StudyResPDFActivity empty = open(opener, StudyResPDFActivity.class);
        // Each dialog's context is a ContextWrapper around its activity, so getBaseContext picks
        // out the dialogs of the empty-path screen; any of those still showing fails the check.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == empty && d.isShowing()));

        IntentJumpUtil.studyResWatchIntent(opener, AppConstants.STUDY_RESCODE_WEBFILE, null,
                res("{\"moduleName\":\"网页\",\"resPath\":\"resources/page.html\"}"));
        StudyResWebActivity web = open(opener, StudyResWebActivity.class);
        CustomWebView webView = (CustomWebView) web.findViewById(R.id.study_wv);
        // The loaded URL is API_URL followed by resPath, here API_URL + "resources/page.html".
        assertEquals(ApiConstants.API_URL + "resources/page.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("网页", ((TextView) web.findViewById(R.id.topbar_tv_title)).getText().toString());

        // A tap on the page's second picture previews both, from the second.
        webView.openImage(1, "http://x/a.png\nhttp://x/b.png");
        // Idling the main looper runs whatever openImage queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPreview preview = open(web, PhotoPreview.class);
        // Index 1 of the two newline-separated URLs shows as "2/2": a one-based position over the
        // count of pictures.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.topbar_tv_title)).getText().toString());
    }
}
