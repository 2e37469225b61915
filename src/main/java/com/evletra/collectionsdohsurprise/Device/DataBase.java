package com.evletra.collectionsdohsurprise.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper holding two tables: appinfo as key/value text pairs, and videoInfo rows ordered by
 * the integer ID.
 */
public class DataBase extends SQLiteOpenHelper {
    public static final String TableName_app ="appinfo";
    public static final String Key_Column_appinfo_table="my_keys";
    public static final String Value_Column_appinfo_table="my_values";
    /**
     * The file name comes from appID, so a different appID opens a different, empty database.
     */
    public static final String DataBase_Name = GeneralVariable.appID+".db";
    public static final String videoTableName_app ="videoInfo";
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";

    public DataBase(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops both tables and loses all
        // stored keys and videos.
        super(context, DataBase_Name, null, 1);//Call Father Initialization Inside Its Class
        // Opening here forces onCreate on first use so the tables exist before any query.
        this.getWritableDatabase();//Call Its Database
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no unique constraint, so inserting an existing key adds a second row
        // instead of replacing it.
        String CREATE_APP_TABLE = "CREATE TABLE "+TableName_app+"(" + Key_Column_appinfo_table+" TEXT,"
                + Value_Column_appinfo_table + " TEXT" + ")";
        db.execSQL(CREATE_APP_TABLE);//Create AppInfoTable

        String CREATE_Video_TABLE = "CREATE TABLE "+videoTableName_app +"(" + videoID_Column_videoTable_table+" INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"+videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT" + ")";
        db.execSQL(CREATE_Video_TABLE);//Create VideoTable
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TableName_app);//Delete Table  If Exist Before Call Create New One
        db.execSQL("DROP TABLE IF EXISTS "+videoTableName_app);
        onCreate(db);//Call On Create To Create Table
    }
    /**
     * Returns "." when the key is absent; callers treat "." as "not yet set up". With duplicate
     * keys the first row found is returned.
     */
    public String getValueFromAppInfoTable(String keyValue){
        SQLiteDatabase db=this.getReadableDatabase();//Set Readable Database
        String[] col={Value_Column_appinfo_table};//Columns
        String[] Value={keyValue};//Values
        Cursor cursor=db.query(TableName_app,col,Key_Column_appinfo_table+"=?",Value,null,null,null,null);//Query
        cursor.moveToFirst();//Move To The First Record
        if(cursor.getCount()==0){//There Are No Data In Database
            cursor.close();
            return ".";
        }else{//There Are Data In Database
            String value=cursor.getString(0);//Get The Value
            cursor.close();
            return value;
        }
    }
    public boolean insertRecordIntoAppInfoTable(String keyValue, String value){
        try {
            SQLiteDatabase db = this.getWritableDatabase();//Set Writable Database
            ContentValues contentValues = new ContentValues();//New Content Value
            contentValues.put(Key_Column_appinfo_table, keyValue);//Put Key To KeyColumn
            contentValues.put(Value_Column_appinfo_table, value);//Put Value To ValueColumn
            db.insert(TableName_app, null, contentValues);//Insert New Data
            return true;
        }catch (Exception ex){//There is Exception
            return false;
        }
    }
    /**
     * Returns true even when no row matched the key, since the number of updated rows is ignored.
     */
    public boolean updateDataInAppTable(String keyValue, String newValue) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();//Set Writable Database
            ContentValues contentValues = new ContentValues();//New Content Values
            contentValues.put(Value_Column_appinfo_table, newValue);//Update The Previous value
            String[] whereArgs={keyValue};//Values
            db.update(TableName_app,contentValues,Key_Column_appinfo_table+" =?",whereArgs);//Update
            return true;
        } catch (Exception ex) {//There is Exception
            return false;
        }
    }

    /**
     * Position counts from the highest ID down, so position 0 is the newest video. Returns a
     * videoInfo of "." values when the table is empty.
     */
    public videoInfo getValueFromVideoTable(int position){
        SQLiteDatabase db=this.getReadableDatabase();//Set Readable Database
        String[] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};//Columns
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table+" DESC",null);//Query
        cursor.moveToFirst();//Move To The First Record
        if(cursor.getCount()==0){//There Are No Data In Database
            cursor.close();
            return new videoInfo(".",".",".");
        }else{//There Are Data In Database
            // moveToPosition's result is ignored; a position at or past the row count makes
            // getString throw.
            cursor.moveToPosition(position);
            videoInfo video=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));//Get The Value
            cursor.close();
            return video;
        }
    }
    public boolean insertRecordIntoVideoTable(videoInfo video){
        try {
            SQLiteDatabase db = this.getWritableDatabase();//Set Writable Database
            ContentValues contentValues = new ContentValues();//New Content Value
            contentValues.put(videoID_Column_videoTable_table, video.id);//Put ID To IDColumn
            contentValues.put(videoName_Column_videoTable_table, video.name);//Put name To nameColumn
            contentValues.put(videoTag_Column_videoTable_table, video.tag);//Put tag To tagColumn
            contentValues.put(videoPath_Column_videoTable_table, video.path);//Put Path To PathColumn
            db.insert(videoTableName_app, null, contentValues);//Insert New Data
            return true;
        }catch (Exception ex){//There is Exception
            return false;
        }
    }
    /**
     * Counts every row, so duplicate inserts of the same video are counted twice.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db=this.getReadableDatabase();//Set Readable Database
        String[] col={videoName_Column_videoTable_table};//Columns
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,null,null);//Query
        int count=cursor.getCount();
        cursor.close();
        return count;
    }
}
