/*
 * Handles geofence transitions for location-triggered local notifications. On enter or dwell it
 * decodes the notification carried in the intent data, cancels the notification's unfinished work
 * by its id tag, and then queues it with the current time. Dependencies are injected inside each
 * callback rather than at construction.
 */
package com.galrotro.android.localnotifications.receiver

import android.content.Context
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl
import java.util.Date
import javax.inject.Inject

class GeofencedNotificationsTransitionReceiver : GeofenceTransitionReceiver() {

  /**
   * These fields are set only by inject(). Reading one before that throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var logger: Logger
  @Inject internal lateinit var notificationWorkRepository: NotificationWorkRepositoryImpl
  @Inject internal lateinit var cancelUnfinishedNotificationsByTagController: CancelUnfinishedNotificationsByTagControllerImpl

  /**
   * The pending intent data is the notification's JSON, stored with its geofence. Entering (or
   * dwelling in) the region clears the notification's geofence and pending work, found by its id
   * tag, and then schedules the notification to show now.
   */
  override fun onTransitionReceived(
    context: Context,
    transition: GeofenceTransition,
    pendingIntentData: String?,
  ) {
    // Both guards run before injection, so null data and other transitions such as EXIT return
    // without touching the Dagger graph.
    if (pendingIntentData == null) return
    if (transition != GeofenceTransition.ENTER && transition != GeofenceTransition.DWELL) return

    GalroTroDaggerUtils.getMainComponent<NotificationsInjector>(context, null).inject(this)

    // A malformed JSON string throws here, synchronously, so it is not passed to the logger below.
    val notification = GalroTroJson.serializer.decodeFromString(LocalNotification.serializer(), pendingIntentData)
    // Because of andThen, the schedule Completable is subscribed only after cancellation
    // completes. If cancellation fails, scheduling is skipped and the error is logged.
    cancelUnfinishedNotificationsByTagController.cancelNotificationsByTag(notification.id)
      .andThen(
        notificationWorkRepository.schedule(
          NotificationWorkPayload(
            notification.workGroupId,
            notification.id,
            notification.sourceIdentifier,
            Date(),
            notification,
          )
        )
      )
      .subscribe({ }, { logger.e(TAG, "Failed to schedule the geofenced notification", it) })
  }

  override fun onError(context: Context, geofenceException: GeofenceException) {
    // Injection is repeated here because the logger is lateinit and this callback may run without
    // a prior transition.
    GalroTroDaggerUtils.getMainComponent<NotificationsInjector>(context, null).inject(this)
    logger.e(TAG, "Geofence transition error", geofenceException)
  }

  private companion object {
    const val TAG = "GeofencedNotificationsTransitionReceiver"
  }
}
