// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm.GoogleCloudMessaging).
// The push service can't run here; only the token scope the app asks for exists.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
