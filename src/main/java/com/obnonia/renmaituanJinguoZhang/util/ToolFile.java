/*
 * File helpers on external storage: the root path, an existence check, reading a whole file into a
 * callback, and writing the evaluation labels only while a refresh flag in ToolSp is set.
 * isWriteEvaluate and ToolSp share the "isUpdateEvaluate" key, so ToolSp.clear turns the write
 * back on through its default of true.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 工具--文件. Keeps the evaluation labels as "<sdcard>/<type>.txt".
 */
public class ToolFile {

    /** Root folder of the external storage. */
    public static String gainSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExsit(String path) {
        return new File(path).exists();
    }

    /** Reads the whole file as UTF-8 and hands it to onSuccess, or the error to onFail. */
    public static void read(String path, NetCallback<String> callback, Context context) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4 KB pieces until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The callback runs synchronously on the calling thread, before finally closes the
            // stream.
            callback.onSuccess(out.toString("UTF-8"));
        } catch (IOException e) {
            // The message of the IOException may be null.
            callback.onFail(e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    /**
     * Saves the labels of the type when a refresh was asked for ("isUpdateEvaluate", set when the
     * label version changes), then clears that request. Returns whether the file was written.
     */
    public static boolean isWriteEvaluate(Activity activity, String type, String json) {
        // The default of true means a file is written on the first call, before the flag was ever
        // stored.
        boolean isUpdate = (Boolean) ToolSp.get(activity, "isUpdateEvaluate", true);
        if (!isUpdate || json == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream replaces any existing file for that type.
            out = new FileOutputStream(gainSDCardPath() + "/" + type + ".txt");
            out.write(json.getBytes("UTF-8"));
            // The flag is cleared only after the bytes are written, so a failed write leaves the
            // request for the next call.
            ToolSp.put(activity, "isUpdateEvaluate", false);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }
}
