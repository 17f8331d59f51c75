package com.obnonia.renmaituanJinguoZhang;

import android.os.Looper;

import com.obnonia.renmaituanJinguoZhang.util.PrefManager;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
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

    private static BackendServer server;
    private static File data;
    private static int seen;

    private TestBackend() {
    }

    /**
     * Starts the server the first time, empties its data folder, forgets what was sent before and
     * points the app's server setting at it.
     */
    public static void reset() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("backend").toFile();
            server = new BackendServer(data, null);
            server.start(0);
        }
        delete(data);
        data.mkdirs();
        seen = server.requests().size();
        PrefManager.setPrefString(PrefManager.PREF_KEY_HTTP_ADDRESS, server.baseUrl());
    }

    /** The answer to METHOD path, e.g. answer("GET", "uaa/api/user", "{...}"). */
    public static void answer(String method, String path, String json) throws IOException {
        File file = new File(data, method + "/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the app has sent since the last reset. */
    public static List<BackendServer.Request> requests() {
        List<BackendServer.Request> all = server.requests();
        return all.subList(Math.min(seen, all.size()), all.size());
    }

    /** The last request to path (with its leading "/"), or null. */
    public static BackendServer.Request last(String path) {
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
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s; sent: " + requests().size());
            }
            Thread.sleep(20);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
