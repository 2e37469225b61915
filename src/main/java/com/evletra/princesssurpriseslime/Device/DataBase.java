/*
 * Wraps a SQLite database with two tables: appinfo, a key-value store of text settings, and
 * videoInfo, a list of video records. Reads return "." as a placeholder when nothing matches.
 * Writes report a boolean that is false only when an exception is thrown. Neither table has a key
 * or unique constraint, so repeated inserts add duplicate rows. Each method gets the database from
 * the helper itself, so callers only construct the object and close it when done.
 */
package com.evletra.princesssurpriseslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Computed once when the class loads, so the file name follows whatever GeneralVariable.appID
     * holds at that moment.
     */
    public static final String DataBase_Name= GeneralVariable.appID+".db";

    public static final String TableName_app="appinfo";
    public static final String Key_Column_appinfo_table="my_keys";
    public static final String Value_Column_appinfo_table="my_values";

    public static final String videoTableName_app="videoInfo";
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";




    public DataBase(Context context){
        super(context,DataBase_Name,null,1);
        // Opening the writable database here makes the helper run onCreate during construction
        // rather than at the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns are plain text keys and values with no primary key, so the same key can be
        // stored twice and a lookup then uses the first row returned.
        String CREATE_APP_TABLE="CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" "+"TEXT"+","+Value_Column_appinfo_table+" "+"TEXT"+")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE="CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" "+"INTEGER"+","+videoName_Column_videoTable_table+" "+"TEXT"+","+videoTag_Column_videoTable_table+" "+"TEXT"+","+videoPath_Column_videoTable_table+" "+"TEXT"+")";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored setting and video row before the tables are
        // rebuilt.
        db.execSQL("DROP TABLE IF EXISTS "+TableName_app);
        db.execSQL("DROP TABLE IF EXISTS "+videoTableName_app);
        onCreate(db);
    }
    public  String getValueFromAppInfoTable(String key){
        SQLiteDatabase db= getReadableDatabase();
        String []col={Value_Column_appinfo_table};
        String []Value={key};
        Cursor cursor=db.query(TableName_app,col,Key_Column_appinfo_table+"=?",Value,null,null,null,null);
        cursor.moveToFirst();
        String result="";
        // An unmatched key yields ".", which the first-run check in DataBaseSystem compares
        // against.
        if(cursor.getCount()==0){
            result=".";
        }else{
            result=cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    public boolean insertRecordIntoAppInfoTable(String key,String _value){
        boolean result=false;
        try{
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues cv=new ContentValues();

            cv.put(Key_Column_appinfo_table,key);
            cv.put(Value_Column_appinfo_table,_value);

            db.insert(TableName_app,null,cv);

            result=true;
        }
        catch(Exception e){
            result=false;
        }

        return result;
    }
    public boolean updateDataInAppTable(String key,String _value){
        boolean result=true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(Value_Column_appinfo_table, _value);

            String[] whereArgs = {key};
            // Changes every row whose key matches. A key with no row is not created, and the
            // method still returns true because no exception occurs.
            db.update(TableName_app, cv, Key_Column_appinfo_table + " =?", whereArgs);
        }catch(Exception e){
            result=false;
        }

        return result;
    }
    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db= getReadableDatabase();
        String []col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows come back sorted by ID, largest first. With IDs 0 to 59 stored, position 0 reads ID
        // 59 and position 59 reads ID 0.
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table +" DESC",null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        if(cursor.getCount()==0){
           // An empty table yields a record of three "." placeholders instead of null.
           _videoInfo=new videoInfo(".",".",".");
        }else{
            cursor.moveToPosition(_position);
            _videoInfo=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean result=false;
        try{
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues cv=new ContentValues();

            cv.put(videoID_Column_videoTable_table,_videoInfo.id);
            cv.put(videoName_Column_videoTable_table,_videoInfo.name);
            cv.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            cv.put(videoPath_Column_videoTable_table,_videoInfo.path);
            db.insert(videoTableName_app,null,cv);

            result=true;
        }
        catch(Exception e){
            result=false;
        }

        return result;
    }

    /**
     * Counts rows by running a full query.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db= getReadableDatabase();
        // One column is enough because only the row count is used, and duplicate rows are counted
        // too.
        String []col={videoName_Column_videoTable_table};
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }
}
