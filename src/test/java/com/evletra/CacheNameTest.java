/*
 * Runs only for the two listed apps. It passes ImageLoader.load a video whose name climbs out of
 * the cache directory with ".." and expects no request to reach the local server and no file
 * beside the cache directory. The thumbnail URL points at the running server, so any request that
 * was made would show up in requests.
 */
package com.evletra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.io.File;
import java.util.List;

import webservices.WebServices;

/** The two ImageLoaders that check it keep a video's name from reaching outside the cache. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CacheNameTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Apps.params(new String[]{"princesssurpriseslime", "slimegeniedoh"});
    }

    private final String app;
    private WebServices server;

    public CacheNameTest(String app) {
        this.app = app;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNameOutsideTheCacheIsRefused() throws Exception {
        server = Apps.server(app);
        Context context = Apps.context();
        Object video = Apps.cls(app, "Device.videoInfo").getConstructor(String.class, String.class, String.class)
                .newInstance("../outside", "Outside", server.url() + "/thumbnails/standin-a60");
        Apps.call(app, "Device.ImageLoader", "load", context, new ImageView(context), video, new TextView(context), "Outside");
        Apps.settle();
        assertTrue(server.requests.isEmpty());
        // "../outside" resolves to a sibling of the cache directory, so its absence shows that
        // nothing was written there.
        assertFalse(new File(context.getCacheDir(), "../outside").exists());
    }
}
