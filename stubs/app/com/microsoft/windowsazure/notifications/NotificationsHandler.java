// Stand-in for Azure notifications' handler (com.microsoft.windowsazure.notifications.NotificationsHandler).
// The push service can't run here; a pushed message arrives as a broadcast to
// NotificationsBroadcastReceiver, which hands its extras to onReceive.
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

public abstract class NotificationsHandler {

    public abstract void onReceive(Context context, Bundle bundle);
}
