// Stand-in for Azure notifications' setup (com.microsoft.windowsazure.notifications.NotificationsManager).
// The push service can't run here; this only remembers which handler class
// NotificationsBroadcastReceiver hands pushed messages to.
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public final class NotificationsManager {

    private static Class<? extends NotificationsHandler> handlerClass;

    private NotificationsManager() {
    }

    public static void handleNotifications(Context context, String senderId,
                                           Class<? extends NotificationsHandler> notificationsHandlerClass) {
        handlerClass = notificationsHandlerClass;
    }

    /** The handler class last passed to handleNotifications, or null if none was. */
    static Class<? extends NotificationsHandler> getHandlerClass() {
        return handlerClass;
    }
}
