/*
 * Holds process-wide static settings: the app ID, the user and Admob IDs with "X" as the
 * not-yet-known placeholder, and web service addresses that each end in an appID query parameter.
 */
package com.evletra.toysfuntoyz.Device;

public class GeneralVariable {

    public static String appID="YOUR_APP_ID";

    public static String userID="X";
    public static String admobID="X";
    public static int videoPosition=0;

    public static String UserIDWebService="https://appservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="https://appservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="https://appservice.example/webservices/KZ.asmx/getKZupdate?appID=";

}
