/*
 * Declares injection entry points for one receiver and two workers, so an implementing component
 * can fill each instance's dependencies.
 */
package com.galrotro.android.localnotifications.dagger

import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker

interface NotificationsInjector {

    /**
     * The overloads differ only by parameter type, so the argument's static type picks which one
     * runs.
     */
    fun inject(receiver: GeofencedNotificationsTransitionReceiver)
    fun inject(notificationWorker: NotificationWorker)
    fun inject(geofencedWorker: GeofencedNotificationWorker)
}
