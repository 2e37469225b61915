package com.evletra.collectionsdohsurprise.Device;

public class GeneralVariable {
    /**
     * Also used for the database file name and, going by the URL ending, as the appID query value
     * of the web services.
     */
    public static String appID="YOUR_APP_ID";//Application ID
    /**
     * "X" means not yet fetched; DataBaseSystem and Admob compare against this exact value.
     */
    public static String userID="X";//Variable That Store UserID Inside Its Value
    public static String admobID="X";//Variable That Store Admob ID Inside Its Value
    /**
     * Stores the current video position.
     */
    public static int videoPosition=0;//Variable That Store Current Video Position
    //Web Services
    public static String UserIDWebService ="https://appstudio.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService ="https://appstudio.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService ="https://appstudio.example/webservices/KZ.asmx/getKZupdate?appID=";

}
