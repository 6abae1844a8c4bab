// Stand-in for Google Mobile Ads' ad size (com.google.android.gms.ads.AdSize).
// Ads can't be served here; only the size the app names exists.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
