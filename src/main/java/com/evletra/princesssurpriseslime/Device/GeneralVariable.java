/*
 * Shared mutable state read across the app: the app ID, the current user and ad IDs, a video
 * position and web service address prefixes.
 */
package com.evletra.princesssurpriseslime.Device;

public class GeneralVariable {

    public static String appID="YOUR_APP_ID"; //app ID
    public static String userID="X";
    /**
     * "X" means the ID is not yet known.
     */
    public static String admobID="X";
    public static int videoPosition=0;




    public static String UserIDWebService="https://webservices-host.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="https://webservices-host.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="https://webservices-host.example/webservices/KZ.asmx/getKZupdate?appID=";
}
