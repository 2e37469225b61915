/*
 * Each test runs once per splash app with a fresh local server. splash builds LoginActivity and
 * settles its startup work, and wait moves the main looper's clock forward. The timing tests pin
 * the 2500 ms delay, counted from the latest resume. The policy tests check where a tap leads
 * online and offline, and that the splash is not finished by it.
 */
package com.evletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import webservices.WebServices;

/** The splash apps' own screens: the splash and the offline screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SplashTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Apps.params(Apps.SPLASH);
    }

    private final String app;
    private WebServices server;

    public SplashTest(String app) {
        this.app = app;
    }

    @After
    public void stopServer() {
        // Each test sets server, through splash or directly, so it is never null here.
        server.stop();
    }

    private ActivityController<? extends Activity> splash() throws Exception {
        server = Apps.server(app);
        ActivityController<? extends Activity> login = Apps.open(Apps.cls(app, "LoginActivity"), null);
        Apps.settle();
        return login;
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void onlineTheSplashOpensTheListAfter2500msAndFinishes() throws Exception {
        ActivityController<? extends Activity> login = splash();
        TextView policy = login.get().findViewById(Apps.id(app, "loginPrivacyPolicyTextView"));
        assertEquals("Privacy Policy", policy.getText().toString());
        // At 2400 ms nothing has been started yet; the next 100 ms reach 2500 and MainActivity is
        // started.
        wait(2400);
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        wait(100);
        assertEquals(Apps.cls(app, "MainActivity").getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        login.pause().stop();
        // isFinishing after stop shows that the splash ended itself once it had opened the list.
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void onlyTheLatestResumeOfTheSplashOpensTheListAndLeavingItOpensNothing() throws Exception {
        ActivityController<? extends Activity> login = splash();
        wait(1000);
        // Resuming at 1000 ms restarts the delay. The 2500 ms that follow give exactly one launch,
        // and the null from the second getNextStartedActivity shows that the first timer did not
        // fire as well.
        login.pause().resume();
        Apps.settle();
        wait(2500);
        assertEquals(Apps.cls(app, "MainActivity").getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(login.get()).getNextStartedActivity());

        ActivityController<? extends Activity> left = Apps.open(Apps.cls(app, "LoginActivity"), null);
        Apps.settle();
        wait(1000);
        // Stopped at 1000 ms, before its 2500 ms run out, this splash must start nothing even
        // after the full delay.
        left.pause().stop();
        wait(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void offlineTheSplashOpensTheWifiScreen() throws Exception {
        Apps.online(false);
        ActivityController<? extends Activity> login = splash();
        wait(2500);
        assertEquals(Apps.cls(app, "WifiActivity").getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePolicyTapOpensThePolicyOnlineOrTheWifiScreenOfflineAndKeepsTheSplash() throws Exception {
        ActivityController<? extends Activity> login = splash();
        TextView policy = login.get().findViewById(Apps.id(app, "loginPrivacyPolicyTextView"));
        policy.performClick();
        Intent browser = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/privacypolicy.html"));
        wait(2500);
        // After a policy tap the splash no longer opens the list, and a later stop does not finish
        // it.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        login.pause().stop();
        assertFalse(login.get().isFinishing());

        // Offline, the same view sends the tap to WifiActivity instead of a browser.
        Apps.online(false);
        policy.performClick();
        assertEquals(Apps.cls(app, "WifiActivity").getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWifiScreenButtonOpensTheWifiSettings() throws Exception {
        // The server is started so that the app's static state is reset and stopServer has
        // something to stop.
        server = Apps.server(app);
        Activity wifi = Apps.open(Apps.cls(app, "WifiActivity"), null).get();
        wifi.findViewById(Apps.id(app, "wifiSettingsButton")).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }
}
