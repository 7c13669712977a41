package com.galrotro.android.localnotifications.receiver

import com.galrotro.android.contract.Logger
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl
import javax.inject.Inject

class GeofencedNotificationsTransitionReceiver : GeofenceTransitionReceiver() {

  /**
   * Set by injection, not the constructor; reading any of these lateinit fields before injection
   * runs throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var logger: Logger
  @Inject lateinit var notificationWorkRepository: NotificationWorkRepositoryImpl
  @Inject lateinit var cancelUnfinishedNotificationsByTagController: CancelUnfinishedNotificationsByTagControllerImpl
}
