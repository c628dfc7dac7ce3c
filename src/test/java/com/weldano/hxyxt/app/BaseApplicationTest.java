/*
 * Checks that the running application stores itself in BaseApplication.CONTEXT and that DBHelper's
 * database file carries CoreConstants.DB_NAME and exists on disk.
 */
package com.weldano.hxyxt.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldano.hxyxt.core.db.DBHelper;
import com.weldano.hxyxt.core.utils.CoreConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void appStartsWithContextAndDatabase() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.CONTEXT);
        // DBHelper keeps the database of the sandbox's first app, which an earlier test may have started.
        File database = new File(DBHelper.getLiteOrm(app, true).getPath());
        // The check covers only the file's name and its existence; the directory it sits in is
        // left unchecked.
        assertTrue(database.getName().equals(CoreConstants.DB_NAME) && database.exists());
    }
}
