/*
 * Keeps the app's settings and video list in DataBase and decides when to ask getInfoFromServer
 * for new data. setAppInfoToDataBase is the entry point: on the first run it seeds placeholder
 * settings and a built-in list of sixty videos, and on later runs it loads the stored user and ad
 * IDs into GeneralVariable and refetches what is missing or stale. The other static helpers each
 * open their own DataBase, do one read or write, and close it again, so they keep no state between
 * calls.
 */
package com.evletra.funtoyzdoh.Device;

import android.content.Context;

import com.evletra.funtoyzdoh.Server.getInfoFromServer;

public class DataBaseSystem {
    /**
     * The USER_ID row doubles as a first-run marker: getValueFromAppInfoTable returns "." when no
     * USER_ID row exists yet.
     */
    public static void setAppInfoToDataBase(Context _context) {
        DataBase db = new DataBase(_context);

        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // Seeds all four settings rows; later writes go through updateDataInAppTable, which
            // changes only rows that already exist, so these inserts must come first.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // Dates start as "0"; the else branch compares these strings with the device's current
            // date to decide whether to fetch again.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Server lookups are attempted only when online; offline, the "X" placeholders stay
            // until a later online run finds them and asks again.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Sixty built-in video records, so the list has content before any server update; each
            // is passed to insertRecordIntoVideoTable in array order.
            videoInfo[] _videoInfo = {
                    new videoInfo("59", "oLXbU3VCe3c", "FunToyz Doh 1", "https://i.ytimg.com/vi/oLXbU3VCe3c/maxresdefault.jpg"),
                    new videoInfo("58", "gSfDxfdMA94", "FunToyz Doh 2", "https://i.ytimg.com/vi/gSfDxfdMA94/maxresdefault.jpg"),
                    new videoInfo("57", "8xe5_jwf1tg", "FunToyz Doh 3", "https://i.ytimg.com/vi/8xe5_jwf1tg/maxresdefault.jpg"),
                    new videoInfo("56", "Fo0g5TYTDZU", "FunToyz Doh 4", "https://i.ytimg.com/vi/Fo0g5TYTDZU/maxresdefault.jpg"),
                    new videoInfo("55", "FElf8rJYRoc", "FunToyz Doh 5", "https://i.ytimg.com/vi/FElf8rJYRoc/maxresdefault.jpg"),
                    new videoInfo("54", "tf4_lUZ55ZA", "FunToyz Doh 6", "https://i.ytimg.com/vi/tf4_lUZ55ZA/maxresdefault.jpg"),
                    new videoInfo("53", "Rg6wmnNTHpU", "FunToyz Doh 7", "https://i.ytimg.com/vi/Rg6wmnNTHpU/maxresdefault.jpg"),
                    new videoInfo("52", "yavE9xE_ktw", "FunToyz Doh 8", "https://i.ytimg.com/vi/yavE9xE_ktw/maxresdefault.jpg"),
                    new videoInfo("51", "LdzVxySvkDc", "FunToyz Doh 9", "https://i.ytimg.com/vi/LdzVxySvkDc/maxresdefault.jpg"),
                    new videoInfo("50", "EKPD6UyTaX4", "FunToyz Doh 10", "https://i.ytimg.com/vi/EKPD6UyTaX4/maxresdefault.jpg"),
                    new videoInfo("49", "xVrY3QaY5Ks", "FunToyz Doh 11", "https://i.ytimg.com/vi/xVrY3QaY5Ks/maxresdefault.jpg"),
                    new videoInfo("48", "D8upDbPembQ", "FunToyz Doh 12", "https://i.ytimg.com/vi/D8upDbPembQ/maxresdefault.jpg"),
                    new videoInfo("47", "4iK1evQ6rGE", "FunToyz Doh 13", "https://i.ytimg.com/vi/4iK1evQ6rGE/maxresdefault.jpg"),
                    new videoInfo("46", "032aFb3HGoA", "FunToyz Doh 14", "https://i.ytimg.com/vi/032aFb3HGoA/maxresdefault.jpg"),
                    new videoInfo("45", "cecEiJTU_G0", "FunToyz Doh 15", "https://i.ytimg.com/vi/cecEiJTU_G0/maxresdefault.jpg"),
                    new videoInfo("44", "Kh5vibgLQ_A", "FunToyz Doh 16", "https://i.ytimg.com/vi/Kh5vibgLQ_A/maxresdefault.jpg"),
                    new videoInfo("43", "UOh3ZCWu3UE", "FunToyz Doh 17", "https://i.ytimg.com/vi/UOh3ZCWu3UE/maxresdefault.jpg"),
                    new videoInfo("42", "Rito_7n5qgc", "FunToyz Doh 18", "https://i.ytimg.com/vi/Rito_7n5qgc/maxresdefault.jpg"),
                    new videoInfo("41", "x1pKvjfEvuw", "FunToyz Doh 19", "https://i.ytimg.com/vi/x1pKvjfEvuw/maxresdefault.jpg"),
                    new videoInfo("40", "Ya9G9xyYWw8", "FunToyz Doh 20", "https://i.ytimg.com/vi/Ya9G9xyYWw8/maxresdefault.jpg"),
                    new videoInfo("39", "o9PXYGK8CrY", "FunToyz Doh 21", "https://i.ytimg.com/vi/o9PXYGK8CrY/maxresdefault.jpg"),
                    new videoInfo("38", "-hCVNF3GF0s", "FunToyz Doh 22", "https://i.ytimg.com/vi/-hCVNF3GF0s/maxresdefault.jpg"),
                    new videoInfo("37", "tUIgHprTho0", "FunToyz Doh 23", "https://i.ytimg.com/vi/tUIgHprTho0/maxresdefault.jpg"),
                    new videoInfo("36", "PLqS4xwVQPM", "FunToyz Doh 24", "https://i.ytimg.com/vi/PLqS4xwVQPM/maxresdefault.jpg"),
                    new videoInfo("35", "qUxO1efSZrQ", "FunToyz Doh 25", "https://i.ytimg.com/vi/qUxO1efSZrQ/maxresdefault.jpg"),
                    new videoInfo("34", "TZDaNcQ-gks", "FunToyz Doh 26", "https://i.ytimg.com/vi/TZDaNcQ-gks/maxresdefault.jpg"),
                    new videoInfo("33", "076EN5D4vXs", "FunToyz Doh 27", "https://i.ytimg.com/vi/076EN5D4vXs/maxresdefault.jpg"),
                    new videoInfo("32", "h_-VkkXrcds", "FunToyz Doh 28", "https://i.ytimg.com/vi/h_-VkkXrcds/maxresdefault.jpg"),
                    new videoInfo("31", "eW2mjnhSnXE", "FunToyz Doh 29", "https://i.ytimg.com/vi/eW2mjnhSnXE/maxresdefault.jpg"),
                    new videoInfo("30", "hRMP5M0-mu8", "FunToyz Doh 30", "https://i.ytimg.com/vi/hRMP5M0-mu8/maxresdefault.jpg"),
                    new videoInfo("29", "3rSzFS2bw2w", "FunToyz Doh 31", "https://i.ytimg.com/vi/3rSzFS2bw2w/maxresdefault.jpg"),
                    new videoInfo("28", "P9ba_afxxxs", "FunToyz Doh 32", "https://i.ytimg.com/vi/P9ba_afxxxs/maxresdefault.jpg"),
                    new videoInfo("27", "4u8RfXO0ODg", "FunToyz Doh 33", "https://i.ytimg.com/vi/4u8RfXO0ODg/maxresdefault.jpg"),
                    new videoInfo("26", "cXOcMMUjLc0", "FunToyz Doh 34", "https://i.ytimg.com/vi/cXOcMMUjLc0/maxresdefault.jpg"),
                    new videoInfo("25", "rHStqlNsjV8", "FunToyz Doh 35", "https://i.ytimg.com/vi/rHStqlNsjV8/maxresdefault.jpg"),
                    new videoInfo("24", "HcDcsLysBLk", "FunToyz Doh 36", "https://i.ytimg.com/vi/HcDcsLysBLk/maxresdefault.jpg"),
                    new videoInfo("23", "mqhoXh2QFl8", "FunToyz Doh 37", "https://i.ytimg.com/vi/mqhoXh2QFl8/maxresdefault.jpg"),
                    new videoInfo("22", "33zVTsm20mI", "FunToyz Doh 38", "https://i.ytimg.com/vi/33zVTsm20mI/maxresdefault.jpg"),
                    new videoInfo("21", "kEmnm4iaB2o", "FunToyz Doh 39", "https://i.ytimg.com/vi/kEmnm4iaB2o/maxresdefault.jpg"),
                    new videoInfo("20", "IMnXiPgfE1w", "FunToyz Doh 40", "https://i.ytimg.com/vi/IMnXiPgfE1w/maxresdefault.jpg"),
                    new videoInfo("19", "Kh1w2RHsxX0", "FunToyz Doh 41", "https://i.ytimg.com/vi/Kh1w2RHsxX0/maxresdefault.jpg"),
                    new videoInfo("18", "EHI3gwCqkfw", "FunToyz Doh 42", "https://i.ytimg.com/vi/EHI3gwCqkfw/maxresdefault.jpg"),
                    new videoInfo("17", "bg5o_8p7QKA", "FunToyz Doh 43", "https://i.ytimg.com/vi/bg5o_8p7QKA/maxresdefault.jpg"),
                    new videoInfo("16", "pbojV7BRsoA", "FunToyz Doh 44", "https://i.ytimg.com/vi/pbojV7BRsoA/maxresdefault.jpg"),
                    new videoInfo("15", "5TvWx3j5DJI", "FunToyz Doh 45", "https://i.ytimg.com/vi/5TvWx3j5DJI/maxresdefault.jpg"),
                    new videoInfo("14", "SUMRMaGI7Rs", "FunToyz Doh 46", "https://i.ytimg.com/vi/SUMRMaGI7Rs/maxresdefault.jpg"),
                    new videoInfo("13", "fIw-UkW-SJA", "FunToyz Doh 47", "https://i.ytimg.com/vi/fIw-UkW-SJA/maxresdefault.jpg"),
                    new videoInfo("12", "O3A-vBMWFXM", "FunToyz Doh 48", "https://i.ytimg.com/vi/O3A-vBMWFXM/maxresdefault.jpg"),
                    new videoInfo("11", "qKVUIJa9hbE", "FunToyz Doh 49", "https://i.ytimg.com/vi/qKVUIJa9hbE/maxresdefault.jpg"),
                    new videoInfo("10", "_ctAxd-U4qo", "FunToyz Doh 50", "https://i.ytimg.com/vi/_ctAxd-U4qo/maxresdefault.jpg"),
                    new videoInfo("9", "_wFEaNVJ6KM", "FunToyz Doh 51", "https://i.ytimg.com/vi/_wFEaNVJ6KM/maxresdefault.jpg"),
                    new videoInfo("8", "xRdMNjZOYAI", "FunToyz Doh 52", "https://i.ytimg.com/vi/xRdMNjZOYAI/maxresdefault.jpg"),
                    new videoInfo("7", "kd7ew-SqLr0", "FunToyz Doh 53", "https://i.ytimg.com/vi/kd7ew-SqLr0/maxresdefault.jpg"),
                    new videoInfo("6", "TZPs09meuD8", "FunToyz Doh 54", "https://i.ytimg.com/vi/TZPs09meuD8/maxresdefault.jpg"),
                    new videoInfo("5", "c8drl6L7Tts", "FunToyz Doh 55", "https://i.ytimg.com/vi/c8drl6L7Tts/maxresdefault.jpg"),
                    new videoInfo("4", "_fAzIyqupvk", "FunToyz Doh 56", "https://i.ytimg.com/vi/_fAzIyqupvk/maxresdefault.jpg"),
                    new videoInfo("3", "6Hc6uM56NFc", "FunToyz Doh 57", "https://i.ytimg.com/vi/6Hc6uM56NFc/maxresdefault.jpg"),
                    new videoInfo("2", "OZgEwcFgsaI", "FunToyz Doh 58", "https://i.ytimg.com/vi/OZgEwcFgsaI/maxresdefault.jpg"),
                    new videoInfo("1", "nTu_6LjI6yc", "FunToyz Doh 59", "https://i.ytimg.com/vi/nTu_6LjI6yc/maxresdefault.jpg"),
                    new videoInfo("0", "dfzLqZLPE9w", "FunToyz Doh 60", "https://i.ytimg.com/vi/dfzLqZLPE9w/maxresdefault.jpg")};

            for (int i = 0; i < _videoInfo.length; i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            // This branch does not copy USER_ID or ADMOB_ID into GeneralVariable; those are read
            // from the table on a later call that takes the else branch.
            db.close();
        } else {
            // Later runs never reinsert the built-in list; this branch only refreshes from the
            // server and loads the stored IDs.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // Video updates are requested at most once per device date: only when the stored
                // LastUpdateOfVideos text differs from what HardWare.getCurrentDateFromDevice
                // returns.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // Loads the stored IDs into the shared static fields that Admob reads; Admob.init and
            // Show do nothing while admobID is still "X".
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // The user ID is requested on every online run while it is still "X", with no date
            // limit.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
            }

            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                // Unlike the user ID, the ad ID is requested at most once per device date while it
                // is still "X", gated by LastUpdateOfAdmob.
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }

