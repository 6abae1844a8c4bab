// Stand-in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest).
// Ads can't be served here; a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
