/*
 * Wraps a SQLite file named after GeneralVariable.appID that holds two tables: a key/value table
 * for app settings and a table of video records. Reads open a cursor, take the first or a chosen
 * row and close it. Writes report false only when an exception is thrown. Missing data comes back
 * as the string "." rather than null, and callers test for that.
 */
package com.evletra.toysfuntoyz.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Computed once when the class loads, so a later change to GeneralVariable.appID does not
     * change the file name.
     */
    public static final String DataBase_Name = GeneralVariable.appID+".db";
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        // Opening the database here makes SQLiteOpenHelper run onCreate or onUpgrade during
        // construction rather than on the first query.
        getWritableDatabase();
    }

    /**
     * Neither table declares a key or uniqueness constraint, so inserting an existing key adds a
     * second row; lookups return only the first match.
     */
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" +
                Key_Column_appinfo_table + " TEXT" + "," +
                Value_Column_appinfo_table + " TEXT" + ")";
        db.execSQL(CREATE_APP_TABLE);
        String CREATE_Video_TABLE="CREATE TABLE "+videoTableName_app+"("+
                videoID_Column_videoTable_table+" INTEGER"+","+
                videoName_Column_videoTable_table+" TEXT"+","+
                videoTag_Column_videoTable_table+" TEXT"+","+
                videoPath_Column_videoTable_table+" TEXT"+
                ")";
        db.execSQL(CREATE_Video_TABLE);
    }

    /**
     * Upgrading drops both tables and recreates them. Stored settings and videos are lost, and the
     * next setAppInfoToDataBase call sees a missing USER_ID and runs its first-run branch.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", Value, null, null, null, null);
        String value;
        cursor.moveToFirst();
        // An absent key yields "."; a stored value is returned as text.
        if (cursor.getCount() == 0) {
            value = ".";
        } else {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean done = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            done = true;
        } catch (Exception e) {
            done = false;
        }
        return done;
    }

    /**
     * Only rows that already hold the key are changed. If no such row exists, nothing is written
     * and the result is still true.
     */
    public boolean updateDataInAppTable(String key, String _value) {
        boolean done = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception ex) {
            done = false;
        }
        return done;
    }

    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are sorted by ID descending, so position 0 is the row with the largest ID.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table+" DESC", null);
        videoInfo _videoInfo;
        cursor.moveToFirst();
        // With no rows, every field of the returned record is ".". Otherwise the row at _position
        // in the sorted order is read into a record built from name, tag and path.
        if (cursor.getCount() == 0) {
            _videoInfo = new videoInfo(".",".","."); // current value = "."
        } else {
            cursor.moveToPosition(_position);
            _videoInfo= new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean done = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table,_videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            done = true;
        } catch (Exception e) {
            done = false;
        }
        return done;
    }

    /**
     * Counts rows by fetching the name column of every video record.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
