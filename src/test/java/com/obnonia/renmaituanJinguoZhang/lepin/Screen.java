/*
 * Reads and drives a Robolectric view tree for the lepin tests. It flattens the shown texts, finds
 * a view by its exact text, taps with a looper pass, and normalizes query strings for comparison.
 * It also builds the Callable conditions that TestBackend.idleUntil polls. These conditions look
 * at the view tree, started activities or TestBackend's recorded requests, so they hold only after
 * idleUntil has let the app's work and replies run. Everything is static and holds no state of its
 * own.
 */
package com.obnonia.renmaituanJinguoZhang.lepin;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.TestBackend;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What a screen shows, for the mall, cart and logistics tests. */
public final class Screen {

    private Screen() {
    }

    /** The texts of the shown TextViews under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE is skipped with all its
     * children, even those marked VISIBLE, and empty texts add no line; a shown TextView holding
     * "1" adds "1\n".
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        // Uses the same walk as collect but stops at the first exact match, and a hidden subtree
        // is never searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on view, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        // idle runs only work that is due now; postDelayed work also needs waitMs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name=value pairs of a query or form text, sorted by name, e.g. "a=1&b=2" for "b=2&a=1". */
    public static String sorted(String query) {
        if (query == null) {
            return null;
        }
        // A TreeMap orders the names and keeps only the last value of a repeated name; values are
        // not decoded.
        TreeMap<String, String> pairs = new TreeMap<String, String>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' gets an empty value, so "b&a=1" comes out as "a=1&b=", and an
            // empty query gives "=".
            pairs.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            out.append(out.length() > 0 ? "&" : "").append(pair.getKey()).append('=').append(pair.getValue());
        }
        return out.toString();
    }

    /** Holds once root shows text; the clock runs on a little each time, for work drawn after a delay. */
    public static Callable<Boolean> shows(final View root, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Moving the clock 50 ms on each poll lets delayed drawing finish while idleUntil
                // keeps polling.
                waitMs(50);
                return texts(root).contains(text);
            }
        };
    }

    public static Callable<Boolean> shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Holds once activity has started another one. */
    public static Callable<Boolean> started(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        };
    }

    /** Holds once the app has sent a request to path. */
    public static Callable<Boolean> sent(final String path) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last(path) != null;
            }
        };
    }

    /** How many requests the app has sent to path since the last reset. */
    public static int count(String path) {
        int n = 0;
        for (BackendServer.Request request : TestBackend.requests()) {
            // Matches the path exactly, with its leading slash; the query is not part of it.
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Lets the main looper's clock run on, so that postDelayed work is done. */
    public static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
