// Stand-in for Google Mobile Ads' interstitial, which is not served here: it loads and shows nothing.
package com.google.android.gms.ads;

public class InterstitialAd {

    public void loadAd(AdRequest request) {
    }
}
