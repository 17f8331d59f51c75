/*
 * Stands in for LitePal's entry class (org.litepal.LitePal), which no registry serves here.
 * Small working replacement: initialize(Context) keeps the application context; the database it
 * opens (see tablemanager.Connector) is a plain SQLite file named DB_NAME, version DB_VERSION,
 * with no litepal.xml configuration.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    /** The database file name (a plain default; no litepal.xml is read). */
    public static final String DB_NAME = "litepal.db";
    public static final int DB_VERSION = 1;

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return sContext;
    }
}
