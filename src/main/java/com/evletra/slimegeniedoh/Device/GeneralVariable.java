/*
 * Process-wide mutable settings. The user and ad IDs use "X" to mean not yet known, and each
 * web-service URL ends in "appID=" so that an ID can follow it. appID also names the database
 * file.
 */
package com.evletra.slimegeniedoh.Device;

public class GeneralVariable
{
    //WebService
    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID="X";
    public static int videoPosition =0;
    public static String UserIDWebService="https://appservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="https://appservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="https://appservice.example/webservices/KZ.asmx/getKZupdate?appID=";
}
