/*
 * Installs itself as the process-wide default handler for uncaught exceptions, and keeps the
 * handler that was there before. On a crash it logs the trace, writes it to a file named by the
 * time, and then passes the exception on to that earlier handler. Nothing is recorded unless init
 * has run first. The single shared instance holds the application context, which it uses to find
 * the files folder.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.util.Log;

import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records an uncaught exception in "crash/crash-<time>.log" under ConstantUtil.DB_FILE (the app's
 * files folder until that is set), then lets the previous handler end the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept because this handler lives as long as the process.
        mContext = context.getApplicationContext();
        // The old handler is saved before this one replaces it, so the crash still reaches it
        // after the file is written.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        // When no handler was set before init, nothing more happens after the file is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        // DB_FILE is used just as it stands, so it must end with a separator. The files-folder
        // fallback adds its own separator.
        String base = StringUtils.isEmptyString(ConstantUtil.DB_FILE)
                ? mContext.getFilesDir().getAbsolutePath() + "/" : ConstantUtil.DB_FILE;
        File dir = new File(base + "crash/");
        // If the folder cannot be made, the crash goes unrecorded but is still passed on.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Names have second precision, so two crashes in the same second share one file name, and
        // the later one overwrites the earlier.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "cannot write the crash log", e);
        } finally {
            // close also flushes the trace to the file.
            if (writer != null) {
                writer.close();
            }
        }
    }
}
