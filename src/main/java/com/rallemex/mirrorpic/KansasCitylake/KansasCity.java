/*
 * Shows full-screen interstitial ads from Facebook Audience Network and AdMob, using only static
 * state shared by every caller. The constructor stores a Context in a static field, and both
 * loaders read that field, so it must run before any load. AddLoadedFlag drives a two-call cycle:
 * when it is false, a call sets it and starts a load; when it is true, a later call shows
 * whichever ad is ready and clears it, or does nothing if none is ready. A Facebook load error
 * falls back to requesting an AdMob interstitial.
 */
package com.rallemex.mirrorpic.KansasCitylake;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class KansasCity {
    static Context mContext;
    /**
     * True from the moment a load is requested until an ad is shown. It is also cleared when a
     * Facebook ad is dismissed and when an AdMob load fails, so the next call starts a fresh load.
     */
    public static boolean AddLoadedFlag = false;
    private static InterstitialAd interstitial;
    private static com.facebook.ads.InterstitialAd interstitialAd;

    public KansasCity(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * AdMob-only cycle. First call: the flag is false, so it becomes true and a load starts.
     * Second call: the ad is shown if loaded. If it is not loaded yet, the flag stays true and a
     * later call checks again. This relies on displayAdMobInAd having assigned interstitial on an
     * earlier call.
     */
    public static void loadAM() {
        if (AddLoadedFlag) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;
            }
        } else {
            AddLoadedFlag = true;
            displayAdMobInAd();
        }
    }

    public static void loadADAudience() {
        if (AddLoadedFlag) {
            if(interstitialAd.isAdLoaded()){
                interstitialAd.show();
                AddLoadedFlag=false;
            } else if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;
            }
        } else {
            AddLoadedFlag = true;
            loadInterstitialAd();
        }
    }
    public static void loadInterstitialAd() {
        // Each call builds a new Facebook interstitial and replaces the previous one.
        interstitialAd = new com.facebook.ads.InterstitialAd(mContext, Atlanta.BG_Interstitial_KEY);

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AddLoadedFlag=false;

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB","Add Error");
                // The flag stays true here, so the next loadADAudience call can show the AdMob
                // fallback once it has loaded.
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.e("FB","Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        interstitialAd.loadAd();
    }


    /**
     * Each call creates and loads a new AdMob interstitial. Exceptions thrown while creating it
     * are only printed.
     */
    public static void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(Atlanta.AM_INTERSTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request registers the device id from Atlanta.TestDeviceID as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Atlanta.TestDeviceID).build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int arg0) {
                super.onAdFailedToLoad(arg0);
                Log.e("AM", "Add Error");
                AddLoadedFlag=false;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the AdMob ad only if one is loaded. Any exception, including a null interstitial
     * before the first load, is swallowed.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded())
                interstitial.show();

        } catch (Exception ex) {
        }
    }
}