            db.close();
        }
    }

    /**
     * Returns how many rows the video table holds; valid positions for video run from 0 to this
     * count minus one.
     */
    public static int videoCount(Context _context) {
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends one record without checking for duplicates, so adding an existing video gives a
     * second row.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Returns the record at _position in descending-ID order, so 0 is the highest ID; an empty
     * table gives a record of "." placeholders.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns the stored date text, or "." if the row was never seeded.
     */
    public static String getLastUpdateOfVideos(Context _context) {
        DataBase db = new DataBase(_context);
        String date = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();

        return date;
    }

    /**
     * Same lookup for LastUpdateOfAdmob; "." again means the row is missing.
     */
    public static String getLastUpdateOfAdmob(Context _context) {
        DataBase db = new DataBase(_context);
        String date = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();

        return date;
    }

    /**
     * Only overwrites an existing LastUpdateOfVideos row; before setAppInfoToDataBase has seeded
     * it, nothing is stored.
     */
    public static void setLastUpdateOfVideos(Context _context, String value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /**
     * Same as setLastUpdateOfVideos but for LastUpdateOfAdmob, the date that limits ad ID fetches
     * to one per device date.
     */
    public static void setLastUpdateOfAdmob(Context _context, String value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * Generic setter for any settings key; an unknown key matches no row and the call changes
     * nothing.
     */
    public static void updateAppInfo(Context _context, String key, String value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
