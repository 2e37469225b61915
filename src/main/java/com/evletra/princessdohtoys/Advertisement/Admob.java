/*
 * Keeps one app-wide interstitial ad: init creates it and starts loading, and Show displays it
 * only on some calls. Both do nothing while GeneralVariable.admobID is "X". The listener starts a
 * new load after each close or failed load.
 */
package com.evletra.princessdohtoys.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.princessdohtoys.Device.GeneralVariable;

public class Admob {
    /**
     * Counts Show calls since the last display. Reaching 4 arms the next display.
     */
    public static int threshold=0;
    public static InterstitialAd mInterstitialAd;
    // True once an interstitial has finished loading
    public static boolean adLoaded=false;

    public static void init(final Context context){
        if(!GeneralVariable.admobID.equals("X")) {
            threshold=0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded =true;
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")){
            // From 0, four calls raise threshold to 4, and the fifth call shows the ad if one is
            // loaded. If none is loaded, threshold stays at 4 and the next call made after a load
            // shows it.
            if(threshold>=4){
                if(adLoaded){
                    mInterstitialAd.show();
                    threshold=0;
                    adLoaded=false;
                }
            }
            else
                threshold+=1;
        }
    }
}
