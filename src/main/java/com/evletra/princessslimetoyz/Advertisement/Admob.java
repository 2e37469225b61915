/*
 * Shows interstitial ads at a limited rate. init builds and loads the ad only when
 * GeneralVariable.admobID is something other than "X". Its listener reloads after each close or
 * failed load. Show displays an ad only if one is ready, and at most on one call in five.
 */
package com.evletra.princessslimetoyz.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.princessslimetoyz.Device.GeneralVariable;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded = false;
    /**
     * Counts Show calls since the last display. Calls one to four raise it to 4, and the fifth
     * shows a loaded ad and resets it to 0. If no ad is loaded, it stays at 4 and the next call
     * checks again.
     */
    public static int threshold = 0;

    public static void init(Context mContext) {
        if (!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(mContext);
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
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded = false;
                }
            } else
                threshold += 1;
        }
    }
}
