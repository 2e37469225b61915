/*
 * SQLite storage for two tables. appinfo holds text key/value settings, and videoInfo holds rows
 * of ID, name, tag and path. Lookups return "." when nothing matches. The write methods return
 * false when an exception is thrown instead of passing it on. The constructor opens the writable
 * database at once, so the tables exist once the first instance is built.
 */
package com.evletra.princessdohtoys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Because the field is static final, the file name uses GeneralVariable.appID as it stands
     * when this class is first loaded.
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
        // Schema version 1. Raising it makes onUpgrade drop both tables along with all their rows.
        super(context ,DataBase_Name , null, 1);
        // Opening the database here makes SQLite create the file and run onCreate during
        // construction rather than on the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table and column names are written out literally here, so they must stay in step
        // with the constants above.
        String CREATE_APP_TABLE = "CREATE TABLE appinfo" + "(my_keys TEXT,my_values TEXT)";
        db.execSQL(CREATE_APP_TABLE);
        String CREATE_Video_TABLE = "CREATE TABLE videoInfo" + "(ID INTEGER,Name TEXT,Tag TEXT,path TEXT)";
        db.execSQL(CREATE_Video_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS appinfo");
        db.execSQL("DROP TABLE IF EXISTS videoInfo");
        onCreate(db);
    }

    /**
     * Returns the my_values text of a row whose my_keys equals key. If no row has that key it
     * returns ".", so callers test for "." to detect a missing key.
     */
    public String getValueFromAppInfoTable(String key){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {Value_Column_appinfo_table};
        String [] Value = {key};

        Cursor cursor= db.query(TableName_app,col ,Key_Column_appinfo_table+"=?" , Value,null,null,null,null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0){
            cursor.close();
            return ".";
        }
        else{
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }
    }

    /**
     * Adds a row without checking for an existing key. To change a stored value, use
     * updateDataInAppTable instead.
     */
    public boolean insertRecordIntoAppInfoTable(String key, String _value){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Overwrites my_values in every row with this key. If no row has the key, nothing changes and
     * it still returns true.
     */
    public boolean updateDataInAppTable(String key,String _value){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cvalue=new ContentValues();
            cvalue.put(Value_Column_appinfo_table , _value);
            String[] whereArgs= {key};
            db.update(TableName_app,cvalue, Key_Column_appinfo_table+" =?", whereArgs);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Sorts all videos by ID, highest first, and returns the name, tag and path of the row at the
     * 0-based _position; for example, position 0 gives the row with the largest ID. An empty table
     * gives a videoInfo of three "." strings.
     */
    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};


        Cursor cursor= db.query(videoTableName_app, col ,null , null ,null ,null, videoID_Column_videoTable_table+ " DESC"  ,null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0){
            videoInfo _videoInfo=new videoInfo(".",".",".");
            cursor.close();
            return _videoInfo;
        }
        else{
            cursor.moveToPosition(_position);
            videoInfo _videoInfo=new videoInfo(cursor.getString(0) , cursor.getString(1),cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){

        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Counts rows by fetching each video's name, so the result is the table's row count.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {videoName_Column_videoTable_table};


        Cursor cursor= db.query(videoTableName_app, col ,null , null ,null , null , null  ,null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
