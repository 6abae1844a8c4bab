// Stand-in for Azure Notification Hubs (com.microsoft.windowsazure.messaging.NotificationHub).
// The push service can't run here: registering does no network, it only hands back a
// registration id for the token.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.UUID;

public class NotificationHub {

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
    }

    /** Returns the hub's registration id for this token. */
    public String register(String pnsHandle) {
        return UUID.nameUUIDFromBytes(pnsHandle.getBytes()).toString();
    }
}
