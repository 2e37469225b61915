/*
 * Runs once per thumbnail app and needs three starts, because only the third lists the videos the
 * second one stored; in the failure case the server is stopped before that third start. Row images
 * are told apart by drawable type: BitmapDrawable for a loaded thumbnail and GradientDrawable for
 * the placeholder.
 */
package com.evletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.io.File;
import java.util.List;

import webservices.WebServices;

/** The thumbnail apps' rows: each video's thumbnail, downloaded once and then cached. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ThumbnailTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Apps.params(Apps.THUMBNAIL);
    }

    private final String app;
    private WebServices server;

    public ThumbnailTest(String app) {
        this.app = app;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A third start, whose list shows the videos that the second one added from the stand-in. */
    private ListView listWithTheStandInVideos(boolean serverUp) throws Exception {
        server = Apps.server(app);
        Apps.start(app);
        Apps.start(app);
        if (!serverUp)
            server.stop();
        return Apps.start(app).findViewById(Apps.id(app, "mainVideoListView"));
    }

    private Drawable image(View row) throws Exception {
        return ((ImageView) row.findViewById(Apps.id(app, "videoRowImageView"))).getDrawable();
    }

    @Test
    public void aRowDownloadsItsThumbnailOnceAndThenTakesItFromTheCache() throws Exception {
        ListView list = listWithTheStandInVideos(true);
        assertTrue(image(list.getChildAt(0)) instanceof BitmapDrawable);
        // The cache file is named by the name field of the video stored at list position 0.
        assertTrue(new File(Apps.context().getCacheDir(), Apps.video(app, 0, "name")).exists());

        // Building row 0 again must take the cached file: the request count may not grow after
        // settle.
        int asked = server.requests.size();
        assertTrue(image(list.getAdapter().getView(0, null, list)) instanceof BitmapDrawable);
        Apps.settle();
        assertEquals(asked, server.requests.size());
    }

    @Test
    public void aFailedDownloadLeavesThePlaceholderAndNoCacheFile() throws Exception {
        ListView list = listWithTheStandInVideos(false);
        // With the server stopped, the download fails, the placeholder stays, and the text keeps
        // the tag that MainActivity set before the load.
        assertTrue(image(list.getChildAt(0)) instanceof GradientDrawable);
        assertEquals(Apps.video(app, 0, "tag"), ((TextView) list.getChildAt(0).findViewById(Apps.id(app, "videoRowTextView"))).getText().toString());
        // An empty cache directory shows that the .part file was deleted and no final file was
        // made.
        assertEquals(0, Apps.context().getCacheDir().list().length);
    }
}
