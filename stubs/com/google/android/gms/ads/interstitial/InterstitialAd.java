// Stand-in for Google Mobile Ads' InterstitialAd, which is in no served version of play-services-ads;
// the app only declares a field of this type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
