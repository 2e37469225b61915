/*
 * Mutable static values shared across the app. appID names the database file, userID and admobID
 * start at the "X" unset marker, and the service URLs end in "appID=" ready for a value to be
 * appended.
 */
package com.evletra.princessslimetoyz.Device;

public class GeneralVariable {

    public static String appID = "YOUR_APP_ID" ;

    public static String userID = "X";
    public static String admobID = "X";

    public static int videoPosition = 0;

    public static String UserIDWebService = "https://webservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "https://webservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "https://webservice.example/webservices/KZ.asmx/getKZupdate?appID=";

}
