/*
 * Caches the system notification service in a static field, so every caller shares the instance
 * looked up the first time.
 */
package net.belrobex.getuilibrary;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerUnits {

    private static NotificationManager notificationManager;

    public static NotificationManager getInstance(Context context){
        // Only the first caller's context is used; once the field is set, later context arguments
        // are ignored.
        if(notificationManager == null){
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
