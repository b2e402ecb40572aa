// Stand-in for AppLovin MAX's interstitial ad (an ad service that is not reached from here): a
// load always succeeds, later on the main thread, and a shown ad is displayed and closed at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    final MaxAd ad = new MaxAd() {
    };
    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    /**
     * The activity argument is dropped here, while the SDK's interstitial keeps it to show the ad
     * over.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("AppLovinSdk", "showAd " + adUnitId);
        listener.onAdDisplayed(ad);
        play();
        listener.onAdHidden(ad);
    }

    /** What the ad does between being displayed and hidden. */
    void play() {
    }
}
