package com.evletra.collectionsdohsurprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.collectionsdohsurprise.Advertisement.Admob;
import com.evletra.collectionsdohsurprise.Device.HardWare;

/**
 * Splash screen that waits 2500 ms and then opens MainActivity when online or WifiActivity when
 * offline, unless the user tapped the privacy policy first.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * True while the delayed start is still allowed; the privacy policy tap clears it so the
     * handler does nothing and onStop keeps this activity alive for the return.
     */
    public boolean openNextScreen;
    public Context context;
    public TextView PrivacyPolicyTextView;
    public Handler handler=new Handler();//Handler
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
        com.evletra.collectionsdohsurprise.Device.System.initialization(LoginActivity.this);
        // Reset on every resume so that coming back from the browser or WifiActivity schedules a
        // fresh start.
        openNextScreen=true;
        PrivacyPolicyTextView=findViewById(R.id.loginPrivacyPolicyTextView);//Privacy Policy Text View
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//When User Click on privacy policy text view
                // Must be cleared before starting the browser, because onStop runs next and would
                // finish this activity while the flag is true.
                openNextScreen=false;//Stop handler From Startin Main Activity
                // context is assigned later in onResume, but this only runs on a tap, after
                // onResume has finished, so it is set by then.
                if(HardWare.isDeviceConnectedToInternet(context)) {//Check that Is Device Connected To Hte Internet
                    //Connected
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appstudio.example/privacypolicy.html"));
                    startActivity(browserIntent);//Start Web Browser And Open Privacypolicy.html File
                }
                else {//The Device Is Note Connected To Internet
                    Intent intent = new Intent(context, WifiActivity.class);//Open Wifi Activity
                    startActivity(intent);
                }
            }

        });
        // Must be set before the delayed runnable runs; the runnable and the click listener both
        // read this field.
        context=this;//Set The Context Of The Activity
        // onPause removes this runnable, so only the latest resume can start the next screen.
        handler.postDelayed(new Runnable() {//Setup Delay For Handler
            @Override
            public void run() {//The Handler Runnable Code
                if(openNextScreen) {
                    if (HardWare.isDeviceConnectedToInternet(context)) {//Check That Is Device Connected To Internet
                        // Ads are only initialised on the online path, so Admob.mInterstitialAd
                        // stays null when the app goes to WifiActivity.
                        Admob.init(context);//Initialization Admob
                        Intent intent = new Intent(context, MainActivity.class);//Start Main Activity
                        startActivity(intent);
                    } else {//The Device Is Note Connected To Internet
                        Intent intent = new Intent(context, WifiActivity.class);//Open Wifi Activity
                        startActivity(intent);
                    }
                }
            }
        },2500);
    }
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);//Cancel The Delayed Start; onResume Posts A New One
    }
    @Override
    public void onStop() {
        super.onStop();
        // Finishes the splash only when it left by the timed start, so Back from MainActivity does
        // not return here.
        if(openNextScreen)
            finish();
    }
}
