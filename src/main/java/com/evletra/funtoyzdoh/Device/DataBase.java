/*
 * Wraps a SQLite file named from GeneralVariable.appID that holds two tables: a key/value table of
 * app settings and a table of video records with an integer ID, name, tag and path. Reads return
 * "." placeholders rather than null when nothing matches, and the write methods swallow exceptions
 * and report success as a boolean. The constructor opens the database for writing at once, so the
 * tables are created on first construction.
 */
package com.evletra.funtoyzdoh.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Evaluated once when the class is initialized, so changing GeneralVariable.appID afterwards
     * does not rename the file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";

    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context) {
        // Schema version 1; raising it would make onUpgrade drop both tables and all stored data.
        super(context, DataBase_Name, null, 1);
        // Forces the open here so onCreate runs on first construction rather than on the first
        // query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app +
                "(" + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app +
                "(" + videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table + " TEXT," + videoTag_Column_videoTable_table + " TEXT," + videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    /**
     * Returns the value for key, or "." when no row has that key; keys are not unique, so with
     * duplicates it returns whichever matching row the cursor lists first.
     */
    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cur = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", Value, null, null, null, null);
        cur.moveToFirst();

        String value;
        if (cur.getCount() == 0)
            value = ".";
        else
            value = cur.getString(0);
        cur.close();
        return value;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean inserted = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            inserted = true;
        } catch (Exception ignored) {

        }

        return (inserted);
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean updateDataInAppTable(String key, String _value) {
        boolean update = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
            update = true;
        } catch (Exception ignored) {

        }

        return (update);
    }

    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // Rows are sorted by ID descending, so position 0 is the highest ID; the INTEGER affinity
        // of the ID column makes IDs sort numerically (59 before 9) whether they were stored as
        // text or numbers.
        Cursor cur = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);
        cur.moveToFirst();

        videoInfo _videoInfo;
        // An empty table yields a record of "." placeholders rather than null.
        if (cur.getCount() == 0) {
            _videoInfo = new videoInfo(".", ".", ".");
        } else {
            // _position counts from 0 in the descending-ID order set by the query.
            cur.moveToPosition(_position);
            _videoInfo = new videoInfo(cur.getString(0), cur.getString(1), cur.getString(2));
        }
        cur.close();

        return _videoInfo;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean inserted = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            inserted = true;
        } catch (Exception ignored) {

        }

        return (inserted);
    }

    /**
     * Counts rows by running a full query and reading the cursor's row count.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table};
        Cursor cur = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cur.getCount();
        cur.close();

        return count;
    }
}
