package com.weldano.hxyxt.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldano.hxyxt.core.utils.CoreConstants;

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
        assertTrue(app.getDatabasePath(CoreConstants.DB_NAME).exists());
    }
}
