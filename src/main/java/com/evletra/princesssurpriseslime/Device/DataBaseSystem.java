/*
 * Static entry points that each open a DataBase, do one read or write and close it again, so
 * callers never hold a connection. setAppInfoToDataBase drives start-up. On the first run it seeds
 * the settings table with placeholder values and the video table with sixty built-in records. On
 * later runs it asks the server for updates when the stored update date differs from the device
 * date, and copies the stored user and ad IDs into GeneralVariable. The other methods read or
 * write single settings or video rows.
 */
package com.evletra.princesssurpriseslime.Device;

import android.content.Context;

import com.evletra.princesssurpriseslime.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * Admob.init reads GeneralVariable.admobID, which on later runs is filled only here, so this
     * should be called first for ads to start. Every server call is skipped while the device is
     * offline.
     */
    public static void setAppInfoToDataBase(Context _context){
        // One connection serves this whole method and is closed at the end of either branch.
        DataBase db=new DataBase(_context);
        /////////first run of app
        String userID=db.getValueFromAppInfoTable("USER_ID");
        // A missing USER_ID row, reported as ".", is the only sign of a first run. Once that row
        // exists this branch does not run again. If it did run twice, the video rows would be
        // inserted a second time, because the table keeps duplicates.
        if(userID.equals(".")){
            //create records and insert to database
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            // "X" marks an ID not yet received. Both IDs start that way, and later runs ask the
            // server again while they still hold it.
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            // Both dates start at "0". Later runs compare that value with the device date until a
            // set method stores a date.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // When the device is offline here, both IDs stay "X" and the else branch requests them
            // on a later online start.
            if(HardWare.isDeviceConnectedToInternet(_context)){
                //getInfoFromServer: class that get info from server
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // Sixty built-in records, each built from four strings, which fill the video table on
            // the first run before any server update.
            videoInfo[] _videoInfo={
                              new videoInfo("59","AJegJOtmjAM","Princess SurpriseSlime 1","https://i.ytimg.com/vi/AJegJOtmjAM/maxresdefault.jpg"),
                              new videoInfo("58","OhrH2rD4wy8","Princess SurpriseSlime 2","https://i.ytimg.com/vi/OhrH2rD4wy8/maxresdefault.jpg"),
                              new videoInfo("57","UFt0JWNIonw","Princess SurpriseSlime 3","https://i.ytimg.com/vi/UFt0JWNIonw/maxresdefault.jpg"),
                              new videoInfo("56","EroQTrHk3Q8","Princess SurpriseSlime 4","https://i.ytimg.com/vi/EroQTrHk3Q8/maxresdefault.jpg"),
                              new videoInfo("55","vk_UdvKs4Ug","Princess SurpriseSlime 5","https://i.ytimg.com/vi/vk_UdvKs4Ug/maxresdefault.jpg"),
                              new videoInfo("54","WY55j6HL0vY","Princess SurpriseSlime 6","https://i.ytimg.com/vi/WY55j6HL0vY/maxresdefault.jpg"),
                              new videoInfo("53","xcLNlzD_DYo","Princess SurpriseSlime 7","https://i.ytimg.com/vi/xcLNlzD_DYo/maxresdefault.jpg"),
                              new videoInfo("52","KMMDmydlhDA","Princess SurpriseSlime 8","https://i.ytimg.com/vi/KMMDmydlhDA/maxresdefault.jpg"),
                              new videoInfo("51","nzBJsbZkN6k","Princess SurpriseSlime 9","https://i.ytimg.com/vi/nzBJsbZkN6k/maxresdefault.jpg"),
                              new videoInfo("50","wduq_858bKw","Princess SurpriseSlime 10","https://i.ytimg.com/vi/wduq_858bKw/maxresdefault.jpg"),
                              new videoInfo("49","hQzkMl2PM20","Princess SurpriseSlime 11","https://i.ytimg.com/vi/hQzkMl2PM20/maxresdefault.jpg"),
                              new videoInfo("48","mq9u4N6T5NY","Princess SurpriseSlime 12","https://i.ytimg.com/vi/mq9u4N6T5NY/maxresdefault.jpg"),
                              new videoInfo("47","JwYxW5zByZM","Princess SurpriseSlime 13","https://i.ytimg.com/vi/JwYxW5zByZM/maxresdefault.jpg"),
                              new videoInfo("46","IGnwf6MtsCI","Princess SurpriseSlime 14","https://i.ytimg.com/vi/IGnwf6MtsCI/maxresdefault.jpg"),
                              new videoInfo("45","TLs7u0vTCjI","Princess SurpriseSlime 15","https://i.ytimg.com/vi/TLs7u0vTCjI/maxresdefault.jpg"),
                              new videoInfo("44","jvxgzfLVWKM","Princess SurpriseSlime 16","https://i.ytimg.com/vi/jvxgzfLVWKM/maxresdefault.jpg"),
                              new videoInfo("43","5XMkGJkU8_E","Princess SurpriseSlime 17","https://i.ytimg.com/vi/5XMkGJkU8_E/maxresdefault.jpg"),
                              new videoInfo("42","tg-hXJmQKwg","Princess SurpriseSlime 18","https://i.ytimg.com/vi/tg-hXJmQKwg/maxresdefault.jpg"),
                              new videoInfo("41","j5fvR0PBnZ8","Princess SurpriseSlime 19","https://i.ytimg.com/vi/j5fvR0PBnZ8/maxresdefault.jpg"),
                              new videoInfo("40","DGrVdsesY3Q","Princess SurpriseSlime 20","https://i.ytimg.com/vi/DGrVdsesY3Q/maxresdefault.jpg"),
                              new videoInfo("39","448jrfS0gc4","Princess SurpriseSlime 21","https://i.ytimg.com/vi/448jrfS0gc4/maxresdefault.jpg"),
                              new videoInfo("38","ZRfC5MIItYE","Princess SurpriseSlime 22","https://i.ytimg.com/vi/ZRfC5MIItYE/maxresdefault.jpg"),
                              new videoInfo("37","d-xfLRJo4Sc","Princess SurpriseSlime 23","https://i.ytimg.com/vi/d-xfLRJo4Sc/maxresdefault.jpg"),
                              new videoInfo("36","fPZDo_ic22U","Princess SurpriseSlime 24","https://i.ytimg.com/vi/fPZDo_ic22U/maxresdefault.jpg"),
                              new videoInfo("35","uJrJ5NnTSUk","Princess SurpriseSlime 25","https://i.ytimg.com/vi/uJrJ5NnTSUk/maxresdefault.jpg"),
                              new videoInfo("34","FPH5vSQw0Ts","Princess SurpriseSlime 26","https://i.ytimg.com/vi/FPH5vSQw0Ts/maxresdefault.jpg"),
                              new videoInfo("33","mxTVFZs8Tpc","Princess SurpriseSlime 27","https://i.ytimg.com/vi/mxTVFZs8Tpc/maxresdefault.jpg"),
                              new videoInfo("32","D83ezvXwJsA","Princess SurpriseSlime 28","https://i.ytimg.com/vi/D83ezvXwJsA/maxresdefault.jpg"),
                              new videoInfo("31","s-QXP133K-8","Princess SurpriseSlime 29","https://i.ytimg.com/vi/s-QXP133K-8/maxresdefault.jpg"),
                              new videoInfo("30","mo-C371uJQA","Princess SurpriseSlime 30","https://i.ytimg.com/vi/mo-C371uJQA/maxresdefault.jpg"),
                              new videoInfo("29","BijyDkWygcc","Princess SurpriseSlime 31","https://i.ytimg.com/vi/BijyDkWygcc/maxresdefault.jpg"),
                              new videoInfo("28","QyZ4-hl5G94","Princess SurpriseSlime 32","https://i.ytimg.com/vi/QyZ4-hl5G94/maxresdefault.jpg"),
                              new videoInfo("27","yZdz00P1nrw","Princess SurpriseSlime 33","https://i.ytimg.com/vi/yZdz00P1nrw/maxresdefault.jpg"),
                              new videoInfo("26","OJTvQmgI1go","Princess SurpriseSlime 34","https://i.ytimg.com/vi/OJTvQmgI1go/maxresdefault.jpg"),
                              new videoInfo("25","UA1UphRkhYg","Princess SurpriseSlime 35","https://i.ytimg.com/vi/UA1UphRkhYg/maxresdefault.jpg"),
                              new videoInfo("24","_ICsazwacCs","Princess SurpriseSlime 36","https://i.ytimg.com/vi/_ICsazwacCs/maxresdefault.jpg"),
                              new videoInfo("23","_EnJVQ2qs64","Princess SurpriseSlime 37","https://i.ytimg.com/vi/_EnJVQ2qs64/maxresdefault.jpg"),
                              new videoInfo("22","PiL9bmbk99s","Princess SurpriseSlime 38","https://i.ytimg.com/vi/PiL9bmbk99s/maxresdefault.jpg"),
                              new videoInfo("21","ywXljL9BE7U","Princess SurpriseSlime 39","https://i.ytimg.com/vi/ywXljL9BE7U/maxresdefault.jpg"),
                              new videoInfo("20","wFM8-C7mwrQ","Princess SurpriseSlime 40","https://i.ytimg.com/vi/wFM8-C7mwrQ/maxresdefault.jpg"),
                              new videoInfo("19","6JDdX2_HYJ0","Princess SurpriseSlime 41","https://i.ytimg.com/vi/6JDdX2_HYJ0/maxresdefault.jpg"),
                              new videoInfo("18","buWm--mKE4g","Princess SurpriseSlime 42","https://i.ytimg.com/vi/buWm--mKE4g/maxresdefault.jpg"),
                              new videoInfo("17","FF9EHI7qzz4","Princess SurpriseSlime 43","https://i.ytimg.com/vi/FF9EHI7qzz4/maxresdefault.jpg"),
                              new videoInfo("16","Cj_cUg5exvM","Princess SurpriseSlime 44","https://i.ytimg.com/vi/Cj_cUg5exvM/maxresdefault.jpg"),
                              new videoInfo("15","KspaptMt7ls","Princess SurpriseSlime 45","https://i.ytimg.com/vi/KspaptMt7ls/maxresdefault.jpg"),
                              new videoInfo("14","CffhCJajbFM","Princess SurpriseSlime 46","https://i.ytimg.com/vi/CffhCJajbFM/maxresdefault.jpg"),
                              new videoInfo("13","4YcJWWt7IL8","Princess SurpriseSlime 47","https://i.ytimg.com/vi/4YcJWWt7IL8/maxresdefault.jpg"),
                              new videoInfo("12","M4PyKDBkWdI","Princess SurpriseSlime 48","https://i.ytimg.com/vi/M4PyKDBkWdI/maxresdefault.jpg"),
                              new videoInfo("11","erzPRjb-aHI","Princess SurpriseSlime 49","https://i.ytimg.com/vi/erzPRjb-aHI/maxresdefault.jpg"),
                              new videoInfo("10","xg3ay3PwrOo","Princess SurpriseSlime 50","https://i.ytimg.com/vi/xg3ay3PwrOo/maxresdefault.jpg"),
                              new videoInfo("9","m9W5HGBAbyI","Princess SurpriseSlime 51","https://i.ytimg.com/vi/m9W5HGBAbyI/maxresdefault.jpg"),
                              new videoInfo("8","CYTLsr_EoN8","Princess SurpriseSlime 52","https://i.ytimg.com/vi/CYTLsr_EoN8/maxresdefault.jpg"),
                              new videoInfo("7","oBZkgvDxUsQ","Princess SurpriseSlime 53","https://i.ytimg.com/vi/oBZkgvDxUsQ/maxresdefault.jpg"),
                              new videoInfo("6","OhJcZ0iZ9ig","Princess SurpriseSlime 54","https://i.ytimg.com/vi/OhJcZ0iZ9ig/maxresdefault.jpg"),
                              new videoInfo("5","-AvNA1Cnia8","Princess SurpriseSlime 55","https://i.ytimg.com/vi/-AvNA1Cnia8/maxresdefault.jpg"),
                              new videoInfo("4","ztOtpGA78Wg","Princess SurpriseSlime 56","https://i.ytimg.com/vi/ztOtpGA78Wg/maxresdefault.jpg"),
                              new videoInfo("3","7FmToJSm0Es","Princess SurpriseSlime 57","https://i.ytimg.com/vi/7FmToJSm0Es/maxresdefault.jpg"),
                              new videoInfo("2","fB6Kj-Jbfoo","Princess SurpriseSlime 58","https://i.ytimg.com/vi/fB6Kj-Jbfoo/maxresdefault.jpg"),
                              new videoInfo("1","sQovPqHlvsg","Princess SurpriseSlime 59","https://i.ytimg.com/vi/sQovPqHlvsg/maxresdefault.jpg"),
                              new videoInfo("0","HHEm2OMCHns","Princess SurpriseSlime 60","https://i.ytimg.com/vi/HHEm2OMCHns/maxresdefault.jpg")};

            // Inserted one at a time in array order. The boolean from each insert is not checked,
            // so a failed row does not stop the loop.
            for(int i=0;i<_videoInfo.length;i++){
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            db.close();
        }
        // not first run
        else{
            //check last video update
            if(HardWare.isDeviceConnectedToInternet(_context)){
                // The stored date and the device date are compared as strings, and any difference,
                // including the seeded "0", sends one update request. Equal strings skip the
                // request, so storing the current date through setLastUpdateOfVideos stops repeat
                // requests for the rest of that date.
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // This method reads the stored IDs back into GeneralVariable only in this branch, not
            // on the first run.
            GeneralVariable.userID=db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID=db.getValueFromAppInfoTable("ADMOB_ID");
            // A user ID still at "X" is requested again on every online start, with no date check.
            if(GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
            }
            // Unlike the user ID, the ad ID request is also skipped when LastUpdateOfAdmob already
            // equals the device date.
            if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            db.close();
        }

    }

    /**
     * Opens and closes its own connection, and the count includes any duplicate rows.
     */
    public static int videoCount(Context _context){
        DataBase db=new DataBase(_context);
        int count=db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends without checking for an existing ID, so adding the same record twice leaves two
     * rows. Where the new row appears in video() depends on its ID.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase db=new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position counts from the largest ID downward. An empty table yields the record of "."
     * placeholders.
     */
    public static videoInfo video(Context _context,int _position){
        DataBase db=new DataBase(_context);
        videoInfo _videoInfo=db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }
    /**
     * Returns "." if the key row is missing, or "0" right after the first run.
     */
    public static String getLastUpdateOfVideos(Context _context){
        DataBase db=new DataBase(_context);
        String result=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context _context){
        DataBase db=new DataBase(_context);
        String result=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }
    /**
     * Updates only an existing row, so it has an effect only after the first-run seeding has
     * created the key.
     */
    public static void setLastUpdateOfVideos(Context _context,String value){
        DataBase db=new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    /**
     * Same rule as setLastUpdateOfVideos, for the LastUpdateOfAdmob key.
     */
    public static void setLastUpdateOfAdmob(Context _context,String value){
        DataBase db=new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    /**
     * A key works only if a row for it already exists. The seeded keys are USER_ID, ADMOB_ID,
     * LastUpdateOfVideos and LastUpdateOfAdmob, and any other key is left unset without an error.
     */
    public static void updateAppInfo(Context _context,String key,String value){
        DataBase db=new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
