/*
 * Reads and writes download progress rows in the thread_apkinfo table. Each public method opens a
 * writable database into the shared db field and closes it before returning; queries close it
 * inside readThreadApkInfoList. Rows are matched by thread_id in getThreadInfo and update, and by
 * url in getThreadInfoByURL and delete. transferContentValues maps a ThreadApkInfo to the five
 * columns for inserts and updates.
 */
package com.obvanix.trailer.service.update;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ThreadApkInfoService {
    private static final String TAG = "CountService";
    private ThreadApkInfoDbHelper threadApkInfoDbHelper;
    private SQLiteDatabase db;
    private String sqlcipherPwd;

    public ThreadApkInfoService(Context context) {
        threadApkInfoDbHelper = new ThreadApkInfoDbHelper(context);
    }

    /**
     * Removes rows with thread_id 0 before inserting, and returns the new row ID, or -1 if
     * SQLiteDatabase.insert fails; other rows with the same id are not removed.
     */
    public long save(ThreadApkInfo threadApkInfo) {
        // 先删除thread_id为0的记录
        this.deleteByID(0);

        db = threadApkInfoDbHelper.getWritableDatabase();
        ContentValues values = transferContentValues(threadApkInfo);

        // Insert the new row, returning the row ID of the new row
        long newRowId = db.insert("thread_apkinfo", "", values);
        db.close();
        return newRowId;
    }

    /**
     * Drops and recreates the table, which erases every row just as deleteAll does.
     */
    public void dropThreadApkInfoTable() {
        db = threadApkInfoDbHelper.getWritableDatabase();
        threadApkInfoDbHelper.onUpgrade(db, 1, 1);
        db.close();
    }

    /**
     * Rewrites all five columns of every row with this thread_id and returns how many rows
     * changed, 0 when none match.
     */
    public int update(ThreadApkInfo threadApkInfo) {
        db = threadApkInfoDbHelper.getWritableDatabase();

        // New values for the columns
        ContentValues values = transferContentValues(threadApkInfo);

        // Which row to update, based on the ID
        String selection = "thread_id = ? ";
        // The int id is bound as text, matching how it was stored.
        String[] selectionArgs = {""+threadApkInfo.getThread_id()};

        int count = db.update(
                "thread_apkinfo",
                values,
                selection,
                selectionArgs);

        db.close();
        return count;
    }

    /**
     * Removes every row with this URL, whatever its thread_id, and returns the count removed.
     */
    public int delete(ThreadApkInfo threadApkInfo){
        db = threadApkInfoDbHelper.getWritableDatabase();

        // Define 'where' part of query.
        String selection = "url = ? ";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {""+threadApkInfo.getUrl()};
        // Issue SQL statement.
        int deletedRows = db.delete("thread_apkinfo", selection, selectionArgs);
        db.close();
        return deletedRows;
    }

    /**
     * Returns every row as a list, empty when the table is empty; the database is closed by
     * readThreadApkInfoList.
     */
    public List<ThreadApkInfo> getAllData() {
        db = threadApkInfoDbHelper.getWritableDatabase();
        String selectQuery = "select * from thread_apkinfo";
        Cursor cursor = db.rawQuery(selectQuery,new String[]{});
        return readThreadApkInfoList(cursor);
    }

    /**
     * Returns the first row with the same thread_id, or null; the parameter is reassigned, so the
     * caller's object is not returned.
     */
    public ThreadApkInfo getThreadInfo(ThreadApkInfo threadApkInfo){
        db = threadApkInfoDbHelper.getWritableDatabase();
        String selectQuery = "select * from thread_apkinfo where thread_id = ? ";
        Cursor cursor = db.rawQuery(selectQuery,new String[]{""+threadApkInfo.getThread_id()});
        List<ThreadApkInfo> threadApkInfoList = readThreadApkInfoList(cursor);
        if(threadApkInfoList != null && threadApkInfoList.size() > 0){
            threadApkInfo = threadApkInfoList.get(0);
        }else{
            threadApkInfo = null;
        }
        return threadApkInfo;
    }

    /**
     * Returns the first row stored for the URL, or null when none exists.
     */
    public ThreadApkInfo getThreadInfoByURL(String url){
        db = threadApkInfoDbHelper.getWritableDatabase();
        ThreadApkInfo threadApkInfo = null;
        String selectQuery = "select * from thread_apkinfo where url = ? ";
        Cursor cursor = db.rawQuery(selectQuery,new String[]{url});
        List<ThreadApkInfo> threadApkInfoList = readThreadApkInfoList(cursor);
        if(threadApkInfoList != null && threadApkInfoList.size() > 0){
            threadApkInfo = threadApkInfoList.get(0);
        }
        return threadApkInfo;
    }

    public void deleteByID(int id) {
        db = threadApkInfoDbHelper.getWritableDatabase();
        String deleteSql = "delete from thread_apkinfo where thread_id =?";
        // The id is bound as a statement argument, not joined into the SQL text.
        db.execSQL(deleteSql, new Integer[]{id});
        db.close();
    }

    public void deleteAll() {
        db = threadApkInfoDbHelper.getWritableDatabase();
        threadApkInfoDbHelper.onUpgrade(db, 1, 1);
        db.close();
    }

    /**
     * Consumes the cursor and closes both the cursor and the db field, so callers must not use db
     * afterwards.
     */
    private List<ThreadApkInfo> readThreadApkInfoList(Cursor cursor) {
        List<ThreadApkInfo> threadApkInfoList = new ArrayList<>();
        while (cursor.moveToNext()) {
            int thread_id = cursor.getInt(cursor.getColumnIndex("thread_id"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            int start = cursor.getInt(cursor.getColumnIndex("start"));
            int end = cursor.getInt(cursor.getColumnIndex("end"));
            int finished = cursor.getInt(cursor.getColumnIndex("finished"));
            ThreadApkInfo threadApkInfo = new ThreadApkInfo(thread_id, url, start, end,finished);
            threadApkInfoList.add(threadApkInfo);
        }
        cursor.close();
        db.close();
        return threadApkInfoList;
    }

    /**
     * The keys match the column names in ThreadApkInfoDbHelper's create statement.
     */
    public ContentValues transferContentValues(ThreadApkInfo threadApkInfo) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("thread_id", threadApkInfo.getThread_id());
        values.put("url", threadApkInfo.getUrl());
        values.put("start", threadApkInfo.getStart());
        values.put("end", threadApkInfo.getEnd());
        values.put("finished", threadApkInfo.getFinished());
        return values;
    }

}
