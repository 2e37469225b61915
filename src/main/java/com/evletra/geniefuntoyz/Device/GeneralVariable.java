/*
 * Holds process-wide mutable settings shared by the database, ad and server code. "X" in userID or
 * admobID means that value has not been obtained yet.
 */
package com.evletra.geniefuntoyz.Device;

public class GeneralVariable {
    /**
     * Also names the database file, which DataBase fixes when its class loads.
     */
    public static String appID = "YOUR_APP_ID";
    public static  String userID = "X";
    public  static String admobID="X";
    public static int videoPosition=0;

    public static String UserIDWebService="https://toyapps.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="https://toyapps.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="https://toyapps.example/webservices/KZ.asmx/getKZupdate?appID=";

}
