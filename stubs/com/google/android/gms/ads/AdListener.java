// Stand-in for the Mobile Ads SDK's AdListener (an ad service, not rebuilt here): the callbacks
// that Admob overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
