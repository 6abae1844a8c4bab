// Stand-in for Azure notifications' receiver
// (com.microsoft.windowsazure.notifications.NotificationsBroadcastReceiver).
// The push service can't run here; a pushed message is a broadcast to this receiver (declared
// in the manifest), whose extras go to a new instance of the handler class remembered by
// NotificationsManager.handleNotifications.
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Class<? extends NotificationsHandler> handlerClass = NotificationsManager.getHandlerClass();
        if (handlerClass == null) {
            return;
        }
        NotificationsHandler handler;
        try {
            handler = handlerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        handler.onReceive(context, intent.getExtras());
    }
}
