/*
 * Splash screen that waits 2.5 seconds after each resume. It then opens MainActivity when online,
 * initializing ads first, or WifiActivity when offline. The openNextScreen flag ties the steps
 * together: tapping the privacy policy text clears it so neither the timer nor onStop acts, and
 * onResume sets it again so returning restarts the wait.
 */
package com.evletra.geniefuntoyz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.geniefuntoyz.Advertisement.Admob;
import com.evletra.geniefuntoyz.Device.HardWare;

public class LoginActivity extends AppCompatActivity {

    public TextView PrivacyPolicyTextView;
    public Context context;
    /**
     * True while the timed hand-off may still happen. onStop finishes the activity only then, so
     * pressing back on the next screen does not return here.
     */
    public boolean openNextScreen;
    public Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Fully qualified because System alone would mean java.lang.System. It runs on every
        // resume, not just the first.
        com.evletra.geniefuntoyz.Device.System.initialization(this);
        openNextScreen=true;

        PrivacyPolicyTextView=findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNextScreen=false;
                // context is assigned just after the listener is set, before any click can arrive,
                // so it is non-null by the time this runs.
                if(HardWare.isDeviceConnectedToInternet(context)){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://toyapps.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }else {
                    Intent intent=new Intent(context,WifiActivity.class);
                    startActivity(intent);
                }
            }
        });
        context=this;
        // onPause removes this task, so only the latest resume can open the next screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(openNextScreen) {
                    // open next activity
                    if(HardWare.isDeviceConnectedToInternet(context)){
                        // Ads are initialized only on the online path, so an offline launch never
                        // calls Admob.init here.
                        Admob.init(context);
                        Intent intent=new Intent(context,MainActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(context,WifiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500);

    }

    @Override
    public void onPause(){
        super.onPause();
        // Passing null removes every runnable and message posted to this handler, not only the
        // hand-off task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop(){
        super.onStop();
        if(openNextScreen) this.finish();
    }
}
