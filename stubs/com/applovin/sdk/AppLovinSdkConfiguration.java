// Stand-in for AppLovin's SDK configuration: what a finished start hands to its listener.
package com.applovin.sdk;

/**
 * Empty here, unlike AppLovin's configuration, which has getters such as getCountryCode().
 */
public class AppLovinSdkConfiguration {
}
