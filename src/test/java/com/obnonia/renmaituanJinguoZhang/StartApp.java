/*
 * Runs as a single JUnit test so the launch can be started from a test runner. Its output is
 * console text rather than assertions. start follows the chain of started activities for three
 * seconds of wall time, then print walks the final window's view tree and the server's request log
 * is listed.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.util.PrefManager;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host (not a test): Robolectric creates MyApplication and starts Launcher,
 * with the backend stand-in on loopback and the app's server and cloud map settings pointing at it;
 * each activity that a screen starts is started in turn, the main looper runs for a while, and the
 * screen's activity and visible texts are printed. Run by the README's start command; the settings of
 * stubserver.BackendServer apply (stub.server.data, stub.server.port, stub.server.log), and
 * start.userId stores a signed-in user before the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.fromSettings();
        // The port defaults to 0. The app is pointed at baseUrl() afterwards, so it follows
        // whatever port the server ends up on.
        server.start(Integer.parseInt(System.getProperty("stub.server.port", "0")));
        // Both addresses are written before Launcher is built, so the first screen already finds
        // them.
        PrefManager.setPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, server.baseUrl());
        PrefManager.setPrefString(PrefManager.PREF_KEY_CLOUD_ADDRESS, server.baseUrl());
        if (System.getProperty("start.userId") != null) {
            // Both keys are written only when start.userId is given. Otherwise the launch starts
            // with neither stored.
            ToolSp.saveString("isFirst", "true");
            ToolSp.saveString("userId", System.getProperty("start.userId"));
        }
        Activity activity = Robolectric.buildActivity(Launcher.class).setup().get();
        // Each pass idles the main looper, so work posted by the screens and answers from network
        // threads are delivered within the 3000 ms.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest screen is followed: an activity it started is built with the same
            // Intent and becomes the current one. A second start within one pass is picked up on
            // the next pass.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            // The pause gives background threads time to post before the next idle.
            Thread.sleep(20);
        }
        System.out.println("== screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // Lists every request the server recorded during the run, in order.
        for (BackendServer.Request request : server.requests()) {
            System.out.println("== sent: " + request.method + " " + request.path);
        }
        server.stop();
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Children are printed depth first, in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
