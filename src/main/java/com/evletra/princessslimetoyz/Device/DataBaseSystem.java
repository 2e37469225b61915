/*
 * Static entry points over DataBase: each helper opens its own DataBase, does one read or write
 * and closes it. setAppInfoToDataBase runs the start-up flow and uses a missing USER_ID row to
 * recognise a first boot. A first boot seeds the settings keys with "X" and "0" markers and the
 * video table with a fixed list. Later boots load the stored ids into GeneralVariable and ask
 * getInfoFromServer for ids still at "X" or for updates whose last-update date differs from the
 * device date. Every server request here is made only when HardWare reports an internet
 * connection.
 */
package com.evletra.princessslimetoyz.Device;

import android.content.Context;

import com.evletra.princessslimetoyz.Server.getInfoFromServer;

public class DataBaseSystem {


    /**
     * Admob.init skips setup while GeneralVariable.admobID is "X", and on later boots this method
     * is where the stored id is copied into that field.
     */
    public static void setAppInfoToDataBase(Context _context) {

        DataBase db = new DataBase(_context);

        // getValueFromAppInfoTable returns "." for a missing key, so "." here means the settings
        // table has never been seeded.
        String userid = db.getValueFromAppInfoTable("USER_ID");

        if (userid.equals(".")) {
            // First Boot
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Tried once here if online. If offline, the "X" values remain and the later-boot
            // branch retries.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Fixed initial list of 60 entries whose first arguments run from 59 down to 0, so the
            // video table has content even without a connection.
            videoInfo[] _videoInfo = {
                    new videoInfo("59","pI5cMyjgz84" ,"Princess SlimeToyZ 1","https://i.ytimg.com/vi/pI5cMyjgz84/maxresdefault.jpg")
                    ,new videoInfo("58","kPBPF2gPZD0" ,"Princess SlimeToyZ 2","https://i.ytimg.com/vi/kPBPF2gPZD0/maxresdefault.jpg")
                    ,new videoInfo("57","aGAr23YmIUs" ,"Princess SlimeToyZ 3","https://i.ytimg.com/vi/aGAr23YmIUs/maxresdefault.jpg")
                    ,new videoInfo("56","Bec3uo2JD4o" ,"Princess SlimeToyZ 4","https://i.ytimg.com/vi/Bec3uo2JD4o/maxresdefault.jpg")
                    ,new videoInfo("55","z4P4iToB-r8" ,"Princess SlimeToyZ 5","https://i.ytimg.com/vi/z4P4iToB-r8/maxresdefault.jpg")
                    ,new videoInfo("54","um5QceJisJo" ,"Princess SlimeToyZ 6","https://i.ytimg.com/vi/um5QceJisJo/maxresdefault.jpg")
                    ,new videoInfo("53","0MEPuEstcFs" ,"Princess SlimeToyZ 7","https://i.ytimg.com/vi/0MEPuEstcFs/maxresdefault.jpg")
                    ,new videoInfo("52","VEFE-Ia1_qM" ,"Princess SlimeToyZ 8","https://i.ytimg.com/vi/VEFE-Ia1_qM/maxresdefault.jpg")
                    ,new videoInfo("51","kzld0NPPuRw" ,"Princess SlimeToyZ 9","https://i.ytimg.com/vi/kzld0NPPuRw/maxresdefault.jpg")
                    ,new videoInfo("50","h88mkCj-5sI" ,"Princess SlimeToyZ 10","https://i.ytimg.com/vi/h88mkCj-5sI/maxresdefault.jpg")
                    ,new videoInfo("49","4oeI98qvZ3g" ,"Princess SlimeToyZ 11","https://i.ytimg.com/vi/4oeI98qvZ3g/maxresdefault.jpg")
                    ,new videoInfo("48","q0nBtUcSe_M" ,"Princess SlimeToyZ 12","https://i.ytimg.com/vi/q0nBtUcSe_M/maxresdefault.jpg")
                    ,new videoInfo("47","mxRLOWENxP8" ,"Princess SlimeToyZ 13","https://i.ytimg.com/vi/mxRLOWENxP8/maxresdefault.jpg")
                    ,new videoInfo("46","qYqLr-7NeBs" ,"Princess SlimeToyZ 14","https://i.ytimg.com/vi/qYqLr-7NeBs/maxresdefault.jpg")
                    ,new videoInfo("45","6A3I2otr7y8" ,"Princess SlimeToyZ 15","https://i.ytimg.com/vi/6A3I2otr7y8/maxresdefault.jpg")
                    ,new videoInfo("44","dxQOuf72NSk" ,"Princess SlimeToyZ 16","https://i.ytimg.com/vi/dxQOuf72NSk/maxresdefault.jpg")
                    ,new videoInfo("43","Cgv-Jm9b5cY" ,"Princess SlimeToyZ 17","https://i.ytimg.com/vi/Cgv-Jm9b5cY/maxresdefault.jpg")
                    ,new videoInfo("42","AB5D9WT3qcg" ,"Princess SlimeToyZ 18","https://i.ytimg.com/vi/AB5D9WT3qcg/maxresdefault.jpg")
                    ,new videoInfo("41","2c1xJ8uOum4" ,"Princess SlimeToyZ 19","https://i.ytimg.com/vi/2c1xJ8uOum4/maxresdefault.jpg")
                    ,new videoInfo("40","NNG5Web82AU" ,"Princess SlimeToyZ 20","https://i.ytimg.com/vi/NNG5Web82AU/maxresdefault.jpg")
                    ,new videoInfo("39","0qPtGsZ3Yl4","Princess SlimeToyZ 21","https://i.ytimg.com/vi/0qPtGsZ3Yl4/maxresdefault.jpg")
                    ,new videoInfo("38","SkvutNYPQlA","Princess SlimeToyZ 22","https://i.ytimg.com/vi/SkvutNYPQlA/maxresdefault.jpg")
                    ,new videoInfo("37","593c7ffWOJI","Princess SlimeToyZ 23","https://i.ytimg.com/vi/593c7ffWOJI/maxresdefault.jpg")
                    ,new videoInfo("36","QhQDa4HNqcc","Princess SlimeToyZ 24","https://i.ytimg.com/vi/QhQDa4HNqcc/maxresdefault.jpg")
                    ,new videoInfo("35","IIqfL2efayM","Princess SlimeToyZ 25","https://i.ytimg.com/vi/IIqfL2efayM/maxresdefault.jpg")
                    ,new videoInfo("34","sE8RQhvtDik","Princess SlimeToyZ 26","https://i.ytimg.com/vi/sE8RQhvtDik/maxresdefault.jpg")
                    ,new videoInfo("33","u8pKinjjJu4","Princess SlimeToyZ 27","https://i.ytimg.com/vi/u8pKinjjJu4/maxresdefault.jpg")
                    ,new videoInfo("32","xfOlf3FoVxg","Princess SlimeToyZ 28","https://i.ytimg.com/vi/xfOlf3FoVxg/maxresdefault.jpg")
                    ,new videoInfo("31","E_0Rfju3v6M","Princess SlimeToyZ 29","https://i.ytimg.com/vi/E_0Rfju3v6M/maxresdefault.jpg")
                    ,new videoInfo("30","0Z3_somRSkg","Princess SlimeToyZ 30","https://i.ytimg.com/vi/0Z3_somRSkg/maxresdefault.jpg")
                    ,new videoInfo("29","_BlX62htbQ4","Princess SlimeToyZ 31","https://i.ytimg.com/vi/_BlX62htbQ4/maxresdefault.jpg")
                    ,new videoInfo("28","RbiWnXCJQw4","Princess SlimeToyZ 32","https://i.ytimg.com/vi/RbiWnXCJQw4/maxresdefault.jpg")
                    ,new videoInfo("27","JiZjlX53WTk","Princess SlimeToyZ 33","https://i.ytimg.com/vi/JiZjlX53WTk/maxresdefault.jpg")
                    ,new videoInfo("26","8zh2GZhq-Dw","Princess SlimeToyZ 34","https://i.ytimg.com/vi/8zh2GZhq-Dw/maxresdefault.jpg")
                    ,new videoInfo("25","NJxzgxBmBiw","Princess SlimeToyZ 35","https://i.ytimg.com/vi/NJxzgxBmBiw/maxresdefault.jpg")
                    ,new videoInfo("24","odRnLSNcCEk","Princess SlimeToyZ 36","https://i.ytimg.com/vi/odRnLSNcCEk/maxresdefault.jpg")
                    ,new videoInfo("23","2h-JONveyF4","Princess SlimeToyZ 37","https://i.ytimg.com/vi/2h-JONveyF4/maxresdefault.jpg")
                    ,new videoInfo("22","FgOrPvaN7zY","Princess SlimeToyZ 38","https://i.ytimg.com/vi/FgOrPvaN7zY/maxresdefault.jpg")
                    ,new videoInfo("21","2a6PzB7GbCg","Princess SlimeToyZ 39","https://i.ytimg.com/vi/2a6PzB7GbCg/maxresdefault.jpg")
                    ,new videoInfo("20","3KcQrlQp-s0","Princess SlimeToyZ 40","https://i.ytimg.com/vi/3KcQrlQp-s0/maxresdefault.jpg")
                    ,new videoInfo("19","gaApg5LJTSg","Princess SlimeToyZ 41","https://i.ytimg.com/vi/gaApg5LJTSg/maxresdefault.jpg")
                    ,new videoInfo("18","U-wQ08NRTpM","Princess SlimeToyZ 42","https://i.ytimg.com/vi/U-wQ08NRTpM/maxresdefault.jpg")
                    ,new videoInfo("17","UgRgyEZaFts","Princess SlimeToyZ 43","https://i.ytimg.com/vi/UgRgyEZaFts/maxresdefault.jpg")
                    ,new videoInfo("16","9B3btaSD3FQ","Princess SlimeToyZ 44","https://i.ytimg.com/vi/9B3btaSD3FQ/maxresdefault.jpg")
                    ,new videoInfo("15","r8dgO59JXo0","Princess SlimeToyZ 45","https://i.ytimg.com/vi/r8dgO59JXo0/maxresdefault.jpg")
                    ,new videoInfo("14","zox3IivZAPE","Princess SlimeToyZ 46","https://i.ytimg.com/vi/zox3IivZAPE/maxresdefault.jpg")
                    ,new videoInfo("13","QtDY9I3Q0AU","Princess SlimeToyZ 47","https://i.ytimg.com/vi/QtDY9I3Q0AU/maxresdefault.jpg")
                    ,new videoInfo("12","Wxg9c5_97p4","Princess SlimeToyZ 48","https://i.ytimg.com/vi/Wxg9c5_97p4/maxresdefault.jpg")
                    ,new videoInfo("11","XuaH7oCa1KI","Princess SlimeToyZ 49","https://i.ytimg.com/vi/XuaH7oCa1KI/maxresdefault.jpg")
                    ,new videoInfo("10","DsqoU4ApYTc","Princess SlimeToyZ 50","https://i.ytimg.com/vi/DsqoU4ApYTc/maxresdefault.jpg")
                    ,new videoInfo("9","Thutyeun4vM","Princess SlimeToyZ 51","https://i.ytimg.com/vi/Thutyeun4vM/maxresdefault.jpg")
                    ,new videoInfo("8","c2nf-vDBmOo","Princess SlimeToyZ 52","https://i.ytimg.com/vi/c2nf-vDBmOo/maxresdefault.jpg")
                    ,new videoInfo("7","1qEIpeIF8d8","Princess SlimeToyZ 53","https://i.ytimg.com/vi/1qEIpeIF8d8/maxresdefault.jpg")
                    ,new videoInfo("6","mfBNcjyQLG8","Princess SlimeToyZ 54","https://i.ytimg.com/vi/mfBNcjyQLG8/maxresdefault.jpg")
                    ,new videoInfo("5","OjSB5QJFDAk","Princess SlimeToyZ 55","https://i.ytimg.com/vi/OjSB5QJFDAk/maxresdefault.jpg")
                    ,new videoInfo("4","gdEW3Vavn-M","Princess SlimeToyZ 56","https://i.ytimg.com/vi/gdEW3Vavn-M/maxresdefault.jpg")
                    ,new videoInfo("3","N9migD_EUUU","Princess SlimeToyZ 57","https://i.ytimg.com/vi/N9migD_EUUU/maxresdefault.jpg")
                    ,new videoInfo("2","5ArC1QxaSxY","Princess SlimeToyZ 58","https://i.ytimg.com/vi/5ArC1QxaSxY/maxresdefault.jpg")
                    ,new videoInfo("1","RfOzHeyorv4","Princess SlimeToyZ 59","https://i.ytimg.com/vi/RfOzHeyorv4/maxresdefault.jpg")
                    ,new videoInfo("0","zA0sDmcvtkw","Princess SlimeToyZ 60","https://i.ytimg.com/vi/zA0sDmcvtkw/maxresdefault.jpg")
            };

            // Insert failures are ignored, so a failed row just leaves the list shorter.
            for (int i = 0; i < _videoInfo.length; i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);


            // Unlike the later-boot branch, nothing here copies the stored ids into
            // GeneralVariable.
            db.close();

        } else {

            // Only checked on boots after the first, since the first-boot branch never reads the
            // dates.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // Compares the stored date with the device's current date as strings, and requests
                // an update only when they differ. For example, the seeded "0" differs from any
                // device date string other than "0".
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);
            }

            // Loaded after the update check. A missing row would put "." here rather than "X".
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // Get App Info From Server
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
            }

            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                // The ad id retry is also gated by the stored LastUpdateOfAdmob date, so it is
                // skipped while that date matches the device date.
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            }

            db.close();
        }

    }

    /**
     * The DataBase constructor creates the tables if needed, so this works before
     * setAppInfoToDataBase has run; on a new install it returns 0.
     */
    public static int videoCount(Context _context) {
        DataBase db = new DataBase(_context);
        int i = db.getVideoCountInDataBase();
        db.close();
        return i;
    }

    /**
     * Appends without checking for an existing record with the same id, so repeated calls store
     * duplicates.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {

        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position 0 is the highest ID because DataBase sorts descending; an empty table gives a
     * record of "." fields.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }


    /**
     * Returns "." when the key has never been seeded.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Has effect only once the key exists, which the first-boot seeding provides; before that the
     * update matches no row.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }


    /**
     * The same rule holds for any key: it must already have a row, since a new key is not
     * inserted.
     */
    public static void updateAppInfo(Context _context, String key, String value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }

}
