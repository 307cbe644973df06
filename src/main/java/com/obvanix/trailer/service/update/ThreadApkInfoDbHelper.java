/*
 * Creates and versions the SQLite database "ThreadApkInfo", which holds a single table of download
 * progress rows. Any version change, upward or downward, drops the table and recreates it empty.
 */
package com.obvanix.trailer.service.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ThreadApkInfoDbHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "ThreadApkInfo";

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Every column is declared TEXT although numbers are stored; SQLite accepts them, and the
     * readers convert them back with getInt.
     */
    public static final String SQL_CREATE_ENTRIES =
            "create table if not exists thread_apkinfo ( thread_id TEXT, url TEXT, start TEXT, end TEXT, finished TEXT)";

    public static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS thread_apkinfo";

    public ThreadApkInfoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade policy is to simply discard the data and start over
        db.execSQL(SQL_DELETE_ENTRIES);
        // Recreating right after the drop leaves an empty table with the current schema.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade, so all saved progress is discarded.
        onUpgrade(db, oldVersion, newVersion);
    }
}
