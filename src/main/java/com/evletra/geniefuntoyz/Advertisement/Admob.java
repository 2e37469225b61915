/*
 * Shows an interstitial ad on at most every fifth call to Show, once one has loaded, and keeps an
 * ad loading in the background. init must run before Show, and the static fields carry the state
 * between them. Both do nothing while the ad unit ID is still "X".
 */
package com.evletra.geniefuntoyz.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.geniefuntoyz.Device.GeneralVariable;

public class Admob {

    public static InterstitialAd mInterstitialAd;
    /**
     * Set by the load callback and cleared after a show, so Show only displays an ad that has
     * finished loading.
     */
    public static boolean adLoaded=false;
    public static int threshold=0;
    public static void init(Context _context){
        if(!GeneralVariable.admobID.equals("X")) {
            threshold=0;
            mInterstitialAd = new InterstitialAd(_context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    // Reloading after a close or a failed load keeps an ad pending for the next
                    // Show.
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
        if(!GeneralVariable.admobID.equals("X")) {
        // Trace from 0: calls one to four only raise threshold to 4. The fifth call shows the ad
        // if it has loaded and resets threshold to 0. Otherwise threshold stays at 4 and each
        // later call tries again.
        if(threshold>=4) {
            if (adLoaded) {
                mInterstitialAd.show();
                threshold=0;
                adLoaded=false;
            }
        }else{
            threshold++;
        }

        }


    }
}
