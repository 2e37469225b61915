package com.evletra.collectionsdohsurprise.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.collectionsdohsurprise.Device.GeneralVariable;

/**
 * Shows an interstitial on every fifth call to Show once an ad is loaded; "X" as the ad unit id
 * turns ads off.
 */
public class Admob {
    /**
     * Set by the load callback and cleared after showing, so one loaded ad is shown at most once.
     */
    public static boolean adLoaded=false;//Inform That Is Admob Loaded Or Note
    public static void init(final Context context){
        if(!GeneralVariable.admobID.equals("X")){//Check that Admob ID Has Value Or Note
            // Restarting the count here means every init call waits another four Show calls before
            // an ad can appear.
            threshold=0;//Variable That Inform Let Loading Ads Or Note
            /*Admob*/
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd; a load that finishes at once still reaches it
            // because callbacks come later on the main thread.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {//Admob Loaded Successfully
                    adLoaded=true;//Set adLoaded To Be True
                }

                @Override
                public void onAdClosed() {//Admob Closed
                    // Preloads the next ad straight away so one is ready for the next threshold.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());//Load Admob
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {//Ad Not Loaded
                    // Retries at once with no limit or delay, so repeated failures keep loading.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());//Retry To Load Admob
                }
            });
        }
    }
    public static InterstitialAd mInterstitialAd;//Admob Object
    public static int threshold=0;
    /**
     * Calls 1 to 4 only count up; from the fifth call on, an ad shows when adLoaded is true,
     * otherwise threshold stays at 4 and each later call tries again.
     */
    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")){//Check that Admob ID Has Value Or Note
            // Example: threshold goes 0,1,2,3,4 over four calls, then the fifth call can show and
            // reset it to 0.
            if(threshold>=4){//The Threshold To Let Admob Loading
                if(adLoaded) {//Check That Admob Loaded Or Note
                    mInterstitialAd.show();//Show Admob
                    threshold=0;
                    adLoaded=false;
                }
            }
            else//The User Let Clicked About Four Video Or Note
                threshold++;//+1
        }
    }
}
