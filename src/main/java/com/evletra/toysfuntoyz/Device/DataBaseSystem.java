/*
 * Sets up and refreshes the app's stored settings and video list, and offers one-call helpers over
 * DataBase. setAppInfoToDataBase treats a missing USER_ID row as a first run: it inserts
 * placeholder settings, asks the server for IDs when online, and seeds the video table. On later
 * runs it skips the update request when the stored update date matches the device date. It then
 * copies the stored user and Admob IDs into GeneralVariable and requests again any ID still set to
 * "X". Each helper opens its own DataBase, performs one read or write and closes it, so callers
 * need no shared connection.
 */
package com.evletra.toysfuntoyz.Device;

import android.content.Context;

import com.evletra.toysfuntoyz.Server.getInfoFromServer;

public class DataBaseSystem {

    public static void setAppInfoToDataBase(Context _context) {
        // Constructing DataBase creates the tables on a fresh install, so the lookup below can run
        // at once.
        DataBase db = new DataBase(_context);
        // "." comes back only when no USER_ID row exists, which marks a first run.
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // These four rows must be inserted now, because the update methods used later change
            // existing rows only and would otherwise store nothing. The "X" values are the
            // placeholder that Admob and the branch below test for.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");
            // Server requests are made only with a connection. This branch does not copy the
            // stored IDs into GeneralVariable, so those fields keep their current values.
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // initial video list stored on first run
            videoInfo[] _videoInfo={
                    new videoInfo("59","COnc9pKz88M","Toys FunToyZ 1","https://i.ytimg.com/vi/COnc9pKz88M/maxresdefault.jpg"),
                    new videoInfo("58","nuW0C8GjfTE","Toys FunToyZ 2","https://i.ytimg.com/vi/nuW0C8GjfTE/maxresdefault.jpg"),
                    new videoInfo("57","MFFr28FBhrk","Toys FunToyZ 3","https://i.ytimg.com/vi/MFFr28FBhrk/maxresdefault.jpg"),
                    new videoInfo("56","UVG6IYB_Z6M","Toys FunToyZ 4","https://i.ytimg.com/vi/UVG6IYB_Z6M/maxresdefault.jpg"),
                    new videoInfo("55","gZS7KzUG2zs","Toys FunToyZ 5","https://i.ytimg.com/vi/gZS7KzUG2zs/maxresdefault.jpg"),
                    new videoInfo("54","wogQT2kirgQ","Toys FunToyZ 6","https://i.ytimg.com/vi/wogQT2kirgQ/maxresdefault.jpg"),
                    new videoInfo("53","HT3eBEHInfQ","Toys FunToyZ 7","https://i.ytimg.com/vi/HT3eBEHInfQ/maxresdefault.jpg"),
                    new videoInfo("52","_kwvLq_NaHI","Toys FunToyZ 8","https://i.ytimg.com/vi/_kwvLq_NaHI/maxresdefault.jpg"),
                    new videoInfo("51","ttDIaqmhLgg","Toys FunToyZ 9","https://i.ytimg.com/vi/ttDIaqmhLgg/maxresdefault.jpg"),
                    new videoInfo("50","vx0bQ7UaPSQ","Toys FunToyZ 10","https://i.ytimg.com/vi/vx0bQ7UaPSQ/maxresdefault.jpg"),
                    new videoInfo("49","owGAbKSHGow","Toys FunToyZ 11","https://i.ytimg.com/vi/owGAbKSHGow/maxresdefault.jpg"),
                    new videoInfo("48","mv_m5Zlgbtk","Toys FunToyZ 12","https://i.ytimg.com/vi/mv_m5Zlgbtk/maxresdefault.jpg"),
                    new videoInfo("47","b1uW78ZC6q4","Toys FunToyZ 13","https://i.ytimg.com/vi/b1uW78ZC6q4/maxresdefault.jpg"),
                    new videoInfo("46","LcLmFw4KYAk","Toys FunToyZ 14","https://i.ytimg.com/vi/LcLmFw4KYAk/maxresdefault.jpg"),
                    new videoInfo("45","wtRHoldX6B0","Toys FunToyZ 15","https://i.ytimg.com/vi/wtRHoldX6B0/maxresdefault.jpg"),
                    new videoInfo("44","JFE9LVCEEvA","Toys FunToyZ 16","https://i.ytimg.com/vi/JFE9LVCEEvA/maxresdefault.jpg"),
                    new videoInfo("43","R7SfFLDbc04","Toys FunToyZ 17","https://i.ytimg.com/vi/R7SfFLDbc04/maxresdefault.jpg"),
                    new videoInfo("42","kRLteUIQG-E","Toys FunToyZ 18","https://i.ytimg.com/vi/kRLteUIQG-E/maxresdefault.jpg"),
                    new videoInfo("41","znr-gx1-Ot4","Toys FunToyZ 19","https://i.ytimg.com/vi/znr-gx1-Ot4/maxresdefault.jpg"),
                    new videoInfo("40","CbYV2YlJrRI","Toys FunToyZ 20","https://i.ytimg.com/vi/CbYV2YlJrRI/maxresdefault.jpg"),
                    new videoInfo("39","fnAB1VKqEeg","Toys FunToyZ 21","https://i.ytimg.com/vi/fnAB1VKqEeg/maxresdefault.jpg"),
                    new videoInfo("38","QOENiaxFUiA","Toys FunToyZ 22","https://i.ytimg.com/vi/QOENiaxFUiA/maxresdefault.jpg"),
                    new videoInfo("37","4zoHc81EIN8","Toys FunToyZ 23","https://i.ytimg.com/vi/4zoHc81EIN8/maxresdefault.jpg"),
                    new videoInfo("36","xHxonGBm8cI","Toys FunToyZ 24","https://i.ytimg.com/vi/xHxonGBm8cI/maxresdefault.jpg"),
                    new videoInfo("35","p9o0iEExJPQ","Toys FunToyZ 25","https://i.ytimg.com/vi/p9o0iEExJPQ/maxresdefault.jpg"),
                    new videoInfo("34","XkXy76IpUnI","Toys FunToyZ 26","https://i.ytimg.com/vi/XkXy76IpUnI/maxresdefault.jpg"),
                    new videoInfo("33","QrXZFPhpu9M","Toys FunToyZ 27","https://i.ytimg.com/vi/QrXZFPhpu9M/maxresdefault.jpg"),
                    new videoInfo("32","mit55yQ0cdc","Toys FunToyZ 28","https://i.ytimg.com/vi/mit55yQ0cdc/maxresdefault.jpg"),
                    new videoInfo("31","qPuy0DA5keM","Toys FunToyZ 29","https://i.ytimg.com/vi/qPuy0DA5keM/maxresdefault.jpg"),
                    new videoInfo("30","BcsLZtLOh3w","Toys FunToyZ 30","https://i.ytimg.com/vi/BcsLZtLOh3w/maxresdefault.jpg"),
                    new videoInfo("29","pDbL38SlnbI","Toys FunToyZ 31","https://i.ytimg.com/vi/pDbL38SlnbI/maxresdefault.jpg"),
                    new videoInfo("28","p_50mSQ2JkM","Toys FunToyZ 32","https://i.ytimg.com/vi/p_50mSQ2JkM/maxresdefault.jpg"),
                    new videoInfo("27","wdrpgSe5L-8","Toys FunToyZ 33","https://i.ytimg.com/vi/wdrpgSe5L-8/maxresdefault.jpg"),
                    new videoInfo("26","C_5jFwU_86s","Toys FunToyZ 34","https://i.ytimg.com/vi/C_5jFwU_86s/maxresdefault.jpg"),
                    new videoInfo("25","tKljTPLA5uY","Toys FunToyZ 35","https://i.ytimg.com/vi/tKljTPLA5uY/maxresdefault.jpg"),
                    new videoInfo("24","aB7AmlITxRw","Toys FunToyZ 36","https://i.ytimg.com/vi/aB7AmlITxRw/maxresdefault.jpg"),
                    new videoInfo("23","z4oziT2gRAQ","Toys FunToyZ 37","https://i.ytimg.com/vi/z4oziT2gRAQ/maxresdefault.jpg"),
                    new videoInfo("22","gB-nBvMgW1c","Toys FunToyZ 38","https://i.ytimg.com/vi/gB-nBvMgW1c/maxresdefault.jpg"),
                    new videoInfo("21","65NQHbmHBXY","Toys FunToyZ 39","https://i.ytimg.com/vi/65NQHbmHBXY/maxresdefault.jpg"),
                    new videoInfo("20","IbbUAZWvKpI","Toys FunToyZ 40","https://i.ytimg.com/vi/IbbUAZWvKpI/maxresdefault.jpg"),
                    new videoInfo("19","7WImTBIqSdI","Toys FunToyZ 41","https://i.ytimg.com/vi/7WImTBIqSdI/maxresdefault.jpg"),
                    new videoInfo("18","NdF248u3SXs","Toys FunToyZ 42","https://i.ytimg.com/vi/NdF248u3SXs/maxresdefault.jpg"),
                    new videoInfo("17","n4lBXr5r-L8","Toys FunToyZ 43","https://i.ytimg.com/vi/n4lBXr5r-L8/maxresdefault.jpg"),
                    new videoInfo("16","3tIrEzn_AVA","Toys FunToyZ 44","https://i.ytimg.com/vi/3tIrEzn_AVA/maxresdefault.jpg"),
                    new videoInfo("15","84-eqWjHxNI","Toys FunToyZ 45","https://i.ytimg.com/vi/84-eqWjHxNI/maxresdefault.jpg"),
                    new videoInfo("14","HqETIR88wiY","Toys FunToyZ 46","https://i.ytimg.com/vi/HqETIR88wiY/maxresdefault.jpg"),
                    new videoInfo("13","jtOL3K5HdUE","Toys FunToyZ 47","https://i.ytimg.com/vi/jtOL3K5HdUE/maxresdefault.jpg"),
                    new videoInfo("12","ngXmmUMsijk","Toys FunToyZ 48","https://i.ytimg.com/vi/ngXmmUMsijk/maxresdefault.jpg"),
                    new videoInfo("11","s99lCxVl-Rs","Toys FunToyZ 49","https://i.ytimg.com/vi/s99lCxVl-Rs/maxresdefault.jpg"),
                    new videoInfo("10","LGBhnHUXtv8","Toys FunToyZ 50","https://i.ytimg.com/vi/LGBhnHUXtv8/maxresdefault.jpg"),
                    new videoInfo("9","aO_aWwXxmIc","Toys FunToyZ 51","https://i.ytimg.com/vi/aO_aWwXxmIc/maxresdefault.jpg"),
                    new videoInfo("8","zoQxcgTkwuA","Toys FunToyZ 52","https://i.ytimg.com/vi/zoQxcgTkwuA/maxresdefault.jpg"),
                    new videoInfo("7","xePSXV7ObZw","Toys FunToyZ 53","https://i.ytimg.com/vi/xePSXV7ObZw/maxresdefault.jpg"),
                    new videoInfo("6","RxUQHuVikUA","Toys FunToyZ 54","https://i.ytimg.com/vi/RxUQHuVikUA/maxresdefault.jpg"),
                    new videoInfo("5","vdi_X7D7P74","Toys FunToyZ 55","https://i.ytimg.com/vi/vdi_X7D7P74/maxresdefault.jpg"),
                    new videoInfo("4","9dfSRhWWJaQ","Toys FunToyZ 56","https://i.ytimg.com/vi/9dfSRhWWJaQ/maxresdefault.jpg"),
                    new videoInfo("3","53dG-qbqW9s","Toys FunToyZ 57","https://i.ytimg.com/vi/53dG-qbqW9s/maxresdefault.jpg"),
                    new videoInfo("2","_lEnB8pVuRE","Toys FunToyZ 58","https://i.ytimg.com/vi/_lEnB8pVuRE/maxresdefault.jpg"),
                    new videoInfo("1","ZmVmvazkTiU","Toys FunToyZ 59","https://i.ytimg.com/vi/ZmVmvazkTiU/maxresdefault.jpg"),
                    new videoInfo("0","GlWDQjGzlqo","Toys FunToyZ 60","https://i.ytimg.com/vi/GlWDQjGzlqo/maxresdefault.jpg"),
            };
            // Inserts each of the 60 seeded records in array order; insert results are not
            // checked.
            for(int i=0;i<_videoInfo.length;i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            // Each branch of this method closes db before returning.
            db.close();
        } else {
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                // The request is skipped when the stored LastUpdateOfVideos equals the device
                // date. It is made again on each connected run until that date is stored through
                // setLastUpdateOfVideos.
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Copying the stored IDs here lets Admob.init and other readers of GeneralVariable use
            // them without a query.
            GeneralVariable.userID=db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID=db.getValueFromAppInfoTable("ADMOB_ID");
            // A user ID still at the placeholder "X" is requested again on every connected run,
            // with no date check.
            if((GeneralVariable.userID.equals("X"))&&(HardWare.isDeviceConnectedToInternet(_context)))
                getInfoFromServer.getUserIDFromServer(_context);
            if((GeneralVariable.admobID.equals("X"))&&(HardWare.isDeviceConnectedToInternet(_context))) {
                // The Admob ID request, by contrast, is skipped when LastUpdateOfAdmob matches the
                // device date, as with videos above.
                if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            }
            db.close();
        }
    }

    /**
     * Returns the number of video rows, or 0 for an empty table.
     */
    public static int videoCount(Context _context) {
        DataBase db=new DataBase(_context);
        int count=db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * The insert result is dropped, so the caller is not told whether the insert failed.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo) {
        DataBase db=new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * _position counts in descending ID order. On an empty table the record holds "." in every
     * field.
     */
    public static videoInfo video(Context _context,int _position) {
        DataBase db=new DataBase(_context);
        videoInfo _videoInfo=db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Both date getters return "." when their row is missing.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db=new DataBase(context);
        String date=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return date;
    }

    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db=new DataBase(context);
        String date=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return date;
    }

    /**
     * Like setLastUpdateOfAdmob and updateAppInfo, this changes an existing row only. It therefore
     * has an effect only after setAppInfoToDataBase has inserted the key.
     */
    public static void setLastUpdateOfVideos(Context context,String value) {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context,String value) {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    /**
     * Any key can be passed; an unknown key leaves the table unchanged.
     */
    public static void updateAppInfo(Context _context,String key,String value) {
        DataBase db=new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }

}
