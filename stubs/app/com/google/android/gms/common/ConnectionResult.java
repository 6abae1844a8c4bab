// Stand-in for Google Play services' status codes (com.google.android.gms.common.ConnectionResult).
// Play services can't run here; only the code the app checks for exists.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
