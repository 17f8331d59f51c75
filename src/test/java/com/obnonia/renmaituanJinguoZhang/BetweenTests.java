/*
 * The single hook between tests: each time Robolectric prepares an application, it calls
 * TestBackend.leftBehind by reflection, with no arguments.
 */
package com.obnonia.renmaituanJinguoZhang;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it sets up each test's application (and runs the main looper for
 * it): TestBackend.leftBehind() drops what the earlier test left on its way (an answer that arrives
 * between two tests would otherwise run for the earlier test's screens while the next test's
 * application is being made). Named in META-INF/services; Robolectric loads it outside the test's
 * class loader, so TestBackend is reached through the test thread's one.
 */
public class BetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Loading by name through the context loader reaches the copy of TestBackend the tests
            // themselves use; invoke(null) requires leftBehind to be static.
            Thread.currentThread().getContextClassLoader().loadClass(TestBackend.class.getName())
                    .getMethod("leftBehind").invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or method makes the setup throw instead of being ignored.
            throw new IllegalStateException(e);
        }
    }
}
