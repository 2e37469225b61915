/*
 * Wraps a SQLite file named after the app ID that holds two tables: a key/value table of app
 * settings and a table of videos. Reads return "." placeholders instead of null when nothing
 * matches. Write methods swallow exceptions and report the outcome as a boolean. DataBaseSystem
 * builds a fresh instance for each operation and closes it afterwards.
 */
package com.evletra.geniefuntoyz.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Evaluated once when the class loads, so the file name follows whatever appID holds at that
     * moment.
     */
    public  static final String DataBase_Name= GeneralVariable.appID+".db";
    public  static final String TableName_app="appinfo";
    public  static final String Key_Column_appinfo_table="my_keys";
    public  static final String Value_Column_appinfo_table="my_values";
    public  static final String videoTableName_app="videoInfo";
    public  static final String videoID_Column_videoTable_table="ID";
    public  static final String videoName_Column_videoTable_table="Name";
    public  static final String videoTag_Column_videoTable_table="Tag";
    public  static final String videoPath_Column_videoTable_table="path";

    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        // Forcing a writable open here makes onCreate run as soon as the helper is built, so both
        // tables exist before any query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create app info table
        String CREATE_APP_TABLE="CREATE TABLE "+ TableName_app+"("+ Key_Column_appinfo_table+ " TEXT,"+ Value_Column_appinfo_table +" TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE="CREATE TABLE "+ videoTableName_app + "("+videoID_Column_videoTable_table+ " INTEGER," +
                                                                            videoName_Column_videoTable_table+ " TEXT," +
                                                                            videoTag_Column_videoTable_table+ " TEXT," +
                                                                            videoPath_Column_videoTable_table+ " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops both tables and recreates them empty, which loses the stored
        // settings and videos.
        db.execSQL("DROP TABLE IF EXISTS "+ TableName_app);
        db.execSQL("DROP TABLE IF EXISTS "+  videoTableName_app);
        onCreate(db);
    }



    /**
     * Returns the value of a row whose key matches, or "." when none does. Keys are not unique and
     * no ordering is given, so with duplicate keys the row returned is unspecified.
     */
    public String getValueFromAppInfoTable(String key){
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={Value_Column_appinfo_table};
        String[] Value={key};
        Cursor cursor=db.query(TableName_app,col,Key_Column_appinfo_table+ "=?",Value,null,null,null,null);
        cursor.moveToFirst();
        String value;
        if(cursor.getCount()==0){
            value=".";
        }else{
            value=cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    /**
     * Adds a row without checking for an existing key, so updateDataInAppTable is the call for
     * keys already present. The row id returned by insert is not checked, so true means only that
     * no exception was thrown.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value){
        boolean inserted=false;
        try {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues records=new ContentValues();
            records.put(Key_Column_appinfo_table,key);
            records.put(Value_Column_appinfo_table,_value);
            db.insert(TableName_app,null,records);
            inserted=true;
        }catch (Exception e){}
        return inserted;
    }

    /**
     * Changes every row with the given key and changes nothing when no row has it, still returning
     * true. It returns false only when an exception is caught.
     */
    public boolean updateDataInAppTable(String key, String _value){
        boolean updated=true;
        try {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues records=new ContentValues();
            records.put(Value_Column_appinfo_table,_value);
            String[] whereArgs={key};
            db.update(TableName_app,records,Key_Column_appinfo_table+" =?",whereArgs);
        }catch (Exception e){
            updated=false;
        }
        return updated;
    }

    //Video Table.........

    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows come sorted by ID descending, so position 0 is the highest ID. With the seeded IDs
        // 59 down to 0, position 0 gives ID 59 and position 59 gives ID 0. Numeric text in an
        // INTEGER column is stored as a number under SQLite affinity, so the sort is numeric.
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table+ " DESC",null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        // An empty table yields a videoInfo with three "." fields, the same placeholder convention
        // as the app info table.
        if(cursor.getCount()==0){
            _videoInfo= new videoInfo(".",".",".");
        }else{
            cursor.moveToPosition(_position);
            // Columns are read in the order listed in col: name, tag, path.
            _videoInfo=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean inserted=false;
        try {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues records=new ContentValues();
            records.put(videoID_Column_videoTable_table,_videoInfo.id);
            records.put(videoName_Column_videoTable_table,_videoInfo.name);
            records.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            records.put(videoPath_Column_videoTable_table,_videoInfo.path);
            db.insert(videoTableName_app,null,records);
            inserted=true;
        }catch (Exception e){}
        return inserted;
    }

    /**
     * Counts the rows by running a cursor over one column, duplicates included.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table};
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }

}
