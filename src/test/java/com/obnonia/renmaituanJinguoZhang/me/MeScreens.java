/*
 * Static helpers that the Robolectric screen tests share. They start activities, follow one
 * screen's started intents to the next, deliver results from screens started for a result, host
 * fragments, and read toasts, texts and views. Their only state is Robolectric's per-activity
 * queues of started intents: follow, next and forResult each pop an entry, so the order of calls
 * decides which intent each one sees. meTab and pickImages also set ConstantUtil fields or a
 * system property that the screens read.
 */
package com.obnonia.renmaituanJinguoZhang.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.ui.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of the me, login, msg, lottery and share screens share. */
public final class MeScreens {

    /**
     * Only static helpers; no instances.
     */
    private MeScreens() {
    }

    /** Starts the activity as the system would, with the intent's extras. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // An empty intent keeps the screen's getIntent() non-null, so extras lookups fall back to
        // their defaults.
        if (intent == null) {
            intent = new Intent();
        }
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that from asked to start next, started in turn; fails when it is another one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Pops one entry, so a second call sees the screen started after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        // Compares class names, so a wrong target fails before any screen is built.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** The class name of the screen that from asked to start next, or null. */
    public static String next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The screen that from started for a result (taken off both of its queues of started screens). */
    public static ShadowActivity.IntentForResult forResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen started for a result from " + from.getClass().getSimpleName(), started);
        // Started-for-result screens sit in both queues. Dropping this entry lets a later follow
        // or next on from see the screen started after it.
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    /** Shows the fragment in a bare activity, as the tab host would. */
    public static <F extends Fragment> F host(F fragment) {
        // A bare FragmentActivity, fully set up, stands in for the tab host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The "我的" tab of a signed-in user, once the user that the backend answers is drawn. */
    public static MeFragment meTab(String user) throws Exception {
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.ISREFRESHTOKEN = true;
        // Cleared so the wait below passes only after the user from this backend answer has been
        // stored.
        ConstantUtil.meUserEntity = null;
        TestBackend.answer("GET", "uaa/api/user", user);
        MeFragment me = host(new MeFragment());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantUtil.meUserEntity != null;
            }
        });
        return me;
    }

    /**
     * Answers the image picker that from has just opened with the pictures in dir, the way the
     * picker stand-in picks them.
     */
    public static void pickImages(Activity from, File dir) {
        System.setProperty(ImageGridActivity.DIR_PROPERTY, dir.getAbsolutePath());
        try {
            answerForResult(from, ImageGridActivity.class);
        } finally {
            System.clearProperty(ImageGridActivity.DIR_PROPERTY);
        }
    }

    /** Runs the stand-in screen that from started for a result, and hands its answer back to from. */
    public static void answerForResult(Activity from, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult started = forResult(from);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        Activity answering = Robolectric.buildActivity(expected, started.intent).create().get();
        // Hands the answer to from as the reply to the original request intent.
        shadowOf(from).receiveResult(started.intent, shadowOf(answering).getResultCode(),
                shadowOf(answering).getResultIntent());
    }

    /** A folder holding one small picture file, name. */
    public static File pictures(String name) throws IOException {
        // A fresh temporary folder each call; nothing here deletes it.
        File dir = Files.createTempDirectory("pictures").toFile();
        // The fixed encoded bytes are written out as the picture file.
        Files.write(new File(dir, name).toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARGDiPwMAHfAD/aAzCYkAAAAASUVORK5CYII="));
        return dir;
    }

    /**
     * The text of the newest toast, or null when none has been shown.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        // Throws when id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root that is a TextView showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        // Exact match, leading spaces included. The search is depth-first and parents are checked
        // before children, so the first match in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Form body or query text with its escapes undone. */
    public static String decode(String form) {
        try {
            // A null form passes through as null.
            return form == null ? null : URLDecoder.decode(form, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
