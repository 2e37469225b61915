/*
 * Static helpers that each open a new DataBase, do one read or write, and close it.
 * setAppInfoToDataBase is the startup step. On first run it seeds placeholder settings and 60
 * default videos and asks the server for IDs. On later runs it fetches updates at most once per
 * device date, loads the stored IDs into GeneralVariable, and asks again for any ID still "X".
 * Dates are stored as strings and compared with HardWare.getCurrentDateFromDevice.
 */
package com.evletra.slimegeniedoh.Device;

import android.content.Context;

import com.evletra.slimegeniedoh.Server.getInfoFromServer;

public class DataBaseSystem
{
    public static void setAppInfoToDataBase(Context _context)
    {
        DataBase db = new DataBase(_context);
        // The USER_ID row serves as the first-run marker: "." means the seed rows have never been
        // written.
        if (db.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // "X" marks an ID that is not known yet; the later branch and Admob both test for this
            // value. "0" never equals a device date, so the first later start that has a
            // connection treats both update times as stale.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Offline, the IDs stay "X" in the table, and the else branch retries on a later
            // start.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // The default list runs from ID 59 down to ID 0. Because reads sort by ID descending,
            // position 0 returns the first entry listed here and position 59 returns the last.
            videoInfo _videoInfo[] = {

                    new videoInfo("59","DE4uyt29S7w","Slime GenieDoh 1","https://i.ytimg.com/vi/DE4uyt29S7w/maxresdefault.jpg"),
                    new videoInfo("58","gOwKkzca9VA","Slime GenieDoh 2","https://i.ytimg.com/vi/gOwKkzca9VA/maxresdefault.jpg"),
                    new videoInfo("57","rNyasuNarGA","Slime GenieDoh 3","https://i.ytimg.com/vi/rNyasuNarGA/maxresdefault.jpg"),
                    new videoInfo("56","jE6Hnsbgin0","Slime GenieDoh 4","https://i.ytimg.com/vi/jE6Hnsbgin0/maxresdefault.jpg"),
                    new videoInfo("55","c1Wmh-v6eGM","Slime GenieDoh 5","https://i.ytimg.com/vi/c1Wmh-v6eGM/maxresdefault.jpg"),
                    new videoInfo("54","W0ebDdchytk","Slime GenieDoh 6","https://i.ytimg.com/vi/W0ebDdchytk/maxresdefault.jpg"),
                    new videoInfo("53","AAmsVwkOadQ","Slime GenieDoh 7","https://i.ytimg.com/vi/AAmsVwkOadQ/maxresdefault.jpg"),
                    new videoInfo("52","LJvXWcRoKHk","Slime GenieDoh 8","https://i.ytimg.com/vi/LJvXWcRoKHk/maxresdefault.jpg"),
                    new videoInfo("51","pEWukf8l3q4","Slime GenieDoh 9","https://i.ytimg.com/vi/pEWukf8l3q4/maxresdefault.jpg"),
                    new videoInfo("50","NL64GZ5vm9M","Slime GenieDoh 10","https://i.ytimg.com/vi/NL64GZ5vm9M/maxresdefault.jpg"),
                    new videoInfo("49","cWlkTD8p0p0","Slime GenieDoh 11","https://i.ytimg.com/vi/cWlkTD8p0p0/maxresdefault.jpg"),
                    new videoInfo("48","gs_k-eu10J8","Slime GenieDoh 12","https://i.ytimg.com/vi/gs_k-eu10J8/maxresdefault.jpg"),
                    new videoInfo("47","1XY8rc7o2KQ","Slime GenieDoh 13","https://i.ytimg.com/vi/1XY8rc7o2KQ/maxresdefault.jpg"),
                    new videoInfo("46","LpKCHJccKI0","Slime GenieDoh 14","https://i.ytimg.com/vi/LpKCHJccKI0/maxresdefault.jpg"),
                    new videoInfo("45","9FiluGTjuq8","Slime GenieDoh 15","https://i.ytimg.com/vi/9FiluGTjuq8/maxresdefault.jpg"),
                    new videoInfo("44","Ns11-mVyyxQ","Slime GenieDoh 16","https://i.ytimg.com/vi/Ns11-mVyyxQ/maxresdefault.jpg"),
                    new videoInfo("43","P4exES_wE9s","Slime GenieDoh 17","https://i.ytimg.com/vi/P4exES_wE9s/maxresdefault.jpg"),
                    new videoInfo("42","UDsgQf63YiI","Slime GenieDoh 18","https://i.ytimg.com/vi/UDsgQf63YiI/maxresdefault.jpg"),
                    new videoInfo("41","i6-eiykrJ3c","Slime GenieDoh 19","https://i.ytimg.com/vi/i6-eiykrJ3c/maxresdefault.jpg"),
                    new videoInfo("40","qwrgHLW9ehU","Slime GenieDoh 20","https://i.ytimg.com/vi/qwrgHLW9ehU/maxresdefault.jpg"),
                    new videoInfo("39","cAOos8ob0i8","Slime GenieDoh 21","https://i.ytimg.com/vi/cAOos8ob0i8/maxresdefault.jpg"),
                    new videoInfo("38","yG14TnyTh9M","Slime GenieDoh 22","https://i.ytimg.com/vi/yG14TnyTh9M/maxresdefault.jpg"),
                    new videoInfo("37","hWx2BEXdrkQ","Slime GenieDoh 23","https://i.ytimg.com/vi/hWx2BEXdrkQ/maxresdefault.jpg"),
                    new videoInfo("36","OhMUABcx4GU","Slime GenieDoh 24","https://i.ytimg.com/vi/OhMUABcx4GU/maxresdefault.jpg"),
                    new videoInfo("35","FL4xz2mYBzM","Slime GenieDoh 25","https://i.ytimg.com/vi/FL4xz2mYBzM/maxresdefault.jpg"),
                    new videoInfo("34","QzpOCdmjDXg","Slime GenieDoh 26","https://i.ytimg.com/vi/QzpOCdmjDXg/maxresdefault.jpg"),
                    new videoInfo("33","vH59WU22J64","Slime GenieDoh 27","https://i.ytimg.com/vi/vH59WU22J64/maxresdefault.jpg"),
                    new videoInfo("32","MPjLSmQ3AdE","Slime GenieDoh 28","https://i.ytimg.com/vi/MPjLSmQ3AdE/maxresdefault.jpg"),
                    new videoInfo("31","hCd1gkRAORQ","Slime GenieDoh 29","https://i.ytimg.com/vi/hCd1gkRAORQ/maxresdefault.jpg"),
                    new videoInfo("30","GprNanmbzo0","Slime GenieDoh 30","https://i.ytimg.com/vi/GprNanmbzo0/maxresdefault.jpg"),
                    new videoInfo("29","El41YDXO3Cw","Slime GenieDoh 31","https://i.ytimg.com/vi/El41YDXO3Cw/maxresdefault.jpg"),
                    new videoInfo("28","QrwSLvHh4nY","Slime GenieDoh 32","https://i.ytimg.com/vi/QrwSLvHh4nY/maxresdefault.jpg"),
                    new videoInfo("27","XrLePF_jjpY","Slime GenieDoh 33","https://i.ytimg.com/vi/XrLePF_jjpY/maxresdefault.jpg"),
                    new videoInfo("26","rBA4TjkBmBQ","Slime GenieDoh 34","https://i.ytimg.com/vi/rBA4TjkBmBQ/maxresdefault.jpg"),
                    new videoInfo("25","r5feIppn0Ng","Slime GenieDoh 35","https://i.ytimg.com/vi/r5feIppn0Ng/maxresdefault.jpg"),
                    new videoInfo("24","GS7VeF0tBfM","Slime GenieDoh 36","https://i.ytimg.com/vi/GS7VeF0tBfM/maxresdefault.jpg"),
                    new videoInfo("23","1qLe3V8qmN8","Slime GenieDoh 37","https://i.ytimg.com/vi/1qLe3V8qmN8/maxresdefault.jpg"),
                    new videoInfo("22","_pdjXASm1Dk","Slime GenieDoh 38","https://i.ytimg.com/vi/_pdjXASm1Dk/maxresdefault.jpg"),
                    new videoInfo("21","RbBJwy-MIcw","Slime GenieDoh 39","https://i.ytimg.com/vi/RbBJwy-MIcw/maxresdefault.jpg"),
                    new videoInfo("20","iy8rApX3dXc","Slime GenieDoh 40","https://i.ytimg.com/vi/iy8rApX3dXc/maxresdefault.jpg"),
                    new videoInfo("19","wLN247oGdcM","Slime GenieDoh 41","https://i.ytimg.com/vi/wLN247oGdcM/maxresdefault.jpg"),
                    new videoInfo("18","UxGAMuaRz9w","Slime GenieDoh 42","https://i.ytimg.com/vi/UxGAMuaRz9w/maxresdefault.jpg"),
                    new videoInfo("17","3vVfIKmJAw0","Slime GenieDoh 43","https://i.ytimg.com/vi/3vVfIKmJAw0/maxresdefault.jpg"),
                    new videoInfo("16","2_dW6EtOQFE","Slime GenieDoh 44","https://i.ytimg.com/vi/2_dW6EtOQFE/maxresdefault.jpg"),
                    new videoInfo("15","XSfxSV05z6Y","Slime GenieDoh 45","https://i.ytimg.com/vi/XSfxSV05z6Y/maxresdefault.jpg"),
                    new videoInfo("14","zKLG3RvlvjI","Slime GenieDoh 46","https://i.ytimg.com/vi/zKLG3RvlvjI/maxresdefault.jpg"),
                    new videoInfo("13","sl9L9BcFDMM","Slime GenieDoh 47","https://i.ytimg.com/vi/sl9L9BcFDMM/maxresdefault.jpg"),
                    new videoInfo("12","8ssRb_19QEE","Slime GenieDoh 48","https://i.ytimg.com/vi/8ssRb_19QEE/maxresdefault.jpg"),
                    new videoInfo("11","asgN8EEnd3o","Slime GenieDoh 49","https://i.ytimg.com/vi/asgN8EEnd3o/maxresdefault.jpg"),
                    new videoInfo("10","8Dc7_XS7Osk","Slime GenieDoh 50","https://i.ytimg.com/vi/8Dc7_XS7Osk/maxresdefault.jpg"),
                    new videoInfo("9","9C1vocAhxMQ","Slime GenieDoh 51","https://i.ytimg.com/vi/9C1vocAhxMQ/maxresdefault.jpg"),
                    new videoInfo("8","l_FcZVsb33o","Slime GenieDoh 52","https://i.ytimg.com/vi/l_FcZVsb33o/maxresdefault.jpg"),
                    new videoInfo("7","-o5qYbv07hU","Slime GenieDoh 53","https://i.ytimg.com/vi/-o5qYbv07hU/maxresdefault.jpg"),
                    new videoInfo("6","gF3cqdg2p-Y","Slime GenieDoh 54","https://i.ytimg.com/vi/gF3cqdg2p-Y/maxresdefault.jpg"),
                    new videoInfo("5","lJcEjk0JsOs","Slime GenieDoh 55","https://i.ytimg.com/vi/lJcEjk0JsOs/maxresdefault.jpg"),
                    new videoInfo("4","zjlETPbdt6s","Slime GenieDoh 56","https://i.ytimg.com/vi/zjlETPbdt6s/maxresdefault.jpg"),
                    new videoInfo("3","TvmClmZ7AjQ","Slime GenieDoh 57","https://i.ytimg.com/vi/TvmClmZ7AjQ/maxresdefault.jpg"),
                    new videoInfo("2","ciqYICZhFW4","Slime GenieDoh 58","https://i.ytimg.com/vi/ciqYICZhFW4/maxresdefault.jpg"),
                    new videoInfo("1","fPG4CZyvLxk","Slime GenieDoh 59","https://i.ytimg.com/vi/fPG4CZyvLxk/maxresdefault.jpg"),
                    new videoInfo("0","kKsam85SBUM","Slime GenieDoh 60","https://i.ytimg.com/vi/kKsam85SBUM/maxresdefault.jpg")

            };
            //Insert Default videos into database
            for (int i = 0; i < _videoInfo.length; i++) db.insertRecordIntoVideoTable(_videoInfo[i]);

            // This branch never copies the stored IDs into GeneralVariable, so they keep their
            // initial values for the rest of this run.
            db.close();
        }
        else
        {
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                // Update requests are limited to one per device date. For example, a stored "0",
                // or yesterday's date, differs from today's date and triggers the request; today's
                // date skips it.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // From here on Admob sees the stored ID. While it is still "X", ads stay off.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");
            // The user ID is retried on every connected start until the stored value is no longer
            // "X".
            if (GeneralVariable.userID.equals("X") && (HardWare.isDeviceConnectedToInternet(_context)))
            {
                getInfoFromServer.getUserIDFromServer(_context);
            }
            // Unlike the user ID, the ad ID is retried at most once per device date, using
            // LastUpdateOfAdmob.
            if (GeneralVariable.admobID.equals("X") && (HardWare.isDeviceConnectedToInternet(_context)) &&
                    (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))))
            {
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            db.close();
        }
    }

    /**
     * Every helper below creates and closes its own DataBase. Each call therefore opens and closes
     * the database once, and a caller can hold no shared connection.
     */
    public static int videoCount(Context _context)
    {
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    public static void AddVideo(Context _context,videoInfo _videoInfo)
    {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    /**
     * The position counts from the highest ID downward. On an empty table the result holds "."
     * placeholders.
     */
    public static videoInfo video(Context _context,int _position)
    {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo=db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase db = new DataBase(context);
        String value=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return value;
    }
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase db = new DataBase(context);
        String value=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return value;
    }
    /**
     * This relies on the LastUpdateOfVideos row seeded on first run; before that the update finds
     * no row and stores nothing.
     */
    public static void setLastUpdateOfVideos(Context context,String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }
    /**
     * Only keys that already have a row are changed, such as the four seeded by
     * setAppInfoToDataBase. Passing any other key stores nothing.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
