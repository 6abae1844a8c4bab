// Stand-in for the GCM push token source (com.google.android.gms.iid.InstanceID).
// The push service can't run here, so the token is made on this device: a random UUID,
// made on the first request and then kept for the life of the app.
package com.google.android.gms.iid;

import android.content.Context;

import java.util.UUID;

public class InstanceID {

    private static final InstanceID INSTANCE = new InstanceID();

    private static String token;

    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized String getToken(String authorizedEntity, String scope) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
