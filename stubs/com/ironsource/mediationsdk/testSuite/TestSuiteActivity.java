// Stand-in for ironSource's integration test suite screen (com.ironsource.mediationsdk.testSuite.TestSuiteActivity).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {

    // Closes the test suite.
    public static void c(TestSuiteActivity activity) {
        activity.finish();
    }
}
