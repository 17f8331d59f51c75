/*
 * Stands in for LitePal's Connector (org.litepal.tablemanager.Connector), which no registry serves.
 * Small working replacement: getDatabase() opens (once) the writable SQLite database named by
 * LitePal.DB_NAME. Tables are not made here: DataSupport creates each model's table on first use.
 */
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

public class Connector {

    private static SQLiteOpenHelper sHelper;

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(LitePal.getContext(), LitePal.DB_NAME, null, LitePal.DB_VERSION) {
                // Both callbacks are empty here, unlike LitePal's own helper, which creates and
                // upgrades the mapped tables on these calls.
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
