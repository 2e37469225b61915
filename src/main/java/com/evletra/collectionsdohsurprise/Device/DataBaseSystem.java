/*
 * Keeps app settings and the video list in the local SQLite store and turns them into startup
 * state. Each helper opens its own DataBase, does one read or write and closes it, so callers
 * never hold a connection. setAppInfoToDataBase spots a fresh database by the missing USER_ID row.
 * On a fresh database it seeds placeholder settings and the 60 built-in videos. On later launches
 * it copies the stored ids into GeneralVariable and asks the server for updates, with the video
 * and Admob requests gated by the device date. Admob.init and Admob.Show compare
 * GeneralVariable.admobID with "X", so ads stay off until a real id is loaded here.
 */
package com.evletra.collectionsdohsurprise.Device;

import android.content.Context;

import com.evletra.collectionsdohsurprise.Server.getInfoFromServer;

public class DataBaseSystem {
    /**
     * Two paths: a first-run seeding path, and a later-launch path that refreshes data and fills
     * GeneralVariable. The first path does not itself set GeneralVariable.userID or admobID, so
     * they keep their "X" defaults unless the server calls change them.
     */
    public static void setAppInfoToDataBase(Context context){
        DataBase myDB=new DataBase(context);
        String myValue=myDB.getValueFromAppInfoTable("USER_ID");
        // getValueFromAppInfoTable returns "." when no row has the key. That only happens before
        // this seeding has run once, for example right after DataBase.onCreate builds empty
        // tables.
        if(myValue.equals(".")){
            // "X" is the placeholder id that the later-launch path and Admob look for, so an id
            // the server has not yet supplied is requested again on later launches. The two dates
            // start at "0", so the first date check differs from any real device date and triggers
            // a fetch.
            myDB.insertRecordIntoAppInfoTable("USER_ID","X");//Insert User id
            myDB.insertRecordIntoAppInfoTable("ADMOB_ID","X");//Insert Admob id
            myDB.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");//Insert Last Update Of Videos
            myDB.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");//Insert Last Update Of Admob
            // The rows must be inserted before this point. updateAppInfo and the setLastUpdate
            // helpers go through updateDataInAppTable, which changes only rows that already match
            // the key and never adds one.
            if(HardWare.isDeviceConnectedToInternet(context)) {//Check That Is Device Connected To Internet Or Note
                getInfoFromServer.getUserIDFromServer(context);//Get User id From Server
                getInfoFromServer.getAdmobIDFromServer(context);//Get Admob id From Server
            }
            // 60 seed videos, in array order. The first argument counts down from 59 to 0, so a
            // descending sort on that value returns them in the order written here.
            videoInfo[] myVideo={
                    new videoInfo("59","ommXbuui_AY","Collections DohSurprise 1","https://i.ytimg.com/vi/ommXbuui_AY/maxresdefault.jpg"),
                    new videoInfo("58","Ha_l-llIxto","Collections DohSurprise 2","https://i.ytimg.com/vi/Ha_l-llIxto/maxresdefault.jpg"),
                    new videoInfo("57","KFz-qYW8XRM","Collections DohSurprise 3","https://i.ytimg.com/vi/KFz-qYW8XRM/maxresdefault.jpg"),
                    new videoInfo("56","K3l8nrinbfo","Collections DohSurprise 4","https://i.ytimg.com/vi/K3l8nrinbfo/maxresdefault.jpg"),
                    new videoInfo("55","68daivsEIys","Collections DohSurprise 5","https://i.ytimg.com/vi/68daivsEIys/maxresdefault.jpg"),
                    new videoInfo("54","UNKqApmZdu4","Collections DohSurprise 6","https://i.ytimg.com/vi/UNKqApmZdu4/maxresdefault.jpg"),
                    new videoInfo("53","ytnH-OWfgm0","Collections DohSurprise 7","https://i.ytimg.com/vi/ytnH-OWfgm0/maxresdefault.jpg"),
                    new videoInfo("52","8hyK_lXf_Mk","Collections DohSurprise 8","https://i.ytimg.com/vi/8hyK_lXf_Mk/maxresdefault.jpg"),
                    new videoInfo("51","ipUDb4HYFFs","Collections DohSurprise 9","https://i.ytimg.com/vi/ipUDb4HYFFs/maxresdefault.jpg"),
                    new videoInfo("50","7-_U6zSF_lw","Collections DohSurprise 10","https://i.ytimg.com/vi/7-_U6zSF_lw/maxresdefault.jpg"),
                    new videoInfo("49","SStT29BfstI","Collections DohSurprise 11","https://i.ytimg.com/vi/SStT29BfstI/maxresdefault.jpg"),
                    new videoInfo("48","NZIa7DTGYjY","Collections DohSurprise 12","https://i.ytimg.com/vi/NZIa7DTGYjY/maxresdefault.jpg"),
                    new videoInfo("47","dWjKIEy9ypQ","Collections DohSurprise 13","https://i.ytimg.com/vi/dWjKIEy9ypQ/maxresdefault.jpg"),
                    new videoInfo("46","wCloiASp3YA","Collections DohSurprise 14","https://i.ytimg.com/vi/wCloiASp3YA/maxresdefault.jpg"),
                    new videoInfo("45","deekjF7uHbs","Collections DohSurprise 15","https://i.ytimg.com/vi/deekjF7uHbs/maxresdefault.jpg"),
                    new videoInfo("44","2Z2bRlDoBis","Collections DohSurprise 16","https://i.ytimg.com/vi/2Z2bRlDoBis/maxresdefault.jpg"),
                    new videoInfo("43","TQhEUVv3yns","Collections DohSurprise 17","https://i.ytimg.com/vi/TQhEUVv3yns/maxresdefault.jpg"),
                    new videoInfo("42","t10DWup5CMc","Collections DohSurprise 18","https://i.ytimg.com/vi/t10DWup5CMc/maxresdefault.jpg"),
                    new videoInfo("41","Y2GPK6OdEi4","Collections DohSurprise 19","https://i.ytimg.com/vi/Y2GPK6OdEi4/maxresdefault.jpg"),
                    new videoInfo("40","j9dynonYNjs","Collections DohSurprise 20","https://i.ytimg.com/vi/j9dynonYNjs/maxresdefault.jpg"),
                    new videoInfo("39","3rFgGBw9RZE","Collections DohSurprise 21","https://i.ytimg.com/vi/3rFgGBw9RZE/maxresdefault.jpg"),
                    new videoInfo("38","lyToA4avi3A","Collections DohSurprise 22","https://i.ytimg.com/vi/lyToA4avi3A/maxresdefault.jpg"),
                    new videoInfo("37","Pq7BfCKJ0Ig","Collections DohSurprise 23","https://i.ytimg.com/vi/Pq7BfCKJ0Ig/maxresdefault.jpg"),
                    new videoInfo("36","D21cSAdr04c","Collections DohSurprise 24","https://i.ytimg.com/vi/D21cSAdr04c/maxresdefault.jpg"),
                    new videoInfo("35","krFN2H7Emxg","Collections DohSurprise 25","https://i.ytimg.com/vi/krFN2H7Emxg/maxresdefault.jpg"),
                    new videoInfo("34","k6EHRHkNXTo","Collections DohSurprise 26","https://i.ytimg.com/vi/k6EHRHkNXTo/maxresdefault.jpg"),
                    new videoInfo("33","mSCPNUTTajY","Collections DohSurprise 27","https://i.ytimg.com/vi/mSCPNUTTajY/maxresdefault.jpg"),
                    new videoInfo("32","Gz_n6aAWGD4","Collections DohSurprise 28","https://i.ytimg.com/vi/Gz_n6aAWGD4/maxresdefault.jpg"),
                    new videoInfo("31","XXnofScEUGE","Collections DohSurprise 29","https://i.ytimg.com/vi/XXnofScEUGE/maxresdefault.jpg"),
                    new videoInfo("30","V-HGHmSwgoQ","Collections DohSurprise 30","https://i.ytimg.com/vi/V-HGHmSwgoQ/maxresdefault.jpg"),
                    new videoInfo("29","cv9U3qAYCLI","Collections DohSurprise 31","https://i.ytimg.com/vi/cv9U3qAYCLI/maxresdefault.jpg"),
                    new videoInfo("28","7hZOk9z6rns","Collections DohSurprise 32","https://i.ytimg.com/vi/7hZOk9z6rns/maxresdefault.jpg"),
                    new videoInfo("27","MPhpOPZFByE","Collections DohSurprise 33","https://i.ytimg.com/vi/MPhpOPZFByE/maxresdefault.jpg"),
                    new videoInfo("26","Hq1HjJQ7SB0","Collections DohSurprise 34","https://i.ytimg.com/vi/Hq1HjJQ7SB0/maxresdefault.jpg"),
                    new videoInfo("25","FB50lQoufmo","Collections DohSurprise 35","https://i.ytimg.com/vi/FB50lQoufmo/maxresdefault.jpg"),
                    new videoInfo("24","1LFQXF74l6I","Collections DohSurprise 36","https://i.ytimg.com/vi/1LFQXF74l6I/maxresdefault.jpg"),
                    new videoInfo("23","LECSKINpFLw","Collections DohSurprise 37","https://i.ytimg.com/vi/LECSKINpFLw/maxresdefault.jpg"),
                    new videoInfo("22","2Rg_SugL3dw","Collections DohSurprise 38","https://i.ytimg.com/vi/2Rg_SugL3dw/maxresdefault.jpg"),
                    new videoInfo("21","ay3BnFnm_-w","Collections DohSurprise 39","https://i.ytimg.com/vi/ay3BnFnm_-w/maxresdefault.jpg"),
                    new videoInfo("20","mdgFIpf13D4","Collections DohSurprise 40","https://i.ytimg.com/vi/mdgFIpf13D4/maxresdefault.jpg"),
                    new videoInfo("19","j9EQrEBVRBs","Collections DohSurprise 41","https://i.ytimg.com/vi/j9EQrEBVRBs/maxresdefault.jpg"),
                    new videoInfo("18","olvdwJvK2Mk","Collections DohSurprise 42","https://i.ytimg.com/vi/olvdwJvK2Mk/maxresdefault.jpg"),
                    new videoInfo("17","dVItNPzzZ38","Collections DohSurprise 43","https://i.ytimg.com/vi/dVItNPzzZ38/maxresdefault.jpg"),
                    new videoInfo("16","NCPp9smrky8","Collections DohSurprise 44","https://i.ytimg.com/vi/NCPp9smrky8/maxresdefault.jpg"),
                    new videoInfo("15","6IPzxpydnnU","Collections DohSurprise 45","https://i.ytimg.com/vi/6IPzxpydnnU/maxresdefault.jpg"),
                    new videoInfo("14","Owz2fGV9dRs","Collections DohSurprise 46","https://i.ytimg.com/vi/Owz2fGV9dRs/maxresdefault.jpg"),
                    new videoInfo("13","oLfQhNvjZQA","Collections DohSurprise 47","https://i.ytimg.com/vi/oLfQhNvjZQA/maxresdefault.jpg"),
                    new videoInfo("12","mY1iEq-tFIY","Collections DohSurprise 48","https://i.ytimg.com/vi/mY1iEq-tFIY/maxresdefault.jpg"),
                    new videoInfo("11","3OAGKLcfz8k","Collections DohSurprise 49","https://i.ytimg.com/vi/3OAGKLcfz8k/maxresdefault.jpg"),
                    new videoInfo("10","JCPqdaZ-68o","Collections DohSurprise 50","https://i.ytimg.com/vi/JCPqdaZ-68o/maxresdefault.jpg"),
                    new videoInfo("9","R3DiqZC_zl4","Collections DohSurprise 51","https://i.ytimg.com/vi/R3DiqZC_zl4/maxresdefault.jpg"),
                    new videoInfo("8","IndW25YsPBU","Collections DohSurprise 52","https://i.ytimg.com/vi/IndW25YsPBU/maxresdefault.jpg"),
                    new videoInfo("7","rdUwRSqloEM","Collections DohSurprise 53","https://i.ytimg.com/vi/rdUwRSqloEM/maxresdefault.jpg"),
                    new videoInfo("6","vPCtVDX_MD0","Collections DohSurprise 54","https://i.ytimg.com/vi/vPCtVDX_MD0/maxresdefault.jpg"),
                    new videoInfo("5","IGoimS7JmHg","Collections DohSurprise 55","https://i.ytimg.com/vi/IGoimS7JmHg/maxresdefault.jpg"),
                    new videoInfo("4","1BYdPWDnRjU","Collections DohSurprise 56","https://i.ytimg.com/vi/1BYdPWDnRjU/maxresdefault.jpg"),
                    new videoInfo("3","0JgVg_Idbjw","Collections DohSurprise 57","https://i.ytimg.com/vi/0JgVg_Idbjw/maxresdefault.jpg"),
                    new videoInfo("2","SEZ9_9U7L4U","Collections DohSurprise 58","https://i.ytimg.com/vi/SEZ9_9U7L4U/maxresdefault.jpg"),
                    new videoInfo("1","kHarzU4qyco","Collections DohSurprise 59","https://i.ytimg.com/vi/kHarzU4qyco/maxresdefault.jpg"),
                    new videoInfo("0","yRSef8IMxfs","Collections DohSurprise 60","https://i.ytimg.com/vi/yRSef8IMxfs/maxresdefault.jpg")
            };
            // Each insert runs as its own statement with no transaction.
            // insertRecordIntoVideoTable returns false on an exception and that result is ignored,
            // so a failed row is silently skipped.
            for(int i=0;i<myVideo.length;i++)
                myDB.insertRecordIntoVideoTable(myVideo[i]);//Insert New Video
            // Each branch closes myDB on its own, because the branches end at different points.
            myDB.close();
        }
        else{//The Value Were Founded
            // The video update runs at most once per device date, and only when online.
            // getLastUpdateOfVideos opens a second DataBase while myDB is still open.
            if(HardWare.isDeviceConnectedToInternet(context)){//Check That Is Device Connected To Internet
                if(!getLastUpdateOfVideos(context).equals(HardWare.getCurrentDateFromDevice(context)))//Check That Is The Last Update Of Videos  =Today
                    getInfoFromServer.getUpdateFromServer(context);//Update Videos
            }

            // The ids are read from the table again after the server requests rather than kept
            // from earlier, so the shared fields reflect whatever the table holds at this moment.
            GeneralVariable.userID=myDB.getValueFromAppInfoTable("USER_ID");//Get UserID
            GeneralVariable.admobID=myDB.getValueFromAppInfoTable("ADMOB_ID");//Get AdmbID
            // The user id is requested on every online launch while it is still "X", with no date
            // limit.
            if(GeneralVariable.userID.equals("X")) {// If The ID Are X
                if(HardWare.isDeviceConnectedToInternet(context)) {//Check That Is Device Connected To Internet
                    getInfoFromServer.getUserIDFromServer(context);//Update The X ID
                }
            }
            // The Admob id is requested at most once per device date. For example, if
            // LastUpdateOfAdmob equals today's device date, nothing is fetched until the date
            // changes.
            if(GeneralVariable.admobID.equals("X")) {// If The ID Are X
                if(HardWare.isDeviceConnectedToInternet(context)) {//Check That Is Device Connected To Internet
                    if(!getLastUpdateOfAdmob(context).equals(HardWare.getCurrentDateFromDevice(context)))//Check That Is The Last Update Of Admob  =Today
                        getInfoFromServer.getAdmobIDFromServer(context);//Update The X ID
                }
            }
            myDB.close();
        }
    }
    /**
     * Counts every row in the video table, whatever its ID, and returns 0 for an empty table. That
     * makes it the upper bound, exclusive, for the position passed to video.
     */
    public static int videoCount(Context context){
        DataBase myDB=new DataBase(context);
        int counter= myDB.getVideoCountInDataBase();
        myDB.close();
        return counter;
    }
    /**
     * No duplicate check: the video table has no key, so adding a video whose ID is already stored
     * creates a second row. A failed insert is not reported to the caller.
     */
    public static void AddVideo(Context context,videoInfo video){
        DataBase myDB=new DataBase(context);
        myDB.insertRecordIntoVideoTable(video);
        myDB.close();
    }
    /**
     * The position is an index into the rows sorted by ID in descending order, so 0 is the highest
     * ID. With the seed data, position 0 is the entry with first argument "59" and position 59 is
     * "0". An empty table yields videoInfo(".",".",".") instead. Callers should keep the position
     * between 0 and videoCount minus 1.
     */
    public static videoInfo video(Context context,int position){
        DataBase myDB=new DataBase(context);
        videoInfo video=myDB.getValueFromVideoTable(position);
        myDB.close();
        return video;
    }
    /**
     * Returns the stored date string, or "." if the row is missing. The callers here compare it
     * with HardWare.getCurrentDateFromDevice.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase myDB=new DataBase(context);
        String myValue=myDB.getValueFromAppInfoTable("LastUpdateOfVideos");
        myDB.close();
        return myValue;
    }
    /**
     * Same lookup as getLastUpdateOfVideos, but for the Admob fetch date that gates
     * getAdmobIDFromServer.
     */
    public static String getLastUpdateOfAdmob(Context context){
        DataBase myDB=new DataBase(context);
        String myValue=myDB.getValueFromAppInfoTable("LastUpdateOfAdmob");
        myDB.close();
        return myValue;
    }
    /**
     * Only updates the existing LastUpdateOfVideos row, which exists only after the first-run
     * seeding. The boolean from updateDataInAppTable is dropped, so a failure is not visible to
     * the caller.
     */
    public static void setLastUpdateOfVideos(Context context,String newDate){
        DataBase myDB=new DataBase(context);
        myDB.updateDataInAppTable("LastUpdateOfVideos",newDate);
        myDB.close();
    }
    /**
     * Same as setLastUpdateOfVideos, but for the LastUpdateOfAdmob row that the later-launch path
     * compares with the device date.
     */
    public static void setLastUpdateOfAdmob(Context context,String newDate){
        DataBase myDB=new DataBase(context);
        myDB.updateDataInAppTable("LastUpdateOfAdmob",newDate);
        myDB.close();
    }
    /**
     * A general setter for any seeded key, such as "USER_ID" or "ADMOB_ID". It updates the table
     * only, so GeneralVariable keeps its old value until setAppInfoToDataBase reads the table
     * again.
     */
    public static void updateAppInfo(Context context,String key,String newValue){
        DataBase myDB=new DataBase(context);
        myDB.updateDataInAppTable(key,newValue);
        myDB.close();
    }
}
