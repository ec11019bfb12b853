// Stand-in for Google Mobile Ads (not served, not rebuilt): a request and its builder.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }

    /**
     * An ad's load. Nothing fills: the listener, as set when the report runs, hears of the failure
     * later on the main thread.
     */
    static class Load {
        AdListener listener;

        /**
         * Load has no counterpart in Google Mobile Ads; here it lets both ad types report every
         * load as unfilled.
         */
        void start() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }
    }
}
