// Stand-in for the Android support library's AppCompatActivity, which Maven Central does not
// serve: only what the apps call, an Activity whose support action bar is the window's own.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * The framework ActionBar here, not the support library's own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
