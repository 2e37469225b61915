/*
 * Shows an interstitial ad on roughly every fifth call to Show, using the ad unit ID in
 * GeneralVariable.admobID. init creates and loads the ad and installs a listener that marks it
 * loaded and reloads it after it closes or fails to load, so init must run before Show. Both
 * methods do nothing while admobID equals "X".
 */
package com.evletra.funtoyzdoh.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.funtoyzdoh.Device.GeneralVariable;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    // true once an interstitial has finished loading
    public static boolean adLoaded = false;
    /**
     * Counts Show calls since the last display; Show displays only once this has reached 4.
     */
    public static int threshold = 0;

    public static void init(final Context _context) {
        if (!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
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
        if (!GeneralVariable.admobID.equals("X")) {
            // Example: from 0, four calls raise threshold to 4; the fifth shows the ad if it is
            // loaded, otherwise threshold stays at 4 and the next call tries again.
            if (threshold >= 4) {

                if (adLoaded) {
                    mInterstitialAd.show();

                    threshold = 0;

                    adLoaded = false;
                }

            } else {
                threshold++;
            }
        }
    }
}
