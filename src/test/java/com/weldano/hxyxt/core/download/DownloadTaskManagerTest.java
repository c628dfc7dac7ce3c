/*
 * Runs one course resource download from start to finish. It fetches the detail of course 201
 * through StudyActionImpl from the server that Backend.start runs. It hands the second resource,
 * with a recording row, to the DownloadTaskManager for user 1001 and waits for the row's onFinish.
 * It then checks four things: progress was reported, the manager's DownloadInfo and
 * isDownloadFinish both report the resource as finished, and the file written at the resource's
 * local path matches the server's course201.pdf byte for byte.
 */
package com.weldano.hxyxt.core.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.core.study.StudyActionImpl;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.testing.Backend.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {

    /** A list row that records what the download hands it. */
    static class Row extends DownloadItemViewHolder {
        /**
         * Every value passed to updateDownloadProgress, in call order; the test only checks that
         * at least one arrived.
         */
        final List<Integer> progress = new ArrayList<>();
        /**
         * Set by onFinish; the test polls it through Backend.await, so it is the signal that the
         * download ended.
         */
        boolean finished;

        Row() {
            super(new View(RuntimeEnvironment.getApplication()));
        }

        @Override
        public void updateDownloadProgress(int value) {
            progress.add(value);
        }

        @Override
        public void updateDownloadPaused(int value) {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void courseResourceArrivesFromTheStandIn() throws Exception {
        Backend.start();
        // Set before any request so the detail call carries a token.
        CoreConstants.TOKEN = "demo-token-1001";
        Result<StudyCourseDetailApiesponse> detail = new Result<>();
        new StudyActionImpl(RuntimeEnvironment.getApplication()).getCourseDetailById(201, detail);
        StudyCourseDetailApiesponse course = detail.await().response;
        // Index 1 is the second resource of course 201; the bytes it must end up with are compared
        // with course201.pdf at the end.
        CourseResEntity pdf = course.getResourceList().get(1);

        DownloadTaskManager manager = DownloadTaskManager.getImpl(1001);
        // Checked before the download, so the later assertTrue shows that this download made it
        // finished, not earlier state.
        assertFalse(manager.isDownloadFinish(pdf));
        Row row = new Row();
        row.setDownloadListener(new DownloadTaskListener());
        manager.download(course.getCourseEntity(), pdf, course.getResourceList(), row);
        // Blocks until onFinish sets finished; the assertions below only hold once the download is
        // complete.
        Backend.await(() -> row.finished);

        assertFalse(row.progress.isEmpty());
        assertEquals(DownloadInfo.FINISH, manager.getResDownloadInfo(course.getCourseEntity(), pdf).getState());
        assertTrue(manager.isDownloadFinish(pdf));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/course201.pdf").toPath()),
                Files.readAllBytes(new File(pdf.getLocalPath()).toPath()));
    }
}
