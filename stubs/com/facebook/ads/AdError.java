// Stand-in for the Facebook Audience Network SDK (not served, not rebuilt): why a load failed.
package com.facebook.ads;

public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }
}
