package com.bririvan.pcddd;

/**
 * The app as the tests host it. Robolectric calls onTerminate after every test, which no device
 * does; the app's own onTerminate ends the process, and with it the test run.
 */
public class TestApplication extends PcddApplication {
    /**
     * Calls no super on purpose, so the app's own onTerminate never runs under tests.
     */
    @Override
    public void onTerminate() {
    }
}
