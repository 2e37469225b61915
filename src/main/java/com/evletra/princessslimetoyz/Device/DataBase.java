/*
 * SQLite helper for two tables, created together in onCreate: a key/value table of app settings
 * and a table of video records. Lookups return "." values instead of null when nothing matches.
 * The write methods catch every exception and report it only through their boolean result. Each
 * instance opens a writable database in its constructor, so the schema exists before any query
 * runs.
 */
package com.evletra.princessslimetoyz.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Computed once when the class loads, so a later change to GeneralVariable.appID does not
     * change this name.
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
        // Schema version 1; raising it runs onUpgrade, which drops both tables and their data.
        super(context, DataBase_Name, null, 1);
        getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" +
                Key_Column_appinfo_table + " TEXT," +
                Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);


        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" +
                videoID_Column_videoTable_table + " INTEGER," +
                videoName_Column_videoTable_table + " TEXT," +
                videoTag_Column_videoTable_table + " TEXT," +
                videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops rather than migrates, so stored ids, update dates and videos are all lost. The
        // missing USER_ID row then makes DataBaseSystem treat the next start as a first boot.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }


    public String getValueFromAppInfoTable(String key) {

        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", Value, null, null, null, null);

        cursor.moveToFirst();

        // Stays "." when the key has no row; DataBaseSystem checks for this value to detect a
        // first boot.
        String result = ".";
        if (cursor.getCount() != 0) {

            // The key column has no uniqueness rule, so if a key was inserted twice this reads
            // whichever row the cursor returns first.
            result = cursor.getString(0);
        }
        cursor.close();

        return result;
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean inserted = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            // Reflects only that no exception was thrown; the row id that insert returns is not
            // examined.
            inserted = true;
        } catch (Exception e) {
        }
        return inserted;

    }

    public boolean updateDataInAppTable(String key, String _value) {
        boolean done = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            // Changes every row whose key matches, and none if the key is absent, in which case
            // the method still returns true. The row must be inserted first, as the first-boot
            // seeding does.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception e) {
            done = false;
        }

        return done;
    }


    public videoInfo getValueFromVideoTable(int _position) {

        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // Sorted by ID descending, so position 0 is the record with the highest ID.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);

        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            // An empty table yields a record of "." fields rather than null.
            videoInfo v = new videoInfo(".", ".", ".");
            cursor.close();
            return v;
        }

        // The position counts in that descending order; for example, with IDs 59 down to 0 stored,
        // position 2 reads ID 57.
        cursor.moveToPosition(_position);
        videoInfo v = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        cursor.close();
        return v;
    }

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
        } catch (Exception e) {
        }
        return inserted;

    }


    public int getVideoCountInDataBase() {

        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        // Counts rows; only one column is fetched since no values are read.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }


}
