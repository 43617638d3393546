// Stand-in for Google Mobile Ads, which no registry here serves: the status of a finished start.
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike the SDK.
 */
public class InitializationStatus {
}
