// Stand-in for Adjust's tracker: a tracked event is written to the log instead of being sent.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.eventToken + event.revenue);
    }
}
