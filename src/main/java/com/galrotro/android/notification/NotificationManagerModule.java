/*
 * Holds no members; an instance is handed to the notification manager factory as its module.
 */
package com.galrotro.android.notification;

public final class NotificationManagerModule {
}
