/*
 * Runs once per app in both groups and drives each app's code through Apps reflection against a
 * fresh local server. sync calls setAppInfoToDataBase and settles its requests, so several syncs
 * in one test stand for successive starts. In the main flow the first sync leaves the 60 videos
 * the database starts with, and the second adds the server's list and records today's date. Other
 * tests cover offline and unreachable starts, list order and taps, the ad counter Admob.threshold,
 * and cursor closing, checked with a recording cursor factory.
 */
package com.evletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import webservices.WebServices;

/** The jobs of all eight apps: startup sync, server look-ups, the video list and the ads. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class VideoAppTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Apps.params(Apps.SPLASH, Apps.THUMBNAIL);
    }

    private final String app;
    private WebServices server;

    public VideoAppTest(String app) {
        this.app = app;
    }

    @After
    public void stopServer() {
        // Some tests stop the server early and null it, so the check avoids stopping it twice.
        if (server != null)
            server.stop();
    }

    private void sync() throws Exception {
        Apps.call(app, "Device.DataBaseSystem", "setAppInfoToDataBase", Apps.context());
        Apps.settle();
    }

    private int videoCount() throws Exception {
        return (Integer) Apps.call(app, "Device.DataBaseSystem", "videoCount", Apps.context());
    }

    private ListView list(Activity main) throws Exception {
        return main.findViewById(Apps.id(app, "mainVideoListView"));
    }

    private void stopServerNow() {
        server.stop();
        server = null;
    }

    @Test
    public void startupSyncStoresTheIdsThenAddsTheVideosOncePerDay() throws Exception {
        server = Apps.server(app);
        String appID = (String) Apps.get(app, "Device.GeneralVariable", "appID");
        sync();
        // After the first sync both ids are stored, but the video count is still the initial 60.
        assertEquals(appID + "-user-1", Apps.appInfo(app, "USER_ID"));
        assertEquals(server.adUnit(appID), Apps.appInfo(app, "ADMOB_ID"));
        assertEquals(60, videoCount());

        // The second sync reads the stored ids into GeneralVariable and adds the server's videos,
        // whose number comes from server.videos.
        sync();
        assertEquals(appID + "-user-1", Apps.get(app, "Device.GeneralVariable", "userID"));
        assertEquals(server.adUnit(appID), Apps.get(app, "Device.GeneralVariable", "admobID"));
        assertEquals(server.requests.toString(), 60 + server.videos(appID).size(), videoCount());
        // Same pattern and locale as HardWare.getCurrentDateFromDevice, so the strings match on
        // the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, Apps.appInfo(app, "LastUpdateOfVideos"));
        assertEquals(today, Apps.appInfo(app, "LastUpdateOfAdmob"));

        // A third sync on the same day asks the server nothing more and adds no videos.
        int asked = server.requests.size();
        sync();
        assertEquals(asked, server.requests.size());
        assertEquals(60 + server.videos(appID).size(), videoCount());
    }

    @Test
    public void aServerThatCantBeReachedStoresNothing() throws Exception {
        server = Apps.server(app);
        stopServerNow();
        sync();
        sync();
        // With every request failing, two syncs still leave the first values in place: X for both
        // ids, 0 for both dates and 60 videos.
        assertEquals("X", Apps.appInfo(app, "USER_ID"));
        assertEquals("X", Apps.appInfo(app, "ADMOB_ID"));
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfVideos"));
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfAdmob"));
        assertEquals(60, videoCount());
    }

    @Test
    public void anOfflineStartAsksNothingAndTheNextOnlineOneAsks() throws Exception {
        server = Apps.server(app);
        Apps.online(false);
        sync();
        sync();
        assertTrue(server.requests.isEmpty());
        Apps.online(true);
        sync();
        // The single online sync makes three requests, matching the three web-service lookups.
        assertEquals(3, server.requests.size());
    }

    @Test
    public void theListShowsNewestFirstAndATapOpensThatVideo() throws Exception {
        server = Apps.server(app);
        Activity main = Apps.start(app);
        ListView list = list(main);
        assertEquals(60, list.getAdapter().getCount());
        // parts ends with the row's tag text, so these checks read the tag endings of the first
        // and last rows.
        assertTrue(String.join(" ", Apps.parts(list.getAdapter().getView(0, null, list), new ArrayList<>())).endsWith(" 1"));
        assertTrue(String.join(" ", Apps.parts(list.getAdapter().getView(59, null, list), new ArrayList<>())).endsWith(" 60"));

        // performItemClick with a null view still runs the listener with position 3.
        list.performItemClick(null, 3, 3);
        assertEquals(3, Apps.get(app, "Device.GeneralVariable", "videoPosition"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + Apps.video(app, 3, "name"), intent.getDataString());
    }

    @Test
    public void theFifthTapShowsTheLoadedAd() throws Exception {
        server = Apps.server(app);
        Apps.start(app);
        ListView list = list(Apps.start(app));
        // The second start has an ad id stored. Four taps leave threshold at 4, and the fifth
        // shows the ad and resets it to 0.
        for (int tap = 1; tap <= 4; tap++)
            list.performItemClick(null, 0, 0);
        assertEquals(4, Apps.get(app, "Advertisement.Admob", "threshold"));
        list.performItemClick(null, 0, 0);
        assertEquals(0, Apps.get(app, "Advertisement.Admob", "threshold"));
    }

    @Test
    public void withoutAnAdIdTapsShowNoAd() throws Exception {
        server = Apps.server(app);
        // With the server down before any start, no ad id is stored, so taps never raise threshold
        // and no interstitial is made.
        stopServerNow();
        Apps.start(app);
        ListView list = list(Apps.start(app));
        for (int tap = 1; tap <= 5; tap++)
            list.performItemClick(null, 0, 0);
        assertEquals(0, Apps.get(app, "Advertisement.Admob", "threshold"));
        assertNull(Apps.get(app, "Advertisement.Admob", "mInterstitialAd"));
    }

    @Test
    public void theDataBaseClosesTheCursorOfEachLookUp() throws Exception {
        List<Cursor> cursors = new ArrayList<>();
        SQLiteOpenHelper db = (SQLiteOpenHelper) Apps.cls(app, "Device.DataBase").getConstructor(Context.class).newInstance(Apps.context());
        // Closing the helper makes its next open use the recording cursor factory set below.
        db.close();
        db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
        // Offline, so the sync in run 1 makes no requests.
        Apps.online(false);
        // Run 0 queries before any sync and run 1 after one. Three lookups per run give six
        // cursors, and each must be closed.
        for (int run = 0; run < 2; run++) {
            if (run == 1)
                sync();
            db.getClass().getMethod("getValueFromAppInfoTable", String.class).invoke(db, "USER_ID");
            db.getClass().getMethod("getValueFromVideoTable", int.class).invoke(db, 0);
            db.getClass().getMethod("getVideoCountInDataBase").invoke(db);
        }
        assertEquals(6, cursors.size());
        for (Cursor cursor : cursors)
            assertTrue(cursor.isClosed());
    }

    @Test
    public void theDataBaseAnswersDotsForWhatItLacksAndUpdatesOnlySeededKeys() throws Exception {
        Object db = Apps.cls(app, "Device.DataBase").getConstructor(Context.class).newInstance(Apps.context());
        // Without a sync, the tables answer a dot for the id and for each video field.
        assertEquals(".", Apps.appInfo(app, "USER_ID"));
        Object video = db.getClass().getMethod("getValueFromVideoTable", int.class).invoke(db, 0);
        for (String field : new String[]{"name", "tag", "path"})
            assertEquals(".", video.getClass().getField(field).get(video));
        // The update changes nothing here because no sync has seeded USER_ID, so the dot stays.
        Apps.call(app, "Device.DataBaseSystem", "updateAppInfo", Apps.context(), "USER_ID", "someone");
        assertEquals(".", Apps.appInfo(app, "USER_ID"));
    }
}
