/*
 * Persists strings and serializable objects as files under the app cache dir, one file per key,
 * named after the key's hashCode. A put replaces the whole file. The getters return null when the
 * file is absent or cannot be read or parsed, and I/O errors are printed, not thrown. Instances
 * share only the folder, so get(context) can be called wherever a cache is needed.
 */
package com.obnonia.renmaituanJinguoZhang.util.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache: one file a key in the app's cache folder "ACache". Values stay until they
 * are overwritten.
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";

    private final File cacheDir;

    /**
     * Creates the folder up front so that later puts can open files in it.
     */
    protected ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return new ACache(cacheDir(context));
    }

    protected static File cacheDir(Context context) {
        return new File(context.getCacheDir(), CACHE_DIR);
    }

    private File file(String key) {
        // The file name is the key's hashCode as decimal text, so the key "a" maps to the file
        // "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Writes the text as UTF-8 and replaces any earlier value for the key. A String argument picks
     * this overload over the Serializable one, so read it back with getAsString.
     */
    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Stored in Java-serialized form, which only getAsObject reads back; the text getters would
     * see the serialization bytes.
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The text stored under key, or null. */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file, and the loop runs because read may return fewer
            // bytes than asked. If the stream ends early, the loop stops and only the bytes read
            // are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /** The text stored under key read as a JSON array, or null. */
    public JSONArray getAsJSONArray(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text stored under key read as a JSON object, or null. */
    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The object stored under key with put(String, Serializable), or null. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
