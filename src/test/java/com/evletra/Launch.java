/*
 * Resolves the launcher activity of the app named by the app system property, then follows it
 * screen by screen: settle, print the views, advance 2500 ms, settle again and open whatever
 * activity was started. An intent without a component leaves the app and ends the walk, and so
 * does starting nothing. List rows are built through the adapter and printed only after their
 * image loads settle.
 */
package com.evletra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webservices.WebServices;

/**
 * Starts one app as its user would, with the web-service stand-in on loopback, and prints each
 * screen it shows: mvn -q test -Dtest=Launch -Dapp=NAME. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        String app = System.getProperty("app");
        WebServices server = Apps.server(app);
        Context context = Apps.context();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Launchers of other packages are skipped; if several match, the last one wins.
        for (ResolveInfo launcher : context.getPackageManager().queryIntentActivities(intent, 0))
            if (launcher.activityInfo.name.startsWith("com.evletra." + app + "."))
                intent.setClassName(context, launcher.activityInfo.name);
        Activity activity = Apps.open(Class.forName(intent.getComponent().getClassName()), intent).get();
        while (activity != null) {
            Apps.settle();
            System.out.println("== " + activity.getClass().getName());
            print(activity.findViewById(android.R.id.content));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Apps.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Cleared first, so the loop ends unless a next activity is found below.
            activity = null;
            if (next != null && next.getComponent() != null)
                activity = Apps.open(Class.forName(next.getComponent().getClassName()), next).get();
            else if (next != null)
                System.out.println("-> leaves the app: " + next);
        }
        server.stop();
    }

    private static void print(View view) throws Exception {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            List<View> rows = new ArrayList<>();
            // Rows come straight from the adapter, so every row is printed, not only those a
            // laid-out ListView would show.
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                rows.add(list.getAdapter().getView(i, null, list));
            Apps.settle();
            for (int i = 0; i < rows.size(); i++)
                System.out.println("row " + i + ": " + String.join(" ", Apps.parts(rows.get(i), new ArrayList<>())));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        } else {
            for (String part : Apps.parts(view, new ArrayList<>()))
                System.out.println(part);
        }
    }
}
