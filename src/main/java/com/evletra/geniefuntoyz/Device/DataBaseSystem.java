/*
 * Sets up and reads the app's local state at launch and offers one-call static helpers over
 * DataBase. A missing USER_ID row marks a first run: it writes placeholder settings, asks the
 * server for IDs when online, and seeds the video table. On later runs it requests an update only
 * when the stored video update date differs from today. It then copies the stored IDs into
 * GeneralVariable and retries any ID still at "X". Each helper opens its own DataBase, does one
 * operation and closes it, so no connection is shared between calls.
 */
package com.evletra.geniefuntoyz.Device;

import android.content.Context;

import com.evletra.geniefuntoyz.Server.getInfoFromServer;

public class DataBaseSystem {


    /**
     * On the first-run branch GeneralVariable.userID and admobID are not read back from storage
     * and keep their current values. Only later launches load them from the database.
     */
    public static void setAppInfoToDataBase(Context _context){

        DataBase _database=new DataBase(_context);
        // "." is what getValueFromAppInfoTable returns for a missing key, so this branch runs only
        // when USER_ID was never inserted, as on a new or recreated database.
        if(_database.getValueFromAppInfoTable("USER_ID").equals(".")){
            // These rows are inserted before the server calls because updateDataInAppTable changes
            // existing rows only. An update of a key with no row would store nothing. "X" marks an
            // ID not yet obtained, which the other branch checks for.
            _database.insertRecordIntoAppInfoTable("USER_ID","X");
            _database.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            _database.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            _database.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // An offline first run skips the fetch and relies on later launches to retry while the
            // IDs remain "X".
            if(HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Sixty built-in videos with IDs 59 down to 0. Reads sort by ID descending, so the
            // first entry here is the one returned at position 0.
            videoInfo[] _videoInfo = {
                    new videoInfo("59","ro20OAPlqR4","Genie FunToyz 1","https://i.ytimg.com/vi/ro20OAPlqR4/maxresdefault.jpg"),
                    new videoInfo("58","97Ma0jbuSdc","Genie FunToyz 2","https://i.ytimg.com/vi/97Ma0jbuSdc/maxresdefault.jpg"),
                    new videoInfo("57","F7rkH5sA6Tk","Genie FunToyz 3","https://i.ytimg.com/vi/F7rkH5sA6Tk/maxresdefault.jpg"),
                    new videoInfo("56","IN4psR-LN40","Genie FunToyz 4","https://i.ytimg.com/vi/IN4psR-LN40/maxresdefault.jpg"),
                    new videoInfo("55","XJor6UzZkLA","Genie FunToyz 5","https://i.ytimg.com/vi/XJor6UzZkLA/maxresdefault.jpg"),
                    new videoInfo("54","k8uyKRZAlow","Genie FunToyz 6","https://i.ytimg.com/vi/k8uyKRZAlow/maxresdefault.jpg"),
                    new videoInfo("53","FqUgTvp_lCY","Genie FunToyz 7","https://i.ytimg.com/vi/FqUgTvp_lCY/maxresdefault.jpg"),
                    new videoInfo("52","LPAfVgtzq9I","Genie FunToyz 8","https://i.ytimg.com/vi/LPAfVgtzq9I/maxresdefault.jpg"),
                    new videoInfo("51","EDpzeX0sCcU","Genie FunToyz 9","https://i.ytimg.com/vi/EDpzeX0sCcU/maxresdefault.jpg"),
                    new videoInfo("50","B3iNWayFTUg","Genie FunToyz 10","https://i.ytimg.com/vi/B3iNWayFTUg/maxresdefault.jpg"),
                    new videoInfo("49","4ua8v4hHC8A","Genie FunToyz 11","https://i.ytimg.com/vi/4ua8v4hHC8A/maxresdefault.jpg"),
                    new videoInfo("48","fp2j9HiqDwM","Genie FunToyz 12","https://i.ytimg.com/vi/fp2j9HiqDwM/maxresdefault.jpg"),
                    new videoInfo("47","lMqTX-ZLDnc","Genie FunToyz 13","https://i.ytimg.com/vi/lMqTX-ZLDnc/maxresdefault.jpg"),
                    new videoInfo("46","U-EhesiALqg","Genie FunToyz 14","https://i.ytimg.com/vi/U-EhesiALqg/maxresdefault.jpg"),
                    new videoInfo("45","5MrWjK_i0N0","Genie FunToyz 15","https://i.ytimg.com/vi/5MrWjK_i0N0/maxresdefault.jpg"),
                    new videoInfo("44","JeRTnyL-KhM","Genie FunToyz 16","https://i.ytimg.com/vi/JeRTnyL-KhM/maxresdefault.jpg"),
                    new videoInfo("43","DrCP6BnurTw","Genie FunToyz 17","https://i.ytimg.com/vi/DrCP6BnurTw/maxresdefault.jpg"),
                    new videoInfo("42","xkzPW01zxEw","Genie FunToyz 18","https://i.ytimg.com/vi/xkzPW01zxEw/maxresdefault.jpg"),
                    new videoInfo("41","m3eZKNkJQxs","Genie FunToyz 19","https://i.ytimg.com/vi/m3eZKNkJQxs/maxresdefault.jpg"),
                    new videoInfo("40","jDDAwcw6aMI","Genie FunToyz 20","https://i.ytimg.com/vi/jDDAwcw6aMI/maxresdefault.jpg"),
                    new videoInfo("39","XCxWkyg3tJQ","Genie FunToyz 21","https://i.ytimg.com/vi/XCxWkyg3tJQ/maxresdefault.jpg"),
                    new videoInfo("38","F5TPsAP9jII","Genie FunToyz 22","https://i.ytimg.com/vi/F5TPsAP9jII/maxresdefault.jpg"),
                    new videoInfo("37","gm2IYVYXiIU","Genie FunToyz 23","https://i.ytimg.com/vi/gm2IYVYXiIU/maxresdefault.jpg"),
                    new videoInfo("36","EtS4bQbELag","Genie FunToyz 24","https://i.ytimg.com/vi/EtS4bQbELag/maxresdefault.jpg"),
                    new videoInfo("35","k-vtCp7Lfzg","Genie FunToyz 25","https://i.ytimg.com/vi/k-vtCp7Lfzg/maxresdefault.jpg"),
                    new videoInfo("34","XJ-jWoSFYtA","Genie FunToyz 26","https://i.ytimg.com/vi/XJ-jWoSFYtA/maxresdefault.jpg"),
                    new videoInfo("33","0lMy7y6GwaM","Genie FunToyz 27","https://i.ytimg.com/vi/0lMy7y6GwaM/maxresdefault.jpg"),
                    new videoInfo("32","PEOj6jADGVI","Genie FunToyz 28","https://i.ytimg.com/vi/PEOj6jADGVI/maxresdefault.jpg"),
                    new videoInfo("31","uOhERPltNw8","Genie FunToyz 29","https://i.ytimg.com/vi/uOhERPltNw8/maxresdefault.jpg"),
                    new videoInfo("30","U3pY4VwgSsI","Genie FunToyz 30","https://i.ytimg.com/vi/U3pY4VwgSsI/maxresdefault.jpg"),
                    new videoInfo("29","fRosd3r162M","Genie FunToyz 31","https://i.ytimg.com/vi/fRosd3r162M/maxresdefault.jpg"),
                    new videoInfo("28","DDu3sXx-3vg","Genie FunToyz 32","https://i.ytimg.com/vi/DDu3sXx-3vg/maxresdefault.jpg"),
                    new videoInfo("27","YJauD_cS7sY","Genie FunToyz 33","https://i.ytimg.com/vi/YJauD_cS7sY/maxresdefault.jpg"),
                    new videoInfo("26","ysbJCfWR3lY","Genie FunToyz 34","https://i.ytimg.com/vi/ysbJCfWR3lY/maxresdefault.jpg"),
                    new videoInfo("25","PZHMIOPrmug","Genie FunToyz 35","https://i.ytimg.com/vi/PZHMIOPrmug/maxresdefault.jpg"),
                    new videoInfo("24","8VniBsWZPoc","Genie FunToyz 36","https://i.ytimg.com/vi/8VniBsWZPoc/maxresdefault.jpg"),
                    new videoInfo("23","3BxrHB1-49E","Genie FunToyz 37","https://i.ytimg.com/vi/3BxrHB1-49E/maxresdefault.jpg"),
                    new videoInfo("22","cICV8kNNKEo","Genie FunToyz 38","https://i.ytimg.com/vi/cICV8kNNKEo/maxresdefault.jpg"),
                    new videoInfo("21","KhhoZWqUXII","Genie FunToyz 39","https://i.ytimg.com/vi/KhhoZWqUXII/maxresdefault.jpg"),
                    new videoInfo("20","cfQ5huTcSQk","Genie FunToyz 40","https://i.ytimg.com/vi/cfQ5huTcSQk/maxresdefault.jpg"),
                    new videoInfo("19","YWUi43X1sX0","Genie FunToyz 41","https://i.ytimg.com/vi/YWUi43X1sX0/maxresdefault.jpg"),
                    new videoInfo("18","pQkL_hLymOw","Genie FunToyz 42","https://i.ytimg.com/vi/pQkL_hLymOw/maxresdefault.jpg"),
                    new videoInfo("17","N4J1lZ25eM8","Genie FunToyz 43","https://i.ytimg.com/vi/N4J1lZ25eM8/maxresdefault.jpg"),
                    new videoInfo("16","0incSgBPgy8","Genie FunToyz 44","https://i.ytimg.com/vi/0incSgBPgy8/maxresdefault.jpg"),
                    new videoInfo("15","Gu8lb86Gc7Q","Genie FunToyz 45","https://i.ytimg.com/vi/Gu8lb86Gc7Q/maxresdefault.jpg"),
                    new videoInfo("14","imN4k07wwWY","Genie FunToyz 46","https://i.ytimg.com/vi/imN4k07wwWY/maxresdefault.jpg"),
                    new videoInfo("13","pu55wyb05uE","Genie FunToyz 47","https://i.ytimg.com/vi/pu55wyb05uE/maxresdefault.jpg"),
                    new videoInfo("12","TWRZoR28jxc","Genie FunToyz 48","https://i.ytimg.com/vi/TWRZoR28jxc/maxresdefault.jpg"),
                    new videoInfo("11","rzBcf33L-wA","Genie FunToyz 49","https://i.ytimg.com/vi/rzBcf33L-wA/maxresdefault.jpg"),
                    new videoInfo("10","h4pM3lTekRo","Genie FunToyz 50","https://i.ytimg.com/vi/h4pM3lTekRo/maxresdefault.jpg"),
                    new videoInfo("9","JbS4L1YH_Jg","Genie FunToyz 51","https://i.ytimg.com/vi/JbS4L1YH_Jg/maxresdefault.jpg"),
                    new videoInfo("8","yHxp2jqt8wY","Genie FunToyz 52","https://i.ytimg.com/vi/yHxp2jqt8wY/maxresdefault.jpg"),
                    new videoInfo("7","MZmWuMth-vU","Genie FunToyz 53","https://i.ytimg.com/vi/MZmWuMth-vU/maxresdefault.jpg"),
                    new videoInfo("6","InPl02KYC0I","Genie FunToyz 54","https://i.ytimg.com/vi/InPl02KYC0I/maxresdefault.jpg"),
                    new videoInfo("5","ZHxY_mgkeRA","Genie FunToyz 55","https://i.ytimg.com/vi/ZHxY_mgkeRA/maxresdefault.jpg"),
                    new videoInfo("4","itFWWVxJZtI","Genie FunToyz 56","https://i.ytimg.com/vi/itFWWVxJZtI/maxresdefault.jpg"),
                    new videoInfo("3","SznQLY5hkgk","Genie FunToyz 57","https://i.ytimg.com/vi/SznQLY5hkgk/maxresdefault.jpg"),
                    new videoInfo("2","iBm7AX0HVJU","Genie FunToyz 58","https://i.ytimg.com/vi/iBm7AX0HVJU/maxresdefault.jpg"),
                    new videoInfo("1","QTAgAdzpSVw","Genie FunToyz 59","https://i.ytimg.com/vi/QTAgAdzpSVw/maxresdefault.jpg"),
                    new videoInfo("0","qyLVL4ZLoZA","Genie FunToyz 60","https://i.ytimg.com/vi/qyLVL4ZLoZA/maxresdefault.jpg")
            };
            // Each insert is independent and its result is ignored, so one failed row does not
            // stop the rest.
            for(int i=0;i<_videoInfo.length;i++){
                _database.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            // The helper is closed at the end of each branch, since each branch finishes its own
            // use of it.
            _database.close();
        }else{
            //Get for update if possible.
            if(HardWare.isDeviceConnectedToInternet(_context)){
                // Requests an update only when the stored LastUpdateOfVideos string differs from
                // the device's current date string. Storing today's date through
                // setLastUpdateOfVideos suppresses further requests on that date.
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) getInfoFromServer.getUpdateFromServer(_context);
            }
            // Copies the stored IDs into the shared statics that Admob reads. A missing row would
            // give "." here, not "X".
            GeneralVariable.userID=_database.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID=_database.getValueFromAppInfoTable("ADMOB_ID");

            // A user ID still at "X" is requested again on every online launch, with no daily
            // limit.
            if(GeneralVariable.userID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)){
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            // Unlike the user ID, the ad unit ID is requested only when LastUpdateOfAdmob differs
            // from the device's current date.
            if(GeneralVariable.admobID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)){
                    if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            _database.close();
        }
    }

    //Video Table Manipulation........
    public static int videoCount(Context _context){
        // The DataBase constructor forces creation, so on a fresh install this also creates empty
        // tables before counting.
        DataBase _database=new DataBase(_context);
        int count=_database.getVideoCountInDataBase();
        _database.close();
        return count;
    }

    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase _database=new DataBase(_context);
        // No check for an existing ID is made, so the same video can be stored, and counted,
        // twice.
        _database.insertRecordIntoVideoTable(_videoInfo);
        _database.close();
    }

    public static videoInfo video(Context _context,int _position){
        DataBase _database=new DataBase(_context);
        // Position indexes the ID-descending order, with 0 as the highest ID, and must be below
        // videoCount when the table is not empty.
        videoInfo video=_database.getValueFromVideoTable(_position);
        _database.close();
        return video;
    }


    //App Info Manipulation..............
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db=new DataBase(context);
        // Returns the stored date string, or "." if the row was never written.
        String result=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db=new DataBase(context);
        String result=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    public static void setLastUpdateOfVideos(Context context,String value) {
        DataBase db=new DataBase(context);
        // Updates an existing row only, so this takes effect only after setAppInfoToDataBase has
        // seeded the key.
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value) {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    public static void updateAppInfo(Context _context,String key,String value){
        DataBase _database=new DataBase(_context);
        // The same rule holds for any key: the row must already exist, because
        // updateDataInAppTable never inserts.
        _database.updateDataInAppTable(key,value);
        _database.close();
    }
}
