/*
 * Static mutable values shared app-wide: the app ID, the user and ad IDs ("X" until obtained), a
 * video position, and three service URL prefixes that each end in an appID parameter.
 */
package com.evletra.princessdohtoys.Device;

public class GeneralVariable {
    public static String appID= "YOUR_APP_ID";
    public static String userID= "X";
    public static String admobID= "X";
    public static int videoPosition= 0;

    public static String UserIDWebService="https://vendor.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="https://vendor.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="https://vendor.example/webservices/KZ.asmx/getKZupdate?appID=";
}
