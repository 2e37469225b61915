/*
 * Screen with one button; onCreate inflates the layout, finds the button and wires its click to
 * open the platform Wi-Fi settings. It keeps no state beyond that button reference.
 */
package com.evletra.collectionsdohsurprise;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Shown when the device is offline; its button opens the system Wi-Fi settings.
 */
public class WifiActivity extends AppCompatActivity {
    public Button WifiSettingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        WifiSettingsButton = findViewById(R.id.wifiSettingsButton);
        WifiSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is started without finishing this activity, so Back returns
                // here rather than closing the app.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }
}
