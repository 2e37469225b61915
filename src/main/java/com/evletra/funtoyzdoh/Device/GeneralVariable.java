/*
 * Process-wide static settings: the app ID, the user and ad IDs (placeholder "X" until loaded),
 * the current video position, and three web service URLs ending in an empty appID parameter.
 */
package com.evletra.funtoyzdoh.Device;

public class GeneralVariable {
    public static String appID = "KZ2y20";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;

    public static String UserIDWebService = "https://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "https://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "https://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";
}
