// Stand-in for AppLovin MAX's banner and MREC view: a plain solid colour (green for a banner,
// purple for an MREC) whose load always succeeds, later on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(format == MaxAdFormat.MREC ? Color.rgb(0x8e, 0x24, 0xaa) : Color.rgb(0x43, 0xa0, 0x47));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new MaxAd() {
                });
            }
        });
    }

    /**
     * Empty here, while the SDK's view refreshes its ad on a timer between these two calls.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
