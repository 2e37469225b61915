package com.evletra.princessslimetoyz.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.evletra.princessslimetoyz.Device.DataBaseSystem;
import com.evletra.princessslimetoyz.Device.GeneralVariable;
import com.evletra.princessslimetoyz.Device.HardWare;
import com.evletra.princessslimetoyz.Device.videoInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the web services in the background and stores each answer through DataBaseSystem only, so
 * GeneralVariable sees it on the next start. A request that fails stores nothing, so the next
 * start asks again.
 */
public class getInfoFromServer {
    public static void getUserIDFromServer(final Context context) {
        new Request() {
            @Override
            protected void onPostExecute(String userID) {
                // Only an answer that arrived is stored. The trimmed body is taken as the ID as it
                // is.
                if (userID != null)
                    DataBaseSystem.updateAppInfo(context, "USER_ID", userID);
            }
        }.execute(GeneralVariable.UserIDWebService + GeneralVariable.appID);
    }

    public static void getAdmobIDFromServer(final Context context) {
        new Request() {
            @Override
            protected void onPostExecute(String admobID) {
                // The date is recorded only together with a fetched ID, so a failed fetch keeps
                // the old date.
                if (admobID != null) {
                    DataBaseSystem.updateAppInfo(context, "ADMOB_ID", admobID);
                    DataBaseSystem.setLastUpdateOfAdmob(context, HardWare.getCurrentDateFromDevice(context));
                }
            }
        }.execute(GeneralVariable.AdmobIDWebService + GeneralVariable.appID);
    }

    /**
     * Adds the videos whose ID the table does not hold yet; the IDs run on from the stored ones.
     */
    public static void getUpdateFromServer(final Context context) {
        new Request() {
            @Override
            protected void onPostExecute(String answer) {
                if (answer == null)
                    return;
                try {
                    JSONArray videos = new JSONArray(answer);
                    // IDs start at 0. With 5 videos stored (IDs 0 to 4), only entries with ID 5 or
                    // more are added, whatever their order in the answer.
                    int count = DataBaseSystem.videoCount(context);
                    for (int i = 0; i < videos.length(); i++) {
                        JSONObject video = videos.getJSONObject(i);
                        // getInt also accepts a numeric string. A missing or non-numeric id throws
                        // and ends the loop.
                        if (video.getInt("id") >= count)
                            DataBaseSystem.AddVideo(context, new videoInfo(video.getString("id"), video.getString("name"), video.getString("tag"), video.getString("path")));
                    }
                    // Reached only when every entry parsed. A bad entry keeps the videos added
                    // before it and leaves the date unchanged.
                    DataBaseSystem.setLastUpdateOfVideos(context, HardWare.getCurrentDateFromDevice(context));
                } catch (Exception e) {
                }
            }
        }.execute(GeneralVariable.updateWebService + GeneralVariable.appID);
    }

    /**
     * Gives the body of a GET, or null when the server can't be reached or answers with an error.
     */
    private static class Request extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url[0]).openConnection();
                // getInputStream throws for an HTTP error status, which becomes null below.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; )
                        body.write(buffer, 0, n);
                    // Trimmed so a trailing newline never becomes part of a stored ID.
                    return body.toString("UTF-8").trim();
                } finally {
                    // Released even when reading fails.
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
