package com.weldano.hxyxt;

import com.weldano.hxyxt.app.BaseApplication;
import com.weldano.hxyxt.core.utils.CoreConstants;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host here, Robolectric (README: mvn -B test-compile exec:exec@start):
 * builds the app from its manifest and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getString(R.string.app_name) + " (" + app.getPackageName() + ")");
        System.out.println("Database: " + app.getDatabasePath(CoreConstants.DB_NAME));
    }
}
