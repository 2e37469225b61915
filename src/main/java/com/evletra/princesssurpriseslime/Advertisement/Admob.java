/*
 * Loads and shows full-screen interstitial ads with the Google Mobile Ads library, and does
 * nothing while GeneralVariable.admobID is "X". init creates the ad, requests one and sets a
 * listener that marks adLoaded and requests a new ad after a failure or a close. Show counts calls
 * and displays the ad once enough calls have passed.
 */
package com.evletra.princesssurpriseslime.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.princesssurpriseslime.Device.GeneralVariable;

public class Admob {

    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded=false;
    public static int threshold=0;


    public static void init(Context _context){
        if(!GeneralVariable.admobID.equals("X")){
            threshold=0;

            mInterstitialAd = new InterstitialAd(_context);

            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            // Create an ad request.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            mInterstitialAd.loadAd(adRequestBuilder.build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });

        }
    }

    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")){
            // Calls below the threshold only count up. From 0, four calls raise it to 4, and the
            // fifth shows the ad if adLoaded is true. If no ad is ready, the count stays at 4 and
            // each later call tries again.
            if(threshold>=4){
                if(adLoaded) {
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
