/*
 * Shows an interstitial ad at most on every fifth call to Show, and only once an ad has loaded.
 * Both init and Show do nothing while GeneralVariable.admobID holds the placeholder "X". init must
 * run first with a real ID, since Show uses mInterstitialAd. The listener requests a fresh ad
 * after each close or failed load, and adLoaded carries the loaded state from the listener to
 * Show.
 */
package com.evletra.toysfuntoyz.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.toysfuntoyz.Device.GeneralVariable;

public class Admob {

    public static InterstitialAd mInterstitialAd;
    // set once an interstitial has finished loading
    public static boolean adLoaded = false;
    /**
     * Counts Show calls since the last display; init and each display reset it to 0.
     */
    public static int threshold = 0;

    public static void init(Context context) {
        if (!(GeneralVariable.admobID.equals("X"))) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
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

    public static void Show() {
        if (!(GeneralVariable.admobID.equals("X"))) {
            // Example: calls one to four raise threshold from 0 to 4. The fifth call shows the ad
            // if one has loaded; otherwise threshold stays at 4 and the first call after loading
            // shows it.
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded=false;
                }
            } else
                threshold++;
        }
    }

}
