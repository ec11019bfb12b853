// Stand-in for Google Mobile Ads (not served, not rebuilt): a banner View that never fills; a load
// reports its failure to the listener later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements AdRequest.Loader {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.reportNoFill(this);
    }
}
