// Stand-in for AppLovin MAX's ad, as its listeners receive it.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxAd, which has getters such as getAdUnitId and
 * getFormat.
 */
public interface MaxAd {
}
