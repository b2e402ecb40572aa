// Stand-in for AppLovin MAX's ad formats: the two that an ad view can have.
package com.applovin.mediation;

/**
 * The SDK's MaxAdFormat also has INTERSTITIAL and REWARDED, left out here.
 */
public enum MaxAdFormat {
    BANNER, MREC
}
