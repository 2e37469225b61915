/*
 * Full-screen splash screen. On each resume it runs the app's initialization, then after 2.5
 * seconds opens one of two screens. When online, it initializes Admob and opens MainActivity; when
 * offline, it opens WifiActivity. Tapping the privacy-policy text clears openNextScreen, which
 * blocks the delayed launch and keeps the screen from finishing when it stops.
 */
package com.evletra.princessdohtoys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.princessdohtoys.Advertisement.Admob;
import com.evletra.princessdohtoys.Device.HardWare;

public class LoginActivity extends AppCompatActivity {

    public Context context;
    // Cleared when the user leaves for the privacy policy, so the splash does not move on or finish
    public boolean openNextScreen;
    public TextView PrivacyPolicyTextView;
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just once, so the initialization repeats whenever the user
        // returns to this screen.
        com.evletra.princessdohtoys.Device.System.initialization(this);
        // Set again on each resume, so returning from the privacy page or WifiActivity lets the
        // splash move on.
        openNextScreen = true;
        PrivacyPolicyTextView = findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openNextScreen = false;
                if (HardWare.isDeviceConnectedToInternet(context)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacypolicy.html"));
                    startActivity(browserIntent);
                } else {
                    Intent intent = new Intent(context, WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Both the click handler and the delayed task use context. Setting it here is early enough
        // because both run on the main thread after onResume returns.
        context = this;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each resume posts its own task and onPause removes it, so only the latest
                // resume can start the next screen.
                if (openNextScreen) {
                    if (HardWare.isDeviceConnectedToInternet(context)) {
                        Admob.init(context);
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WifiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the launch went ahead, the splash finishes on stop so Back does not return to it.
        // After a privacy-policy tap, it stays in the back stack.
        if (openNextScreen)
            finish();
    }

}
