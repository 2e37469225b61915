/*
 * Stores data in SQLite in two tables: appinfo holds key/value strings, and videoInfo holds one
 * row per video. The read methods return "." placeholders when nothing matches. The write methods
 * return false only when an exception escapes.
 */
package com.evletra.slimegeniedoh.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper
{
    //Tables Name
    public static final String TableName_app = "appinfo";
    public static final String videoTableName_app = "videoInfo";

    //appinfo_table Columns
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    //videoInfo_table Column
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    //DataBase Name
    public static final String DataBase_Name = GeneralVariable.appID + ".db";

    public DataBase(Context context)
    {
        // This is schema version 1. Raising the number makes onUpgrade run, and onUpgrade drops
        // both tables with all their rows.
        super(context, DataBase_Name, null, 1);
        // Opening the database here creates the file, so onCreate runs during construction rather
        // than on the first query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // appinfo has no key constraint. Inserting a key that already exists adds a second row,
        // and getValueFromAppInfoTable reads whichever row the cursor returns first.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" + Key_Column_appinfo_table +
                " TEXT," + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        // ID is declared INTEGER, so the numeric strings that callers store are kept as numbers.
        // That makes the DESC sort below numeric: 59 comes before 9.
        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" +
                videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table +
                " TEXT," + videoTag_Column_videoTable_table + " TEXT," +
                videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // An upgrade keeps no data; both tables are rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }
    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db = getReadableDatabase();
        String col[]={Value_Column_appinfo_table};
        String Value[]={key};
        Cursor cursor = db.query(TableName_app,col,Key_Column_appinfo_table + "=?",Value,null,null,null,null);
        cursor.moveToFirst();
        String value;
        // A missing key yields ".", which callers treat as "not stored". A stored value of "."
        // cannot be told apart from a missing key.
        if (cursor.getCount()==0)
            value = ".";
        else
            value = cursor.getString(0);
        cursor.close();
        return value;
    }
    public boolean insertRecordIntoAppInfoTable(String key, String _value)
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // SQLiteDatabase.insert reports most SQL errors by returning -1 rather than throwing.
            // A true result therefore does not prove that a row was written.
            db.insert(TableName_app, null, contentValues);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    public boolean updateDataInAppTable(String key,String _value)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table,_value);
            String whereArgs[]={key};
            // Only existing rows are changed. If no row has this key, nothing is written and the
            // method still returns true.
            db.update(TableName_app,contentValues,Key_Column_appinfo_table + " =?",whereArgs);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = getReadableDatabase();
        String col[]={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are ordered by ID, highest first, so position 0 is the row with the largest ID.
        Cursor cursor = db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table + " DESC",null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        // An empty table yields a placeholder whose three fields are all ".".
        if (cursor.getCount()==0)
            _videoInfo = new videoInfo(".",".",".");
        else
        {
            // The position is not checked against the row count. Outside 0 to count-1 the cursor
            // has no row, and getString throws.
            cursor.moveToPosition(_position);
            _videoInfo = new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }

    }
    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = getReadableDatabase();
        String col[]={videoName_Column_videoTable_table};
        // Counts rows by fetching one column of every row.
        Cursor cursor = db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
