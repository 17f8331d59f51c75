/*
 * Shares one BackendServer across all tests of a JVM and lets each test script its answers as JSON
 * files under a temporary data folder, laid out as METHOD/path.json. A test calls reset first,
 * then answer or amap, then drives its screens and waits with idleUntil; it reads what the app
 * sent through requests and last, which only see requests made after that reset. leftBehind and
 * quiet reach into DataEngine's Retrofit client and into EventBus by reflection, because their
 * state is static and survives from one test to the next.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.os.Handler;
import android.os.Looper;

import com.obnonia.renmaituanJinguoZhang.util.PrefManager;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in from stubs/server for the tests: one server per test JVM (the app builds its
 * Retrofit client once), answering from a data folder that each test fills with what it needs.
 */
public final class TestBackend {

    /**
     * Created on the first reset and never stopped, so its base URL stays the same for the app's
     * single Retrofit client.
     */
    private static BackendServer server;
    private static File data;
    /**
     * Number of requests recorded before the latest reset. requests() hides those.
     */
    private static int seen;

    private TestBackend() {
    }

    /**
     * Starts the server the first time, clears what earlier tests left (see leftBehind), empties
     * the data folder, forgets what was sent before and points the app's server and cloud map
     * settings at the server, and the AMap stand-in's data (amap.data) at the folder's amap.json.
     */
    public static void reset() throws IOException {
        // Only the first call creates the folder and starts the server. Later calls reuse both.
        if (server == null) {
            data = Files.createTempDirectory("backend").toFile();
            server = new BackendServer(data, null);
            server.start(0);
        }
        // Runs before seen is taken, so requests of earlier tests that were still under way finish
        // first and fall below the new mark.
        leftBehind();
        // The folder itself is deleted too and then recreated empty, dropping every answer an
        // earlier test wrote.
        delete(data);
        data.mkdirs();
        seen = server.requests().size();
        PrefManager.setPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, server.baseUrl());
        PrefManager.setPrefString(PrefManager.PREF_KEY_CLOUD_ADDRESS, server.baseUrl());
        // amap.json need not exist yet. amap() writes it when a test needs it.
        System.setProperty("amap.data", new File(data, "amap.json").getPath());
        // ButterKnife's click guard is static and comes back on a posted runnable; one left off by an
        // earlier test would swallow this test's clicks.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer to METHOD path, e.g. answer("GET", "uaa/api/user", "{...}"). */
    public static void answer(String method, String path, String json) throws IOException {
        // For example, answer("POST", "taxi/api/TradeOrder-FeeInfo", json) writes
        // data/POST/taxi/api/TradeOrder-FeeInfo.json. The path segments become folders, which is
        // why the parent is created first.
        File file = new File(data, method + "/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The AMap stand-in's places and cloud records, e.g. amap("{\"pois\":[...]}"). */
    public static void amap(String json) throws IOException {
        Files.write(new File(data, "amap.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the app has sent since the last reset. */
    public static List<BackendServer.Request> requests() {
        List<BackendServer.Request> all = server.requests();
        // Math.min keeps subList's start within bounds should the list hold fewer than seen
        // entries.
        return all.subList(Math.min(seen, all.size()), all.size());
    }

    /** The last request to path (with its leading "/"), or null. */
    public static BackendServer.Request last(String path) {
        // Keeps scanning so the last match wins. The path must match exactly, leading "/"
        // included, and the query string is compared separately by callers.
        BackendServer.Request found = null;
        for (BackendServer.Request request : requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s. The condition is checked after each idle pass, so one that already
        // holds returns after a single pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message carries the count of requests since the reset, which tells a request
                // never sent apart from an answer never acted on.
                throw new AssertionError("condition not reached in 10 s; sent: " + requests().size());
            }
            Thread.sleep(20);
        }
    }

    /** True when none of the app's requests is under way (answers that came are on the main looper). */
    public static boolean quiet() {
        Retrofit retrofit;
        try {
            retrofit = retrofit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Without a client the app has made no request yet, so nothing can be under way.
        if (retrofit == null) {
            return true;
        }
        // The call factory is cast to OkHttpClient. Running and queued calls of its dispatcher are
        // summed, so a call waiting for a free slot also counts as under way.
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
    }

    /**
     * Clears what earlier tests of this JVM left behind (the app's statics outlive a test here):
     * waits up to 5 s for their requests still under way and drops the answers these post to the
     * main looper for the earlier screens, and gives the app a fresh EventBus, so that no screen of
     * an earlier test stays registered (nor a main-thread delivery of the old bus stays pending).
     * Called before every test by BetweenTests, and by reset().
     */
    public static void leftBehind() {
        try {
            Retrofit retrofit = retrofit();
            if (retrofit != null) {
                long end = System.currentTimeMillis() + 5000;
                // Waits at most 5 s for calls in flight, then goes on regardless.
                while (!quiet() && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                // Retrofit's callback executor holds a Handler that delivers answers on the main
                // looper. Emptying that Handler's queue drops answers meant for screens of earlier
                // tests.
                Object executor = retrofit.callbackExecutor();
                Field handler = executor.getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                ((Handler) handler.get(executor)).removeCallbacksAndMessages(null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default instance nulled, the next EventBus.getDefault() builds a new bus,
            // and subscribers registered on the old one are no longer reached.
            bus.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Retrofit client, or null before its first request. */
    private static Retrofit retrofit() throws ReflectiveOperationException {
        // The field is static, hence the null target. It reads null until DataEngine has built its
        // client.
        Field field = DataEngine.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        return (Retrofit) field.get(null);
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion. Children go first
        // because File.delete fails on a folder that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
