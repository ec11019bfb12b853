// Stand-in for the Facebook Audience Network SDK (not served, not rebuilt): what is loaded as an ad.
package com.facebook.ads;

public interface Ad {
}
