/*
 * Static helpers around DataBase. Each helper opens a fresh instance for one operation and closes
 * it afterwards. setAppInfoToDataBase behaves differently by run. On a run where USER_ID is
 * missing, it seeds the appinfo keys and a built-in list of 60 videos. On later runs, it copies
 * the stored user and ad IDs into GeneralVariable and calls the server helpers when an ID is still
 * "X" or a stored update date differs from the device's current date. The other methods read or
 * add videos, count them, and read or overwrite appinfo values.
 */
package com.evletra.princessdohtoys.Device;

import android.content.Context;

import com.evletra.princessdohtoys.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * Both branches close their own DataBase. The helpers called inside open separate instances of
     * their own.
     */
    public static void setAppInfoToDataBase(Context _context){
        DataBase db = new DataBase(_context);
        // A missing USER_ID row means the tables were never seeded. This branch does not copy any
        // ID into GeneralVariable; only the else branch does that.
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // Seeds the four keys, using "X" for IDs not yet obtained and "0" for the dates. These
            // rows must exist because updateDataInAppTable only changes existing rows and never
            // adds one.
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            //region GetDataFromServer
            if(HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }//endregion

            //region VideosDefault
            videoInfo [] _videoInfo = new videoInfo[]{
                    new videoInfo("59","A6hsj4tx6CM","Princess DohToys 1","https://i.ytimg.com/vi/A6hsj4tx6CM/maxresdefault.jpg"),
                    new videoInfo("58","1z5NcCSC9qY","Princess DohToys 2","https://i.ytimg.com/vi/1z5NcCSC9qY/maxresdefault.jpg"),
                    new videoInfo("57","m0hDHxWrBAc","Princess DohToys 3","https://i.ytimg.com/vi/m0hDHxWrBAc/maxresdefault.jpg"),
                    new videoInfo("56","shfzrRyuZDY","Princess DohToys 4","https://i.ytimg.com/vi/shfzrRyuZDY/maxresdefault.jpg"),
                    new videoInfo("55","KtsC8253i-0","Princess DohToys 5","https://i.ytimg.com/vi/KtsC8253i-0/maxresdefault.jpg"),
                    new videoInfo("54","gG9rSDeYK5A","Princess DohToys 6","https://i.ytimg.com/vi/gG9rSDeYK5A/maxresdefault.jpg"),
                    new videoInfo("53","IvILBbZ87BA","Princess DohToys 7","https://i.ytimg.com/vi/IvILBbZ87BA/maxresdefault.jpg"),
                    new videoInfo("52","Fxvxw5NsLXU","Princess DohToys 8","https://i.ytimg.com/vi/Fxvxw5NsLXU/maxresdefault.jpg"),
                    new videoInfo("51","UOgfGOUtw-o","Princess DohToys 9","https://i.ytimg.com/vi/UOgfGOUtw-o/maxresdefault.jpg"),
                    new videoInfo("50","bE-B2Cw53Tw","Princess DohToys 10","https://i.ytimg.com/vi/bE-B2Cw53Tw/maxresdefault.jpg"),
                    new videoInfo("49","MCsMlLPglfE","Princess DohToys 11","https://i.ytimg.com/vi/MCsMlLPglfE/maxresdefault.jpg"),
                    new videoInfo("48","9uwrdI9QBjE","Princess DohToys 12","https://i.ytimg.com/vi/9uwrdI9QBjE/maxresdefault.jpg"),
                    new videoInfo("47","QLpyZG1zM5E","Princess DohToys 13","https://i.ytimg.com/vi/QLpyZG1zM5E/maxresdefault.jpg"),
                    new videoInfo("46","y2eT48AgV0I","Princess DohToys 14","https://i.ytimg.com/vi/y2eT48AgV0I/maxresdefault.jpg"),
                    new videoInfo("45","AvlQdxj7Jfc","Princess DohToys 15","https://i.ytimg.com/vi/AvlQdxj7Jfc/maxresdefault.jpg"),
                    new videoInfo("44","xv1n3sax3o0","Princess DohToys 16","https://i.ytimg.com/vi/xv1n3sax3o0/maxresdefault.jpg"),
                    new videoInfo("43","MXYoOpM8Sas","Princess DohToys 17","https://i.ytimg.com/vi/MXYoOpM8Sas/maxresdefault.jpg"),
                    new videoInfo("42","TDBApRk73ZA","Princess DohToys 18","https://i.ytimg.com/vi/TDBApRk73ZA/maxresdefault.jpg"),
                    new videoInfo("41","h-Q2Ft8ztCY","Princess DohToys 19","https://i.ytimg.com/vi/h-Q2Ft8ztCY/maxresdefault.jpg"),
                    new videoInfo("40","b0wwV8Xw3-k","Princess DohToys 20","https://i.ytimg.com/vi/b0wwV8Xw3-k/maxresdefault.jpg"),
                    new videoInfo("39","33Zwmec00pA","Princess DohToys 21","https://i.ytimg.com/vi/33Zwmec00pA/maxresdefault.jpg"),
                    new videoInfo("38","3_uX9dmb8mA","Princess DohToys 22","https://i.ytimg.com/vi/3_uX9dmb8mA/maxresdefault.jpg"),
                    new videoInfo("37","FMocjxOWhJI","Princess DohToys 23","https://i.ytimg.com/vi/FMocjxOWhJI/maxresdefault.jpg"),
                    new videoInfo("36","vXuCklN5jZI","Princess DohToys 24","https://i.ytimg.com/vi/vXuCklN5jZI/maxresdefault.jpg"),
                    new videoInfo("35","Qq_nXj2RgOA","Princess DohToys 25","https://i.ytimg.com/vi/Qq_nXj2RgOA/maxresdefault.jpg"),
                    new videoInfo("34","oT2qytyTMcE","Princess DohToys 26","https://i.ytimg.com/vi/oT2qytyTMcE/maxresdefault.jpg"),
                    new videoInfo("33","yasja_O4TOU","Princess DohToys 27","https://i.ytimg.com/vi/yasja_O4TOU/maxresdefault.jpg"),
                    new videoInfo("32","PjrmpyYAcM4","Princess DohToys 28","https://i.ytimg.com/vi/PjrmpyYAcM4/maxresdefault.jpg"),
                    new videoInfo("31","1QP8-48MNaI","Princess DohToys 29","https://i.ytimg.com/vi/1QP8-48MNaI/maxresdefault.jpg"),
                    new videoInfo("30","RRetWQ7bWfk","Princess DohToys 30","https://i.ytimg.com/vi/RRetWQ7bWfk/maxresdefault.jpg"),
                    new videoInfo("29","R7cDRT6UrGA","Princess DohToys 31","https://i.ytimg.com/vi/R7cDRT6UrGA/maxresdefault.jpg"),
                    new videoInfo("28","ZnBJMv0dW6c","Princess DohToys 32","https://i.ytimg.com/vi/ZnBJMv0dW6c/maxresdefault.jpg"),
                    new videoInfo("27","cfYS_dauBi4","Princess DohToys 33","https://i.ytimg.com/vi/cfYS_dauBi4/maxresdefault.jpg"),
                    new videoInfo("26","3aeMD-6JOR4","Princess DohToys 34","https://i.ytimg.com/vi/3aeMD-6JOR4/maxresdefault.jpg"),
                    new videoInfo("25","FzJ7OZUqfPw","Princess DohToys 35","https://i.ytimg.com/vi/FzJ7OZUqfPw/maxresdefault.jpg"),
                    new videoInfo("24","edwvYEqsJso","Princess DohToys 36","https://i.ytimg.com/vi/edwvYEqsJso/maxresdefault.jpg"),
                    new videoInfo("23","eAr7zTSo5s8","Princess DohToys 37","https://i.ytimg.com/vi/eAr7zTSo5s8/maxresdefault.jpg"),
                    new videoInfo("22","Lv0rjh2p2lY","Princess DohToys 38","https://i.ytimg.com/vi/Lv0rjh2p2lY/maxresdefault.jpg"),
                    new videoInfo("21","lcWX0vOgrmY","Princess DohToys 39","https://i.ytimg.com/vi/lcWX0vOgrmY/maxresdefault.jpg"),
                    new videoInfo("20","zXTKwrQFXYg","Princess DohToys 40","https://i.ytimg.com/vi/zXTKwrQFXYg/maxresdefault.jpg"),
                    new videoInfo("19","67F2Pj3EVx0","Princess DohToys 41","https://i.ytimg.com/vi/67F2Pj3EVx0/maxresdefault.jpg"),
                    new videoInfo("18","LgJ9QYUM2ps","Princess DohToys 42","https://i.ytimg.com/vi/LgJ9QYUM2ps/maxresdefault.jpg"),
                    new videoInfo("17","otCnv01uAfE","Princess DohToys 43","https://i.ytimg.com/vi/otCnv01uAfE/maxresdefault.jpg"),
                    new videoInfo("16","3IizFVYU-M4","Princess DohToys 44","https://i.ytimg.com/vi/3IizFVYU-M4/maxresdefault.jpg"),
                    new videoInfo("15","q664UHadBRo","Princess DohToys 45","https://i.ytimg.com/vi/q664UHadBRo/maxresdefault.jpg"),
                    new videoInfo("14","Uu86Z2u78H4","Princess DohToys 46","https://i.ytimg.com/vi/Uu86Z2u78H4/maxresdefault.jpg"),
                    new videoInfo("13","PeOevXWAUm0","Princess DohToys 47","https://i.ytimg.com/vi/PeOevXWAUm0/maxresdefault.jpg"),
                    new videoInfo("12","INblgwJbvHQ","Princess DohToys 48","https://i.ytimg.com/vi/INblgwJbvHQ/maxresdefault.jpg"),
                    new videoInfo("11","tTQE3q9aHfc","Princess DohToys 49","https://i.ytimg.com/vi/tTQE3q9aHfc/maxresdefault.jpg"),
                    new videoInfo("10","UE7hAc-9dT8","Princess DohToys 50","https://i.ytimg.com/vi/UE7hAc-9dT8/maxresdefault.jpg"),
                    new videoInfo("9","yi7GyICy_84","Princess DohToys 51","https://i.ytimg.com/vi/yi7GyICy_84/maxresdefault.jpg"),
                    new videoInfo("8","4nX0L8Kt1xQ","Princess DohToys 52","https://i.ytimg.com/vi/4nX0L8Kt1xQ/maxresdefault.jpg"),
                    new videoInfo("7","S459quwElRA","Princess DohToys 53","https://i.ytimg.com/vi/S459quwElRA/maxresdefault.jpg"),
                    new videoInfo("6","UWeR1ds1r9I","Princess DohToys 54","https://i.ytimg.com/vi/UWeR1ds1r9I/maxresdefault.jpg"),
                    new videoInfo("5","jnvxV3EaTNQ","Princess DohToys 55","https://i.ytimg.com/vi/jnvxV3EaTNQ/maxresdefault.jpg"),
                    new videoInfo("4","NZ0WHzZUV7M","Princess DohToys 56","https://i.ytimg.com/vi/NZ0WHzZUV7M/maxresdefault.jpg"),
                    new videoInfo("3","558QJfOdr2M","Princess DohToys 57","https://i.ytimg.com/vi/558QJfOdr2M/maxresdefault.jpg"),
                    new videoInfo("2","IoGpfdJjZtg","Princess DohToys 58","https://i.ytimg.com/vi/IoGpfdJjZtg/maxresdefault.jpg"),
                    new videoInfo("1","NC1XcgoCwf0","Princess DohToys 59","https://i.ytimg.com/vi/NC1XcgoCwf0/maxresdefault.jpg"),
                    new videoInfo("0","-t7Ew1fm5Jo","Princess DohToys 60","https://i.ytimg.com/vi/-t7Ew1fm5Jo/maxresdefault.jpg")
            };
            //endregion

            for(int i=0;i<_videoInfo.length;i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);

            // Closed only after the loop above has inserted all 60 built-in entries.
            db.close();
        } else { // USER_ID already stored

            // Requests an update only when online and when the stored LastUpdateOfVideos differs
            // from the device's current date string. For example, the seeded "0" differs from any
            // real date, so the first later call with a connection asks.
            if (HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))){
                getInfoFromServer.getUpdateFromServer(_context);
            }

            // The stored IDs, "X" until obtained, become the process-wide values that other code
            // reads.
            GeneralVariable.userID=db.getValueFromAppInfoTable("USER_ID");
            // Admob.init and Admob.Show skip all their work while this value is "X".
            GeneralVariable.admobID=db.getValueFromAppInfoTable("ADMOB_ID");

            // USER_ID is requested again on every online call while it is "X", with no date check.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);


            // ADMOB_ID is requested only when it is "X", the device is online, and
            // LastUpdateOfAdmob is not the current date. Storing that date through
            // setLastUpdateOfAdmob stops further requests that day.
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                getInfoFromServer.getAdmobIDFromServer(_context);

            db.close();
        }
    }

    /**
     * Returns the number of rows in videoInfo, including the seeded entries and any duplicates.
     */
    public static int videoCount(Context _context){
        int count;
        DataBase db = new DataBase(_context);
        count= db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends one video row with no duplicate check, so adding an existing entry again raises the
     * count.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position 0 is the video with the highest ID, since DataBase sorts by ID descending. An empty
     * table yields a videoInfo of "." strings.
     */
    public static videoInfo video(Context _context,int _position){
        videoInfo _videoInfo;
        DataBase db = new DataBase(_context);
        _videoInfo=  db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns the stored date string for the video update: "0" right after seeding, or "." if the
     * key row is missing.
     */
    public static String getLastUpdateOfVideos(Context context){
        final DataBase db = new DataBase(context);
        String date = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return date;
    }

    /**
     * Same as getLastUpdateOfVideos, but for the LastUpdateOfAdmob key.
     */
    public static String getLastUpdateOfAdmob(Context context){
        final DataBase db = new DataBase(context);
        String date = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return date;
    }

    /**
     * Overwrites the LastUpdateOfVideos row. The update only changes existing rows, so this has no
     * effect before setAppInfoToDataBase has seeded the key. Storing the current device date here
     * keeps the update check in setAppInfoToDataBase from firing again that day.
     */
    public static void setLastUpdateOfVideos(Context context,String value){
        final DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /**
     * Same rule applied to LastUpdateOfAdmob, which controls the ADMOB_ID request in
     * setAppInfoToDataBase.
     */
    public static void setLastUpdateOfAdmob(Context context,String value){
        final DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * Overwrites the value of any appinfo key, but only in a row that already exists. For example,
     * updateAppInfo(context, "USER_ID", id) after seeding replaces the "X".
     */
    public static void updateAppInfo(Context _context,String key,String value){
        final DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }

}
