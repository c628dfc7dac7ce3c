/*
 * Counts the requests the local server has received, calls several action methods with a null
 * listener, waits briefly and asserts that the count has not grown.
 */
package com.weldano.hxyxt.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.core.group.GroupActionImpl;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.core.schoolmate.ISchoolmateActionImpl;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import server.StubServer;

/**
 * The mine, group, exam and schoolmate actions refuse a call without a listener before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingListenerTest {

    @Test
    public void noListenerNoRequest() throws Exception {
        StubServer server = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // Comparing against a count taken here keeps requests recorded before this test out of the
        // check.
        int before = server.received().size();
        new IMineActionImpl(context).getNoteList("", null);
        new IMineActionImpl(context).updatePassword("1", "2", null);
        new GroupActionImpl(context).getGroupList(null);
        new ExamineActionImpl(context).saveSubmit(1, 2, 3, 4, 5L, new HashMap<String, String>(), null);
        new ExamineActionImpl(context).getErrorQuestionList(null);
        new ISchoolmateActionImpl(context).getSchoolmateList(null);
        // If a request had been started, it could reach the server after the calls return; the
        // pause gives it time to be recorded before the count is compared.
        Thread.sleep(200);
        assertEquals(before, server.received().size());
    }
}
