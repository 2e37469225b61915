/*
 * Shows an interstitial ad on the fifth call to Show, or on any later call once an ad has loaded,
 * and keeps one ad loading in the background. init builds the ad and its listener, and the
 * listener sets adLoaded. Both methods do nothing while admobID is "X", so init must run after a
 * real ID is stored there.
 */
package com.evletra.slimegeniedoh.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.slimegeniedoh.Device.GeneralVariable;

public class Admob
{
    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded=false;
    public static int threshold=0;

    public static void init(Context context)
    {
        if (!GeneralVariable.admobID.equals("X"))
        {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded() {adLoaded = true;}

                @Override
                public void onAdClosed() {mInterstitialAd.loadAd(new AdRequest.Builder().build());}

                @Override
                public void onAdFailedToLoad(int i) {mInterstitialAd.loadAd(new AdRequest.Builder().build());}
            });
        }
    }
    public static void Show()
    {
            if (!GeneralVariable.admobID.equals("X"))
            {
                // Calls one to four only raise threshold from 0 to 4. If no ad is loaded yet,
                // threshold stays at 4 and each later call tries again.
                if (threshold >= 4)
                {
                    if (adLoaded)
                    {
                        mInterstitialAd.show();
                        threshold = 0;
                        // The ad has now been shown, so Show must wait for the next onAdLoaded
                        // before showing again.
                        adLoaded = false;
                    }
                }
                else
                {
                   threshold++;
                }

            }
    }
}
