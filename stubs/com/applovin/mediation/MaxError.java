// Stand-in for AppLovin MAX's error, as its listeners receive it.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxError with getCode and getMessage.
 */
public interface MaxError {
}
