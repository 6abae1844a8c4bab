// Stand-in for Google Play services' API token (com.google.android.gms.common.api.Api).
// Google sign-in can't run here; this only names an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api() {
    }
}
