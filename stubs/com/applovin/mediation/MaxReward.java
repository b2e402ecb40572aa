// Stand-in for AppLovin MAX's reward, as its rewarded listener receives it.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxReward with getLabel and getAmount.
 */
public interface MaxReward {
}
