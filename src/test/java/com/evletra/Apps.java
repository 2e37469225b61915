/*
 * Test helper shared by the test classes: each app is named by its package segment after
 * com.evletra, and its classes, static fields and static methods are reached by reflection, so one
 * test can run against many apps. reset sends every AsyncTask through a counting executor and
 * rewrites the app's web-service URLs to a local base; settle then drains the main looper until
 * that counter is zero. start and open drive activities through Robolectric, and parts flattens a
 * view tree into text for assertions.
 */
package com.evletra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import webservices.WebServices;

/** The tests' one helper: reaches each app's own classes, runs the stand-in and waits on work. */
public class Apps {
    /**
     * Apps that SplashTest checks for LoginActivity and WifiActivity screens; THUMBNAIL lists
     * those whose rows ThumbnailTest checks.
     */
    public static final String[] SPLASH = {"collectionsdohsurprise", "funtoyzdoh", "geniefuntoyz", "princessdohtoys"};
    public static final String[] THUMBNAIL = {"princessslimetoyz", "princesssurpriseslime", "slimegeniedoh", "toysfuntoyz"};

    /**
     * Each app becomes a one-element parameter row, so a test class runs once per app; groups are
     * joined in order, and a name given twice would run twice.
     */
    public static List<Object[]> params(String[]... groups) {
        List<Object[]> params = new ArrayList<>();
        for (String[] group : groups)
            for (String app : group)
                params.add(new Object[]{app});
        return params;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static Class<?> cls(String app, String name) throws ClassNotFoundException {
        return Class.forName("com.evletra." + app + "." + name);
    }

    /**
     * Takes the first public method with that name and argument count and invokes it with a null
     * target, so it must be static; overloads with the same count are not told apart, and the
     * order of getMethods decides.
     */
    public static Object call(String app, String cls, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : cls(app, cls).getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == args.length)
                return m.invoke(null, args);
        throw new NoSuchMethodException(method);
    }

    public static Object get(String app, String cls, String field) throws Exception {
        return cls(app, cls).getField(field).get(null);
    }

    public static void set(String app, String cls, String field, Object value) throws Exception {
        cls(app, cls).getField(field).set(null, value);
    }

    public static int id(String app, String name) throws Exception {
        // Reads the int constant from the app's R$id nested class, so the name must match a layout
        // id exactly.
        return (Integer) get(app, "R$id", name);
    }

    public static String appInfo(String app, String key) throws Exception {
        // Opens a fresh DataBase helper for one read and closes it again, so no helper stays open
        // between calls.
        Object db = cls(app, "Device.DataBase").getConstructor(Context.class).newInstance(context());
        String value = (String) db.getClass().getMethod("getValueFromAppInfoTable", String.class).invoke(db, key);
        db.getClass().getMethod("close").invoke(db);
        return value;
    }

    /** A field of the stored video at the list position, through DataBaseSystem.video. */
    public static String video(String app, int position, String field) throws Exception {
        Object video = call(app, "Device.DataBaseSystem", "video", context(), position);
        return (String) video.getClass().getField(field).get(video);
    }

    /** What a view shows, in order: each text, and for each image whether a thumbnail is shown. */
    public static List<String> parts(View view, List<String> parts) {
        // A Button is a TextView, so it adds its text. Any image whose drawable is not a
        // BitmapDrawable, null included, reads as placeholder.
        if (view instanceof TextView)
            parts.add(((TextView) view).getText().toString());
        else if (view instanceof ImageView)
            parts.add(((ImageView) view).getDrawable() instanceof BitmapDrawable ? "[thumbnail]" : "[placeholder]");
        // Children are visited depth first after their parent, so the list keeps on-screen nesting
        // order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            parts(((ViewGroup) view).getChildAt(i), parts);
        return parts;
    }

    /**
     * Counts AsyncTask bodies that were submitted but have not finished; settle waits for it to
     * reach zero.
     */
    private static final AtomicInteger running = new AtomicInteger();

    /** A fresh process for the app: its static state as at start, and its URLs pointed at base. */
    public static void reset(String app, String base) throws Exception {
        // Each AsyncTask runs on the real thread pool instead of Robolectric's paused scheduler.
        // The decrement sits in finally, so a task that throws still lets settle finish.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        set(app, "Device.GeneralVariable", "userID", "X");
        set(app, "Device.GeneralVariable", "admobID", "X");
        set(app, "Device.GeneralVariable", "videoPosition", 0);
        // Only the scheme and host are replaced, so the path after the host is kept, and the appID
        // the app appends later still lands at the end.
        for (String url : new String[]{"UserIDWebService", "AdmobIDWebService", "updateWebService"})
            set(app, "Device.GeneralVariable", url, ((String) get(app, "Device.GeneralVariable", url)).replaceFirst("^https?://[^/]+", base));
        // Each public static field of Admob goes back to false, 0 or null by its type, so tap
        // counts and loaded ads do not carry over between tests.
        for (Field f : cls(app, "Advertisement.Admob").getFields())
            f.set(null, f.getType() == boolean.class ? false : f.getType() == int.class ? (Object) 0 : null);
    }

    /** Starts the web-service stand-in on a free port and points the app at it. */
    public static WebServices server(String app) throws Exception {
        // Port 0 lets the system choose a free port; the answers come from the given TSV file.
        WebServices server = new WebServices(0, "stubs/webservices/data.tsv");
        reset(app, server.url());
        return server;
    }

    public static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null leaves no active network, which HardWare reads as offline.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the background tasks are done and nothing is left to run. */
    public static void settle() throws InterruptedException {
        // Gives up after up to 4000 rounds 5 ms apart, about 20 seconds of waiting.
        for (int i = 0; i < 4000; i++, Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions are needed, because a finished task posts its onPostExecute back to
            // the main looper, which must then run too.
            if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle())
                return;
        }
        throw new AssertionError("background work still running");
    }

    /** Creates, starts and resumes the activity as the system would for the intent. */
    public static ActivityController<? extends Activity> open(Class<?> activity, Intent intent) {
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    /** What the app's start shows: its splash, then what the splash opens after 2500 ms. */
    public static Activity start(String app) throws Exception {
        Class<?> splash;
        try {
            // An app without a LoginActivity starts straight at MainActivity.
            splash = cls(app, "LoginActivity");
        } catch (ClassNotFoundException e) {
            Activity main = open(cls(app, "MainActivity"), null).get();
            settle();
            return main;
        }
        Activity login = open(splash, null).get();
        settle();
        // Advancing 2500 ms lets the splash's delay run out; the activity it asked for is then
        // built with that same intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity main = open(Class.forName(next.getComponent().getClassName()), next).get();
        settle();
        return main;
    }
}
