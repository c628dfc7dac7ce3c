/*
 * Opens one process-wide writable SQLite database named CoreConstants.DB_NAME at schema version 1,
 * on first use, and returns the same instance to every caller. Synchronization keeps two
 * concurrent first calls from opening it twice.
 */
package com.weldano.hxyxt.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldano.hxyxt.core.utils.CoreConstants;

/**
 * 数据库：应用的数据库 CoreConstants.DB_NAME，建在 Android 的 SQLite 上
 */
public class DBHelper {

    private static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getLiteOrm(Context context, boolean debugged) {
        if (database == null) {
            // Uses the application context, so the cached database does not keep an activity
            // alive.
            database = new SQLiteOpenHelper(context.getApplicationContext(), CoreConstants.DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return database;
    }
}
