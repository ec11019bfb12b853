// Stand-in for Google Mobile Ads (not served, not rebuilt). No ad ever fills: a load reports its
// failure to the listener later on the main thread, and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdRequest.Load load = new AdRequest.Load();

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK requires a unit id before loadAd, and this stub never checks.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        load.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.start();
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
