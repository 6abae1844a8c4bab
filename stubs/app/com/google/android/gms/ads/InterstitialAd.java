// Stand-in for Google Mobile Ads' full-screen ad (com.google.android.gms.ads.InterstitialAd).
// No ad network can be reached here, so an ad never loads: isLoaded() stays false and show()
// has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is requested: there is no ad network here. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
