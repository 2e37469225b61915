/*
 * Shows a full-screen splash for 2.5 seconds after each resume, then opens MainActivity when
 * online, initializing Admob first, or WifiActivity when offline. Tapping the privacy-policy text
 * cancels this by clearing openNextScreen, which both the delayed callback and onStop check. It
 * opens the policy page in a browser instead, or WifiActivity when offline.
 */
package com.evletra.funtoyzdoh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.funtoyzdoh.Advertisement.Admob;
import com.evletra.funtoyzdoh.Device.HardWare;

public class LoginActivity extends AppCompatActivity {
    public TextView PrivacyPolicyTextView;
    public Context context;
    /**
     * True while the screen should still advance; reset on every resume and cleared by the privacy
     * link.
     */
    public boolean openNextScreen;
    public Handler mHandler = new Handler();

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
        com.evletra.funtoyzdoh.Device.System.initialization(this);

        // Reset here so that returning from the privacy page starts a new countdown.
        openNextScreen = true;

        PrivacyPolicyTextView = findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen = false;
                if (HardWare.isDeviceConnectedToInternet(context)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                } else {
                    Intent intent = new Intent(context, WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Set before the click handler or delayed callback can run, and both use it as their
        // Context.
        context = this;

        // Each onResume posts a fresh 2500 ms callback; onPause removes it, so only the latest
        // resume can navigate.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openNextScreen) {
                    if (HardWare.isDeviceConnectedToInternet(context)) {
                        // Admob.init runs only on the online path, just before MainActivity opens.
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
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishes whenever the privacy link was not used, so the splash leaves the back stack
        // after navigation; after the privacy link it stays, so Back returns here.
        if (openNextScreen) {
            finish();
        }
    }
}
