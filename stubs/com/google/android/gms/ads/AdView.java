// Stand-in for Google Mobile Ads (not served, not rebuilt): a banner View that never fills; a load
// reports its failure to the listener later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdRequest.Load load = new AdRequest.Load();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        load.listener = listener;
    }

    /**
     * Unlike the SDK, this stub needs no size or unit id set first.
     */
    public void loadAd(AdRequest request) {
        load.start();
    }
}
